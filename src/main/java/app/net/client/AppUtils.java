package app.net.client;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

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
    public static String getDeviceId2(Context context) {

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
}
