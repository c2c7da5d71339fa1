/*
 * Scans the local /24 network in the background for hosts that answer. It takes the Wi-Fi address
 * and keeps everything up to the last dot as the prefix. It then probes addresses 0 to 254 one by
 * one with a one-second reachability check, labelling each host that answers and handing it to the
 * listener as soon as it is found.
 */
package app.net.diag;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.text.format.Formatter;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.net.InetAddress;

import app.callback.ObjectResultListener;
import app.model.HostInfo;

public class LanScanTask extends AsyncTask<Void, HostInfo, Void> {

    /**
     * Held weakly so a running scan does not keep a closed screen alive; if it is already gone
     * when the scan starts, nothing is probed.
     */
    public WeakReference<Context> contextRef;

    public ObjectResultListener callback;

    public LanScanTask(Context context, ObjectResultListener resultListener) {
        contextRef = new WeakReference<>(context);
        this.callback = resultListener;
    }

    @Override
    public void onProgressUpdate(HostInfo... values) {
        super.onProgressUpdate(values);
        // Only the last HostInfo of a batch is passed on, and a cancelled task passes nothing.
        if (callback != null && !isCancelled() && values != null && values.length > 0) {
            callback.onResult(values[values.length - 1]);
        }
    }

    @Override
    public Void doInBackground(Void... voids) {
        String LOG_TAG = "efs.basenstask";
        Log.d(LOG_TAG, "Let's sniff the network");

        try {

            Context context = contextRef.get();

            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                String ipString = Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());

                Log.d(LOG_TAG, "activeNetwork: " + activeNetwork);
                Log.d(LOG_TAG, "ipString: " + ipString);

                String prefix = ipString.substring(0, ipString.lastIndexOf(".") + 1);
                Log.d(LOG_TAG, "prefix: " + prefix);

                // A cancelled scan (its screen closed) stops at the next address.
                for (int i = 0; i < 255 && !isCancelled(); i++) {
                    String testIp = prefix + String.valueOf(i);

                    InetAddress inetAddress = InetAddress.getByName(testIp);

                    // Each silent address can cost the full one-second timeout, so a full pass
                    // over a quiet network takes over four minutes.
                    boolean reachable = inetAddress.isReachable(1000);
                    // Reverse lookup; when no name is found this returns the address text itself.
                    String hostName = inetAddress.getCanonicalHostName();

                    if (reachable) {
                        HostInfo currHostInfo = new HostInfo();
                        if (ipString.equals(testIp)) {
                            currHostInfo.note = "本机";
                        } else if ("192.168.2.1".equals(testIp)) {
                            currHostInfo.note = "路由器";
                        } else {
                            currHostInfo.note = "其他设备";
                        }
                        currHostInfo.name = testIp;
                        currHostInfo.host = hostName;
                        // Called directly rather than through publishProgress, so the listener
                        // runs on this background thread.
                        onProgressUpdate(currHostInfo);

                        Log.i(LOG_TAG, "Host: " + hostName + "(" + testIp + ") is reachable!");

                    }

                }
            }

        } catch (Throwable t) {
            // Any throwable ends the whole scan here; hosts already reported stay reported.
            Log.e(LOG_TAG, "Well that's not good.", t);
        }

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
    }
}
