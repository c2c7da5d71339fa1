/*
 * Shows device network traffic: a live speed readout at the top, today's and this month's mobile
 * and Wi-Fi totals, a line chart for each period, and a per-app list. initView starts the speed
 * monitor and sets up the list and both charts. onResume gates everything on the phone-state
 * permission and usage access. Once both are in place, it queries the system network stats for the
 * four totals and the chart points and starts a background load that receives this activity. Two
 * flags, isDayMode and isMobileMode, are shared by the tab handlers, the comparator and the
 * adapter, and decide which of four counters is shown and sorted on.
 */
package com.melletro.wanzhi.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletro.wanzhi.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.melletro.wanzhi.adapter.TrafficAppAdapter;
import com.melletro.wanzhi.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import app.callback.ItemSelectListener;
import app.model.TimeRange;
import app.model.TrafficRecord;
import app.net.diag.TrafficSpeedMonitor;
import app.listener.TrafficStatsRunnable;
import app.net.client.AppUtils;
import app.network.monitor.ChartHelper;
import app.network.monitor.NetworkTrafficQuery;

/**
 * 流量监控
 */
public class TrafficListenerActivity extends BaseActivity {

    public static final int ZERO = 0;

    @BindView(R.id.tv_downloadSpeed)
    public TextView tv_downloadSpeed;
    @BindView(R.id.tv_uploadSpeed)
    public TextView tv_uploadSpeed;
    @BindView(R.id.tv_currentTraffic)
    public TextView tv_currentTraffic;
    @BindView(R.id.tv_wifiNum)
    public TextView tv_wifiNum;
    @BindView(R.id.tv_mobileNum)
    public TextView tv_mobileNum;
    @BindView(R.id.tv_day)
    public TextView tv_day;
    @BindView(R.id.tv_month)
    public TextView tv_month;
    @BindView(R.id.tv_mobile)
    public TextView tv_mobile;
    @BindView(R.id.tv_wifi)
    public TextView tv_wifi;
    @BindView(R.id.dayLine)
    public View dayLine;
    @BindView(R.id.monthLine)
    public View monthLine;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.lineChartOfDay)
    public LineChart lineChartOfDay;
    @BindView(R.id.lineChartOfMonth)
    public LineChart lineChartOfMonth;

    /**
     * Day tab when true, month tab when false; refreshTimeRange, the comparator and the adapter
     * all read it.
     */
    public boolean isDayMode = true;
    /**
     * Mobile tab when true, Wi-Fi tab when false; together with isDayMode it selects one of four
     * per-app byte counters.
     */
    public boolean isMobileMode = true;
    public TrafficSpeedMonitor speedMonitor;
    public TrafficAppAdapter adapter;
    /**
     * Shared with the adapter and sorted in place by the tab handlers.
     */
    public ArrayList<TrafficRecord> appTraffics = new ArrayList<>();

    /**
     * The four device totals are filled in onResume; each is set to -1 when its stats query throws
     * RemoteException.
     */
    public long wifiDayBytes;
    public long mobileDayBytes;
    public long wifiMonthBytes;
    public long mobileMonthBytes;

    public NetworkTrafficQuery trafficHelper;
    public ChartHelper dayChartHelper;
    public ChartHelper monthChartHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_traffic_listener;
    }

    @Override
    public void initView() {

        setTitleText("流量监控");

        refreshHandler = new RefreshHandler(this);

        /**----------------------上方速度监控---------------------**/
        speedMonitor = new TrafficSpeedMonitor(this, new ItemSelectListener() {
            @Override
            public void onSelect(TimeRange timeRange) {
                // The monitor reports rates through a TimeRange: endTime is shown as the download
                // speed and startTime as the upload speed, each per second.
                tv_downloadSpeed.setText(AppUtils.formatBytes(timeRange.endTime) + "/s");
                tv_uploadSpeed.setText(AppUtils.formatBytes(timeRange.startTime) + "/s");
            }
        });
        // The monitor keeps updating the speed views until onDestroy clears its running flag.
        speedMonitor.start();

        /**----------------------下方流量情况---------------------**/
        adapter = new TrafficAppAdapter(appTraffics);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //折线图
        dayChartHelper = new ChartHelper();
        monthChartHelper = new ChartHelper();
        // Both charts are configured once here; onResume only pushes new entries into them.
        dayChartHelper.setupChart(lineChartOfDay);
        monthChartHelper.setupChart(lineChartOfMonth);

    }

    @OnClick({R.id.tv_day,
            R.id.tv_month,
            R.id.tv_mobile,
            R.id.tv_wifi})
    public void clickView(final View v) {

        // Each case returns early when its tab is already selected, so repeated taps do not
        // re-sort or rebind the list.
        switch (v.getId()) {

            case R.id.tv_day:

                if (isDayMode) {
                    return;
                }

                isDayMode = true;
                // The flag is flipped before refreshTimeRange and the sort, because both read it
                // to pick the period.
                refreshTimeRange();

                // The comparator reads the mode flags at compare time, so this sort orders by the
                // newly selected period's counter for the current network.
                Collections.sort(appTraffics, new AppTrafficComparator());
                adapter.updateData(appTraffics, isDayMode, isMobileMode);
                break;

            case R.id.tv_month:

                if (!isDayMode) {
                    return;
                }

                isDayMode = false;
                refreshTimeRange();

                Collections.sort(appTraffics, new AppTrafficComparator());
                adapter.updateData(appTraffics, isDayMode, isMobileMode);
                break;

            case R.id.tv_mobile:

                if (isMobileMode) {
                    return;
                }

                isMobileMode = true;
                // refreshNetworkTab does its own sort and adapter update, so this case needs no
                // separate one.
                refreshNetworkTab();
                break;

            case R.id.tv_wifi:

                if (!isMobileMode) {
                    return;
                }

                isMobileMode = false;
                refreshNetworkTab();
                break;

        }

    }


    /**
     * 刷新上方TAB 以及 下方展示数据
     */
    public final void refreshTimeRange() {

        // Switches the visible chart, the tab selection and underline, and the three totals to the
        // selected period. The total is the sum of mobile and Wi-Fi: for example, 300 MB mobile
        // plus 200 MB Wi-Fi shows 500 MB.
        if (isDayMode) {
            lineChartOfDay.setVisibility(View.VISIBLE);
            lineChartOfMonth.setVisibility(View.GONE);

            tv_day.setSelected(true);
            tv_month.setSelected(false);
            dayLine.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the unused underline's space, so the tab row does
            // not shift.
            monthLine.setVisibility(View.INVISIBLE);

            tv_currentTraffic.setText(AppUtils.formatBytes(mobileDayBytes + wifiDayBytes));
            tv_mobileNum.setText(AppUtils.formatBytes(mobileDayBytes));
            tv_wifiNum.setText(AppUtils.formatBytes(wifiDayBytes));
        } else {
            lineChartOfDay.setVisibility(View.GONE);
            lineChartOfMonth.setVisibility(View.VISIBLE);

            tv_day.setSelected(false);
            tv_month.setSelected(true);
            monthLine.setVisibility(View.VISIBLE);
            dayLine.setVisibility(View.INVISIBLE);

            tv_currentTraffic.setText(AppUtils.formatBytes(mobileMonthBytes + wifiMonthBytes));
            tv_mobileNum.setText(AppUtils.formatBytes(mobileMonthBytes));
            tv_wifiNum.setText(AppUtils.formatBytes(wifiMonthBytes));
        }

    }

    /**
     * 刷新 移动 以及 wifi 展示总数据
     */
    public final void refreshNetworkTab() {

        // The selected tab gets white text and the selected background. The other tab gets the
        // normal text color and a fully transparent background color, which replaces its earlier
        // drawable.
        if (isMobileMode) {
            tv_mobile.setTextColor(getResources().getColor(R.color.white));
            tv_wifi.setTextColor(getResources().getColor(R.color.text_tab_normal));
            tv_mobile.setBackgroundResource(R.drawable.bg_tab_selected);
            tv_wifi.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else {
            tv_wifi.setTextColor(getResources().getColor(R.color.white));
            tv_mobile.setTextColor(getResources().getColor(R.color.text_tab_normal));
            tv_wifi.setBackgroundResource(R.drawable.bg_tab_selected);
            tv_mobile.setBackgroundColor(Color.argb(0, 0, 0, 0));
        }
        //全部数据展示
        Collections.sort(appTraffics, new AppTrafficComparator());
        adapter.updateData(appTraffics, isDayMode, isMobileMode);

    }

    /**
     * Orders records ascending by one of four byte counters, chosen from isDayMode and
     * isMobileMode each time compare runs; for day plus Wi-Fi, a record with 2 MB sorts before one
     * with 5 MB. The raw Comparator casts both arguments, so the list must hold only TrafficRecord
     * objects.
     */
    public class AppTrafficComparator implements Comparator {

        @Override
        public int compare(Object o1, Object o2) {

            TrafficRecord route1 = (TrafficRecord) o1;

            TrafficRecord route2 = (TrafficRecord) o2;

            long a;
            long b;

            if (isDayMode) {
                if (isMobileMode) {
                    a = route1.dayMobileBytes;
                    b = route2.dayMobileBytes;
                } else {
                    a = route1.dayWifiBytes;
                    b = route2.dayWifiBytes;
                }
            } else {
                if (isMobileMode) {
                    a = route1.monthMobileBytes;
                    b = route2.monthMobileBytes;
                } else {
                    a = route1.monthWifiBytes;
                    b = route2.monthWifiBytes;
                }
            }

            // Long.compare avoids the overflow that subtracting two large byte counts and casting
            // to int could cause.
            return Long.compare(a, b);
        }
    }

    /**
     * Counts failed permission steps. onResume gives up once the count exceeds 1, and a full
     * phone-state grant resets it to 0.
     */
    public int permissionRequestCount = 0;

    /**
     * Returns true only when READ_PHONE_STATE is granted and usage access is allowed. Otherwise it
     * starts the missing step, either the runtime request with code 0 or the usage access settings
     * screen, then bumps permissionRequestCount and returns false.
     */
    public final boolean checkUsageStatsPermission() {

        //权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_PHONE_STATE,
            }, 0);

            // counted like the usage access below, so asking a second time gives up
            permissionRequestCount += 1;
            return false;
        }

        AppOpsManager appOps = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
        // Usage access is an app op, not a runtime permission, so it is read through AppOpsManager
        // for this process's uid and package; any mode other than MODE_ALLOWED counts as missing.
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), getPackageName());
        boolean granted = mode == AppOpsManager.MODE_ALLOWED;

        if (!granted) {

            // Opens the system usage access screen; coming back from it runs onResume, which
            // checks again.
            startActivity(new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS));

            //第一次判断无权限 会弹出设置 返回判断无权限 显示提示
            permissionRequestCount += 1;
            return false;
        }

        return true;
    }

    /**
     * On any message, refreshes the network tab and re-sorts the list if the weakly held activity
     * has not been collected.
     */
    public class RefreshHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public RefreshHandler(Context context) {
            activityRef = new WeakReference<Activity>((Activity) context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Activity activity = activityRef.get();

            if (activity != null) {

                refreshNetworkTab();

            }
        }
    }

    public RefreshHandler refreshHandler;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the flag stops the speed monitor that initView started.
        speedMonitor.running = false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 0 is handled, which is the phone-state request made by
        // checkUsageStatsPermission.
        if (requestCode == 0) {
            // An empty result means the request was interrupted; it is treated the same as a
            // denial. A denial keeps the count of requests.
            if (permissions.length == 0) {
                Toast.makeText(TrafficListenerActivity.this, "获取手机状态权限失败，请允许权限后再试", Toast.LENGTH_SHORT).show();
                return;
            }

            boolean isAllGranted = true;

            // A single denied entry fails the whole request.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    isAllGranted = false;
                    break;
                }
            }

            if (!isAllGranted) {
                Toast.makeText(TrafficListenerActivity.this, "获取手机状态权限失败，请允许权限后再试", Toast.LENGTH_SHORT).show();
                return;
            }

            // 拥有权限 请求 UsageStats 权限
            permissionRequestCount = 0;
            checkUsageStatsPermission();

        }
    }

    /**
     * Runs on every return to the screen, including after the permission dialog and the usage
     * access settings screen, so the checks and all the queries repeat each time.
     * NetworkStatsManager exists from API 23, hence the M requirement.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();

        if (checkUsageStatsPermission()) {

            // "netstats" is the system name of the NetworkStatsManager service.
            NetworkStatsManager statsManager = (NetworkStatsManager) getSystemService("netstats");
            trafficHelper = new NetworkTrafficQuery(this, statsManager);

            //本月应该是：从这个月的最开始到现在。
            try {
                // Each summary adds the transmitted and received bytes from the window start to
                // now; the mobile queries pass the subscriber id for TYPE_MOBILE.
                NetworkStats.Bucket summaryBucket = statsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_MOBILE,
                        trafficHelper.getSubscriberId(TrafficListenerActivity.this, ConnectivityManager.TYPE_MOBILE),
                        NetworkTrafficQuery.getDayStartMillis(), System.currentTimeMillis());
                mobileDayBytes = summaryBucket.getTxBytes() + summaryBucket.getRxBytes();
            } catch (RemoteException exception) {
                // -1 marks a failed query; the other three totals use the same fallback.
                mobileDayBytes = -1;
            }

            try {
                NetworkStats.Bucket summaryBucket = trafficHelper.statsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_MOBILE,
                        trafficHelper.getSubscriberId(trafficHelper.context, ConnectivityManager.TYPE_MOBILE),
                        NetworkTrafficQuery.getMonthStartMillis(), System.currentTimeMillis());
                mobileMonthBytes = summaryBucket.getTxBytes() + summaryBucket.getRxBytes();
            } catch (RemoteException exception) {
                mobileMonthBytes = -1;
            }

            // wifi 不是 subscriberId 要设置空字符串！
            try {
                NetworkStats.Bucket summaryBucket = trafficHelper.statsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_WIFI,
                        "",
                        NetworkTrafficQuery.getDayStartMillis(), System.currentTimeMillis());
                wifiDayBytes = summaryBucket.getTxBytes() + summaryBucket.getRxBytes();
            } catch (RemoteException exception) {
                wifiDayBytes = -1;
            }

            try {
                NetworkStats.Bucket summaryBucket = trafficHelper.statsManager.querySummaryForDevice(
                        ConnectivityManager.TYPE_WIFI,
                        "",
                        NetworkTrafficQuery.getMonthStartMillis(), System.currentTimeMillis());
                wifiMonthBytes = summaryBucket.getTxBytes() + summaryBucket.getRxBytes();
            } catch (RemoteException exception) {
                wifiMonthBytes = -1;
            }

            //开启线程加载
            new Thread(new TrafficStatsRunnable(this)).start();

            /**---------------------折线图-------------------------**/

            // 今天：每两小时一个点，最多 12 个
            final ArrayList<ArrayList<Entry>> dayLists = new ArrayList<>();
            ArrayList<Entry> dayMobileEntries = new ArrayList<>();
            ArrayList<Entry> dayWifiEntries = new ArrayList<>();
            // Both series start at the origin (0,0), so each line begins at x = 0 before the first
            // window's point.
            dayMobileEntries.add(new Entry(0.0F, 0.0F));
            dayWifiEntries.add(new Entry(0.0F, 0.0F));
            long dayStart = NetworkTrafficQuery.getDayStartMillis();
            long dayNow = System.currentTimeMillis();
            // Walks today in two-hour windows (7200000 ms) from the day-start value, at most 12 of
            // them; the last window is cut at the current time and ends the loop. With a midnight
            // start at 05:30, this yields 00:00–02:00 at x = 2, 02:00–04:00 at x = 4 and
            // 04:00–05:30 at x = 6, since x is twice the window index.
            for (int hourIndex = 1; hourIndex <= 12; hourIndex++) {
                long dayEnd = dayStart + 7200000L;
                if (dayEnd > dayNow) {
                    dayEnd = dayNow;
                }
                Log.d("trafficHelper:", "开始时间：" + new SimpleDateFormat("HH:mm").format(new Date(dayStart)));
                Log.d("trafficHelper:", "结束时间：" + new SimpleDateFormat("HH:mm").format(new Date(dayEnd)));
                long mobileBytes = trafficHelper.queryTraffic(true, dayStart, dayEnd);
                long wifiBytes = trafficHelper.queryTraffic(false, dayStart, dayEnd);
                Log.d("trafficHelper:", "mobile \tx：" + hourIndex + "\ty:" + AppUtils.formatBytes(mobileBytes));
                Log.d("trafficHelper:", "wifi \tx：" + hourIndex + "\ty:" + AppUtils.formatBytes(wifiBytes));
                float x = hourIndex * 2;
                dayMobileEntries.add(new Entry(x, mobileBytes));
                dayWifiEntries.add(new Entry(x, wifiBytes));
                // Stopping once a window has been cut at now avoids querying windows that lie in
                // the future.
                if (dayEnd == dayNow) {
                    break;
                }
                dayStart = dayEnd;
            }
            dayLists.add(dayMobileEntries);
            dayLists.add(dayWifiEntries);

            // 本月：每天一个点
            final ArrayList<ArrayList<Entry>> monthLists = new ArrayList<>();
            ArrayList<Entry> monthMobileEntries = new ArrayList<>();
            ArrayList<Entry> monthWifiEntries = new ArrayList<>();
            monthMobileEntries.add(new Entry(0.0F, 0.0F));
            monthWifiEntries.add(new Entry(0.0F, 0.0F));
            long monthStart = NetworkTrafficQuery.getMonthStartMillis();
            Log.d("trafficHelper:", "最初开始时间：" + new SimpleDateFormat("yyyy-MM-dd").format(new Date(monthStart)));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            // The day of the month bounds the loop: on the 3rd there are at most three one-day
            // windows.
            int dayCount = calendar.get(Calendar.DAY_OF_MONTH);
            Log.d("trafficHelper:", "总天数：" + dayCount);
            long monthNow = System.currentTimeMillis();
            // Walks the month one day (86400000 ms) at a time from the month-start value, cutting
            // the final window at now; x is the window's day number. With a start at the first
            // day's midnight, on the 3rd at 10:00 the points are day 1, day 2 and a partial day 3.
            for (int dayIndex = 1; dayIndex <= dayCount; dayIndex++) {
                long monthEnd = 86400000L + monthStart;
                if (monthEnd > monthNow) {
                    monthEnd = monthNow;
                }
                long mobileBytes = trafficHelper.queryTraffic(true, monthStart, monthEnd);
                long wifiBytes = trafficHelper.queryTraffic(false, monthStart, monthEnd);
                float x = dayIndex;
                monthMobileEntries.add(new Entry(x, mobileBytes));
                monthWifiEntries.add(new Entry(x, wifiBytes));
                Log.d("trafficHelper:", "开始时间：" + new SimpleDateFormat("MM-dd").format(new Date(monthStart)));
                Log.d("trafficHelper:", "结束时间：" + new SimpleDateFormat("MM-dd").format(new Date(monthEnd)));
                Log.d("trafficHelper:", "mobile \tx：" + dayIndex + "\ty:" + AppUtils.formatBytes(mobileBytes));
                Log.d("trafficHelper:", "wifi \tx：" + dayIndex + "\ty:" + AppUtils.formatBytes(wifiBytes));
                if (monthEnd == monthNow) {
                    break;
                }
                monthStart = monthEnd;
            }
            monthLists.add(monthMobileEntries);
            monthLists.add(monthWifiEntries);

            // Index 0 holds the mobile series and index 1 the Wi-Fi series; the boolean is true
            // for the day chart and false for the month chart.
            dayChartHelper.updateChart(this, true, dayLists.get(0), dayLists.get(1));
            monthChartHelper.updateChart(this, false, monthLists.get(0), monthLists.get(1));

            //刷新UI
            refreshTimeRange();
            refreshNetworkTab();
        } else if (permissionRequestCount > 1) {
            //尝试两次
            AppUtils.showToast(TrafficListenerActivity.this, "您可真执着，请到应用设置中获取相应权限，才能使用该功能呢！");
            finish();
        }
    }

}
