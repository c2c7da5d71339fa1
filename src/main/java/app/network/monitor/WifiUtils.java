/*
 * Works out the name of the current WiFi network by trying sources in turn. It tries a name stored
 * in the shared preferences file first. On devices that report an EMUI version, it then uses the
 * WifiManager connection and its saved configuration. Otherwise it uses the active network's extra
 * info or the connection SSID, depending on API level. "unknown ssid" is returned when no source
 * gives a name.
 */
package app.network.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import app.util.AppUtilKt;

public class WifiUtils {

    public static String getWifiName(Context context) {


        SharedPreferences sp = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        String ssid = sp.getString("WifiName", null);
        // A non-empty stored name is returned without asking the system at all.
        if (!TextUtils.isEmpty(ssid)) {
            return ssid;
        } else if (!TextUtils.isEmpty(AppUtilKt.getProperty("ro.build.version.emui"))) {

            final WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo wifiInfo = manager.getConnectionInfo();
            ssid = wifiInfo.getSSID();
            final int netId = wifiInfo.getNetworkId();
            // getConfiguredNetworks gives null while WiFi is off; the connection's SSID stays then.
            final List<WifiConfiguration> configs = manager.getConfiguredNetworks();
            for (final WifiConfiguration config : configs == null ? Collections.<WifiConfiguration>emptyList() : configs) {
                // When a saved configuration has the connection's network id, its SSID replaces
                // the one taken from WifiInfo.
                if (config.networkId == netId) {
                    ssid = config.SSID;
                    break;
                }
            }

            if (!TextUtils.isEmpty(ssid)) {
                return ssid;
            } else {
                return "unknown ssid";
            }
        }

        // Above O the name comes from the active network's extra info when that network is WiFi;
        // otherwise the method falls through to the fallback.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = cm.getActiveNetworkInfo();
            if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()
                    && wifiNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                if (!TextUtils.isEmpty(wifiNetworkInfo.getExtraInfo())) {
                    return wifiNetworkInfo.getExtraInfo();
                }

            }

        } else {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            System.out.println("连接wifi");
            if (connectionInfo == null || TextUtils.isEmpty(connectionInfo.getSSID())) {
                return "unknown ssid";
            } else {
                return connectionInfo.getSSID();
            }


        }

        // Reached when the active network is not a connected WiFi network or carries no extra
        // info.
        return "unknown ssid";
    }

}
