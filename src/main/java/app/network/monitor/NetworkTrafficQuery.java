/*
 * Sums the bytes sent and received over mobile or WiFi in a time window through
 * NetworkStatsManager, and gives the window starts for the current month and the current day. The
 * manager and the context come in through the constructor. queryTraffic uses the context to read
 * the SIM subscriber id for mobile queries.
 */
package app.network.monitor;

import android.annotation.SuppressLint;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.TelephonyManager;

import androidx.annotation.RequiresApi;

import java.util.Calendar;

public class NetworkTrafficQuery {
    public NetworkStatsManager statsManager;
    public Context context;

    public NetworkTrafficQuery(Context context, NetworkStatsManager statsManager) {
        this.statsManager = statsManager;
        this.context = context;
    }


    /**
     * Uses the default time zone. Calendar months start at 0, and the same value is passed back
     * into set, so the month stays the current one and the result is midnight on its first day.
     */
    public static long getMonthStartMillis() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        //设置本月第一天
        calendar.set(year, month, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        //当前月的第一天凌晨12点整的时间
        return calendar.getTimeInMillis();
    }

    //计算今天凌晨是多少ms
    public static long getDayStartMillis() {
        //获取当前时间的时间戳
        Calendar calendar = Calendar.getInstance();
        //把时分秒都变为0
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        // Milliseconds must be zeroed as well, or the result would keep the current sub-second
        // part.
        calendar.set(Calendar.MILLISECOND, 0);
        //当前天凌晨12点整个时间
        return calendar.getTimeInMillis();
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public long queryTraffic(boolean isMobile, long startTime, long endTime) {
        NetworkStats.Bucket bucket;
        try {
            // Mobile queries pass the subscriber id of slot 0; WiFi queries pass an empty string.
            bucket = statsManager.querySummaryForDevice(
                    isMobile ? ConnectivityManager.TYPE_MOBILE : ConnectivityManager.TYPE_WIFI,
                    isMobile ? getSubscriberId(context, 0) : "",
                    startTime, endTime);

        } catch (RemoteException e) {
            // -1 marks a failed query, so callers must tell it apart from a real total of zero
            // bytes.
            return -1;

        }
        // The total is upload plus download bytes for the whole device within the window.
        return bucket.getTxBytes() + bucket.getRxBytes();
    }

    /**
     * 根据卡槽获取IMSI
     */
    @SuppressLint("MissingPermission")
    public final String getSubscriberId(Context context, int simIndex) {
        // Only slot 0 is read, through the default TelephonyManager; any other index gives an
        // empty string.
        if (simIndex == 0) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                return telephonyManager.getSubscriberId();
            } catch (SecurityException e) {
                // From Android 10 a plain app may not read the IMSI; null asks for all mobile
                // networks.
                return null;
            }
        }
        return "";
    }
}
