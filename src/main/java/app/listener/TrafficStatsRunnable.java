/*
 * Collects per-app traffic for TrafficListenerActivity. It keeps each installed app that requests
 * INTERNET and is neither flagged as a system app nor running as the system uid. For each such app
 * it builds a TrafficRecord with mobile and Wi-Fi byte totals since the start of the day and of
 * the month, read through the activity's NetworkStatsManager. The finished list replaces
 * activity.appTraffics, and message 0 to refreshHandler asks the screen to redraw. totalBytes sums
 * and closes each stats result.
 */
package app.listener;

import android.app.usage.NetworkStats;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Process;
import android.util.Log;

import com.melletro.wanzhi.activity.TrafficListenerActivity;

import app.model.TrafficRecord;

import java.util.ArrayList;
import app.net.client.AppUtils;
import app.network.monitor.NetworkTrafficQuery;

import java.util.List;

public class TrafficStatsRunnable implements Runnable {
    public final TrafficListenerActivity activity;

    public TrafficStatsRunnable(TrafficListenerActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        PackageManager pManager = activity.getPackageManager();
        // Flags 0 return no permission data, so each package is looked up a second time with
        // GET_PERMISSIONS.
        List<PackageInfo> packages = pManager.getInstalledPackages(0);
        // Each run lists the apps anew; the screen takes the new list when the run ends.
        ArrayList<TrafficRecord> found = new ArrayList<>();
        for (PackageInfo packageInfo : packages) {
            try {
                // If a package is uninstalled between the listing and this lookup,
                // NameNotFoundException is caught and only that package is skipped.
                PackageInfo withPermissions = pManager.getPackageInfo(packageInfo.packageName, PackageManager.GET_PERMISSIONS);
                String[] permissions = withPermissions.requestedPermissions;
                // skip apps without permissions and system apps
                if (permissions != null && packageInfo.applicationInfo.uid != Process.SYSTEM_UID
                        && (packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    Log.d("PackageInfo", "发现APP" + packageInfo.packageName);
                    // break stops at the first INTERNET match, so each app adds at most one record
                    // even if it lists the permission more than once.
                    for (String p : permissions) {
                        if (p.equals("android.permission.INTERNET")) {
                            Log.d("PackageInfo", "进入权限APP" + packageInfo.packageName);
                            TrafficRecord record = new TrafficRecord();
                            ApplicationInfo appInfo = AppUtils.getApplicationInfo(activity, packageInfo.packageName);
                            // Four queries run, for mobile and Wi-Fi over the day and the month,
                            // each ending at the current time and passing "" as the subscriber id.
                            // A SecurityException from queryDetailsForUid is unchecked and not
                            // caught, so it would end the run before the list is handed over.
                            NetworkStats stats = activity.trafficHelper.statsManager.queryDetailsForUid(
                                    ConnectivityManager.TYPE_MOBILE, "", NetworkTrafficQuery.getDayStartMillis(),
                                    System.currentTimeMillis(), appInfo.uid);
                            record.dayMobileBytes = totalBytes(stats);
                            stats = activity.trafficHelper.statsManager.queryDetailsForUid(
                                    ConnectivityManager.TYPE_MOBILE, "", NetworkTrafficQuery.getMonthStartMillis(),
                                    System.currentTimeMillis(), appInfo.uid);
                            record.monthMobileBytes = totalBytes(stats);
                            stats = activity.trafficHelper.statsManager.queryDetailsForUid(
                                    ConnectivityManager.TYPE_WIFI, "", NetworkTrafficQuery.getDayStartMillis(),
                                    System.currentTimeMillis(), appInfo.uid);
                            record.dayWifiBytes = totalBytes(stats);
                            stats = activity.trafficHelper.statsManager.queryDetailsForUid(
                                    ConnectivityManager.TYPE_WIFI, "", NetworkTrafficQuery.getMonthStartMillis(),
                                    System.currentTimeMillis(), appInfo.uid);
                            record.monthWifiBytes = totalBytes(stats);
                            // The title is the package name, not the app's display label.
                            record.title = packageInfo.packageName;
                            Log.d("PackageInfo", "uid:" + packageInfo.applicationInfo.uid);

                            found.add(record);
                            break;
                        }
                    }
                }

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
        // The list is assigned before the message is sent, so the handler reads the new list when
        // it refreshes.
        activity.appTraffics = found;
        activity.refreshHandler.sendEmptyMessage(0);
    }

    /**
     * Sent plus received bytes over every bucket of the stats, which are closed once read.
     */
    public static long totalBytes(NetworkStats stats) {
        // Example: buckets with tx 100 and rx 50, then tx 10 and rx 0, give 160. An empty result
        // gives 0.
        long total = 0;
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        // One Bucket object is reused, and getNextBucket overwrites it on each step until no
        // buckets remain.
        while (stats.getNextBucket(bucket)) {
            total += bucket.getTxBytes() + bucket.getRxBytes();
        }
        // The stats are closed here, so the caller must not read them afterwards; stats must be
        // non-null, or getNextBucket throws.
        stats.close();
        return total;
    }
}
