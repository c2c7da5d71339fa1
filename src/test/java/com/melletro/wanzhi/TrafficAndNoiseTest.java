/*
 * Runs the traffic monitor and the noise meter against shadows that return fixed data.
 * ShadowStatsManager answers device and per-uid queries from the static totals map, and
 * ShadowStats hands back its queued buckets one at a time while counting open queries. setUp
 * registers the stats binder and clears both static states, so each test starts with no traffic
 * and no open queries. The noise tests feed AudioRecord a constant amplitude, and the permission
 * tests walk the refusal paths that finish each activity.
 */
package com.melletro.wanzhi;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.INetworkStatsService;
import android.os.Process;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.github.mikephil.charting.data.LineDataSet;
import com.melletro.wanzhi.activity.TestNoiceActivity;
import com.melletro.wanzhi.activity.TrafficListenerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.model.TrafficRecord;
import app.net.client.AppUtils;
import app.network.monitor.NetworkTrafficQuery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The traffic monitor over network stats that a test shadow gives, and the noise meter over a
 * sample stream given to the AudioRecord shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {TrafficAndNoiseTest.ShadowStatsManager.class, TrafficAndNoiseTest.ShadowStats.class})
public class TrafficAndNoiseTest {
    // The uid given to the installed browser package; the per-uid keys of the totals map are built
    // from it.
    static final int OTHER_UID = 10077;
    Application app;

    // NetworkStats.Bucket has no public setters, so its private received and sent byte fields are
    // set by reflection.
    static NetworkStats.Bucket bucket(long rx, long tx) {
        NetworkStats.Bucket bucket = new NetworkStats.Bucket();
        ReflectionHelpers.setField(bucket, "mRxBytes", rx);
        ReflectionHelpers.setField(bucket, "mTxBytes", tx);
        return bucket;
    }

    /**
     * The device's totals and each app's bytes, by network type (and uid), for any time range.
     */
    @Implements(NetworkStatsManager.class)
    public static class ShadowStatsManager {
        /**
         * A device total is keyed "device" plus the network type; one app's bytes use uid/type/day
         * or uid/type/month. Each value is {received, sent}, and a missing key reads as two zeros.
         */
        static final Map<String, long[]> totals = new HashMap<>();

        @Implementation
        protected NetworkStats.Bucket querySummaryForDevice(int type, String subscriberId, long start, long end) {
            long[] t = totals.getOrDefault("device" + type, new long[2]);
            return bucket(t[0], t[1]);
        }

        @Implementation
        protected NetworkStats queryDetailsForUid(int type, String subscriberId, long start, long end, int uid) {
            NetworkStats stats = Shadow.newInstanceOf(NetworkStats.class);
            // A query counts as today's only when start equals
            // NetworkTrafficQuery.getDayStartMillis(); any other start reads the month key. For
            // uid 10077 on mobile today, {2048, 1024} becomes the buckets (2048, 0) and (0, 1024).
            long[] t = totals.getOrDefault(uid + "/" + type + "/" + (start == NetworkTrafficQuery.getDayStartMillis() ? "day" : "month"), new long[2]);
            // the received and the sent bytes come in two time buckets
            ((ShadowStats) Shadow.extract(stats)).buckets.add(bucket(t[0], 0));
            ((ShadowStats) Shadow.extract(stats)).buckets.add(bucket(0, t[1]));
            // Each query raises open and its close lowers it, so a count of 0 after a refresh
            // means every query was closed.
            ShadowStats.open.incrementAndGet();
            return stats;
        }
    }

    @Implements(NetworkStats.class)
    public static class ShadowStats {
        static final AtomicInteger open = new AtomicInteger();
        /**
         * Filled by queryDetailsForUid; each NetworkStats instance has a queue of its own.
         */
        final List<NetworkStats.Bucket> buckets = new ArrayList<>();

        @Implementation
        protected boolean getNextBucket(NetworkStats.Bucket out) {
            // Returns false once the queue is empty, which ends the caller's loop over buckets.
            if (buckets.isEmpty()) {
                return false;
            }
            // Buckets are taken front first, and their byte counts are copied field by field into
            // the bucket the caller passes in.
            NetworkStats.Bucket next = buckets.remove(0);
            ReflectionHelpers.setField(out, "mRxBytes", next.getRxBytes());
            ReflectionHelpers.setField(out, "mTxBytes", next.getTxBytes());
            return true;
        }

        @Implementation
        protected void close() {
            open.decrementAndGet();
        }
    }

    @Before
    public void setUp() {
        // the stats service is there, so getSystemService("netstats") gives the shadowed manager
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                ReflectionHelpers.createNullProxy(INetworkStatsService.class));
        app = RuntimeEnvironment.getApplication();
        // The totals map and the counter are static, so they are cleared before each test to drop
        // what an earlier test left.
        ShadowStatsManager.totals.clear();
        ShadowStats.open.set(0);
    }

    String text(TrafficListenerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void monitorShowsTotalsAndAPerAppRowFromTheBuckets() throws Exception {
        // READ_PHONE_STATE is granted so the activity does not stop at its permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // as from Android 10: the IMSI is not given to a plain app
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // Mobile totals are 3 MB received and 1 MB sent, so the mobile figure reads 4.00MB. WiFi's
        // 1536 + 512 is 2048 bytes, shown as 2.00KB. The current traffic is their sum, 4 MB +
        // 2048, formatted by AppUtils.formatBytes.
        ShadowStatsManager.totals.put("device" + ConnectivityManager.TYPE_MOBILE, new long[]{3 * 1024 * 1024, 1024 * 1024});
        ShadowStatsManager.totals.put("device" + ConnectivityManager.TYPE_WIFI, new long[]{1536, 512});
        ShadowStatsManager.totals.put(OTHER_UID + "/" + ConnectivityManager.TYPE_MOBILE + "/day", new long[]{2048, 1024});
        ShadowStatsManager.totals.put(OTHER_UID + "/" + ConnectivityManager.TYPE_WIFI + "/day", new long[]{100, 0});
        // A package that requests INTERNET and runs as uid 10077 is installed, so the monitor has
        // another app to list a row for.
        PackageInfo other = new PackageInfo();
        other.packageName = "com.example.browser";
        other.requestedPermissions = new String[]{Manifest.permission.INTERNET};
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        other.applicationInfo.uid = OTHER_UID;
        shadowOf(app.getPackageManager()).installPackage(other);

        ActivityController<TrafficListenerActivity> controller = Robolectric.buildActivity(TrafficListenerActivity.class,
                new Intent(app, TrafficListenerActivity.class)).setup();
        TrafficListenerActivity activity = controller.get();
        assertEquals("流量监控", activity.tv_title.getText().toString());
        assertEquals("4.00MB", text(activity, R.id.tv_mobileNum));
        assertEquals("2.00KB", text(activity, R.id.tv_wifiNum));
        assertEquals(AppUtils.formatBytes(4 * 1024 * 1024 + 2048), text(activity, R.id.tv_currentTraffic));
        assertNotNull(activity.lineChartOfDay.getData());
        // The day chart starts with two data sets.
        assertEquals(2, activity.lineChartOfDay.getData().getDataSetCount());

        // Per-app rows arrive later than setup, so the test waits up to 10 s for the browser's
        // row.
        assertTrue(StandIns.runUntil(() -> rowOf(activity, other.packageName) != null, 10000));
        TrafficRecord row = rowOf(activity, other.packageName);
        // today's mobile bytes count both directions, over every bucket, and each query is closed
        assertEquals(3072, row.dayMobileBytes);
        // Today's WiFi bytes are 100 received plus 0 sent.
        assertEquals(100, row.dayWifiBytes);
        assertEquals(0, ShadowStats.open.get());
        // a second resume lists each app once
        controller.pause().resume();
        StandIns.runUntil(() -> false, 1000);
        // After the second load, exactly one row may carry the browser's package name.
        assertEquals(1, activity.appTraffics.stream().filter(r -> r.title.equals(other.packageName)).count());
        // the refreshed chart keeps each series in its own set
        LineDataSet flow = (LineDataSet) activity.lineChartOfDay.getData().getDataSetByIndex(1);
        assertEquals("流量", flow.label);
        // Entry 1 of the flow series must equal today's mobile total, 3 MB + 1 MB, as a float.
        assertEquals(4f * 1024 * 1024, flow.entries.get(1).y, 0f);
        // the WiFi tab sorts by today's WiFi bytes
        StandIns.tap(activity.tv_wifi);
        // The activity and its adapter must both leave mobile mode.
        assertEquals(false, activity.isMobileMode);
        assertEquals(false, activity.adapter.isMobileMode);
    }

    TrafficRecord rowOf(TrafficListenerActivity activity, String packageName) {
        for (TrafficRecord record : activity.appTraffics) {
            if (packageName.equals(record.title)) {
                return record;
            }
        }
        return null;
    }

    @Test
    public void withoutUsageAccessItOpensTheSettingsAndASecondRefusalFinishes() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Usage access is refused through app ops, so setup must send the user to the usage-access
        // settings screen.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        ActivityController<TrafficListenerActivity> controller = Robolectric.buildActivity(TrafficListenerActivity.class,
                new Intent(app, TrafficListenerActivity.class)).setup();
        Intent settings = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        // Resuming while access is still refused counts as the second refusal: it shows the final
        // toast and finishes the activity.
        controller.pause().resume();
        assertEquals("您可真执着，请到应用设置中获取相应权限，才能使用该功能呢！", ShadowToast.getTextOfLatestToast());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void refusingThePhoneStateTwiceFinishes() {
        ActivityController<TrafficListenerActivity> controller = Robolectric.buildActivity(TrafficListenerActivity.class,
                new Intent(app, TrafficListenerActivity.class)).setup();
        TrafficListenerActivity activity = controller.get();
        // No permission is granted in this test, so the activity's first request must be
        // READ_PHONE_STATE.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // One denial only shows the retry toast. The resume that follows is the second refusal and
        // finishes the activity.
        activity.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取手机状态权限失败，请允许权限后再试", ShadowToast.getTextOfLatestToast());
        controller.pause().resume();
        assertEquals("您可真执着，请到应用设置中获取相应权限，才能使用该功能呢！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    /**
     * Feeds the microphone a constant amplitude: each sample squared is the mean power.
     */
    static void microphone(short amplitude) {
        // From here on, AudioRecord reads fill every requested slot with the amplitude and report
        // the full size as read.
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = offset; i < offset + size; i++) {
                    data[i] = amplitude;
                }
                return size;
            }
        });
    }

    // Grants RECORD_AUDIO, sets the amplitude and starts the meter. It then waits up to 5 s for
    // the result text to become non-empty, since the reading arrives after setup.
    TestNoiceActivity meterAt(short amplitude) throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        microphone(amplitude);
        TestNoiceActivity activity = Robolectric.buildActivity(TestNoiceActivity.class,
                new Intent(app, TestNoiceActivity.class)).setup().get();
        assertTrue(StandIns.runUntil(() -> !"".equals(activity.tv_result.getText().toString()), 5000));
        return activity;
    }

    @Test
    public void meterShowsTheLevelOfALoudAndAQuietStream() throws Exception {
        // 3000 squared is 9e6: 69 dB, in the 61-80 band
        TestNoiceActivity loud = meterAt((short) 3000);
        // 10 log10(9e6) is about 69.5 and the text shows 69; the quiet case, 10 log10(25), is
        // about 14.0 and shows 13. Both show the level with its fraction dropped.
        assertEquals("69", loud.tv_result.getText().toString());
        assertEquals(43, loud.progressBar.getProgress());
        // Text view 2 is the selected band here, while the quiet stream selects text view 0.
        assertTrue(loud.textViews.get(2).isSelected());
        // Pausing must stop the detector from recording.
        loud.onPause();
        assertEquals(false, loud.detector.recording);

        // 5 squared is 25: 13 dB, in the 0-20 band
        TestNoiceActivity quiet = meterAt((short) 5);
        assertEquals("13", quiet.tv_result.getText().toString());
        assertTrue(quiet.textViews.get(0).isSelected());
        quiet.onPause();
    }

    @Test
    public void withoutRecordAudioItAsks() {
        TestNoiceActivity activity = Robolectric.buildActivity(TestNoiceActivity.class,
                new Intent(app, TestNoiceActivity.class)).setup().get();
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without the permission, the detector is not recording right after setup.
        assertEquals(false, activity.detector.recording);
    }
}
