package app.net.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AppUtils {

    /**
     * Returns null when no package by that name is installed; the miss is only logged.
     */
    public static ApplicationInfo getApplicationInfo(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo info = null;
        try {
            info = pm.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("TAG", "已经找不到包名为[" + packageName + "]的应用");
        }
        return info;
    }

    /**
     * Any flavor not listed, including null, falls back to 5.
     */
    public static int getChannelCode(String flavor) {
        if ("huawei".equals(flavor)) {
            return 1;
        } else if ("xiaomi".equals(flavor)) {
            return 2;
        } else if ("vivo".equals(flavor)) {
            return 3;
        } else if ("oppo".equals(flavor)) {
            return 4;
        } else {
            return 5;
        }
    }

    /**
     * Returns 0 if the app's own package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo;
        int versionCode = 0;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * From Android 10 (Q) on, this always returns null without asking TelephonyManager; below
     * that, any exception also yields null.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getTelephonyDeviceId(Context context) {

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
        }
        return null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The device id sent to the server: a random id made on first use and kept in the prefs, so
     * it stays the same across starts.
     */
    public static String getDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        String id = sp.getString("deviceId", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("deviceId", id).commit();
        }
        return id;
    }

    /**
     * Logs the revenue of a shown (event 0) or clicked (event 1) ad of the given type.
     */
    public static void reportEcpm(Object scene, MediationAdEcpmInfo info, int adType, int event) {
        if (info == null) {
            return;
        }
        Log.d("TAG", "ecpm " + (event == 0 ? "show" : "click") + " type=" + adType + " sdk=" + info.getSdkName()
                + " slot=" + info.getSlotId() + " ecpm=" + info.getEcpm() + " request=" + info.getRequestId());
    }

    /**
     * The API server's host and port. The system property "wanzhi.api.host" points the app at
     * another server; the address below is a placeholder.
     */
    public static String getApiHost() {
        return System.getProperty("wanzhi.api.host", "203.0.113.10:3001");
    }

    /**
     * Where the legal and info pages are: the API server when the setting names one, else the
     * placeholder page host.
     */
    public static String getPageBase() {
        String host = System.getProperty("wanzhi.api.host");
        return host == null ? "https://agreement.example" : "http://" + host;
    }

    /**
     * A byte count as text in B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String formatBytes(long bytes) {
        if (bytes < 1024) {
            return bytes + "B";
        }
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = bytes / 1024.0;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", value, units[unit]);
    }

    /**
     * A time in milliseconds as hours and minutes of the day, e.g. "08:30".
     */
    public static String formatTime(long time) {
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
