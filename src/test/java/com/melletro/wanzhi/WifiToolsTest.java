package com.melletro.wanzhi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.TextView;

import com.melletro.wanzhi.activity.WifiConnectDeviceTestActivity;
import com.melletro.wanzhi.activity.WifiConnectDevicesActivity;
import com.melletro.wanzhi.activity.WifiHealthTestActivity;
import com.melletro.wanzhi.activity.WifiRepairActivity;
import com.melletro.wanzhi.activity.WifiTestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;

import app.model.HostInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The WiFi tools, each started by the Intent the app sends, on WiFi data given through the
 * shadows: WiFi "HomeWiFi" at 127.0.0.1, so the LAN scan probes loopback only.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiToolsTest {
    Application app;
    WifiManager wifi;
    WifiInfo info;

    @Before
    public void setUp() throws Exception {
        // Called first, before any activity is built.
        StandIns.ownAsyncTaskThreads();
        app = RuntimeEnvironment.getApplication();
        wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        info = ShadowWifiInfo.newInstance();
        // The address fills the IP row of the security check and sets where the LAN scan looks.
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
        setRssi(-65);
        // Type WiFi and state CONNECTED make this the active WiFi network the screens read.
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(network).setExtraInfo("HomeWiFi");
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
    }

    void setRssi(int rssi) {
        // The RSSI goes on the WifiInfo, and the WifiManager shadow is handed that info again so
        // it reports the new value.
        shadowOf(info).setRssi(rssi);
        shadowOf(wifi).setConnectionInfo(info);
    }

    static void idle(long millis) {
        // idleFor moves the looper clock forward and runs each task that falls due within the
        // span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Lets the one-second sampling timer (a real thread) post a sample, then handles it.
     */
    static void nextSample() throws InterruptedException {
        // 1100 ms is longer than the one-second period, so at least one sample has been posted
        // before the looper runs it.
        Thread.sleep(1100);
        idle(10);
    }

    String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void signalTestSamplesRecordsAndKeepsTheList() throws Exception {
        WifiTestActivity activity = Robolectric.buildActivity(WifiTestActivity.class,
                new Intent(app, WifiTestActivity.class)).setup().get();
        assertEquals("开始测试", text(activity, R.id.tv_open));
        StandIns.tap(activity.findViewById(R.id.tv_open));
        nextSample();
        assertEquals("-65", text(activity, R.id.tv_result));
        assertEquals("信号较好", text(activity, R.id.tv_speedLevel));
        // 35 equals 100 + (-65).
        assertEquals(35, activity.progressBar.getProgress());
        assertEquals(144f, activity.img_marker.getRotation(), 0f);

        setRssi(-45);
        nextSample();
        assertEquals("-45", text(activity, R.id.tv_result));
        // The stronger -45 falls in a better level than -65.
        assertEquals("信号很好", text(activity, R.id.tv_speedLevel));

        // Recording keeps only the latest sample, -45, which is why one record is expected.
        StandIns.tap(activity.findViewById(R.id.tv_record));
        assertEquals(1, activity.adapter.getItemCount());
        activity.finish();

        WifiTestActivity again = Robolectric.buildActivity(WifiTestActivity.class,
                new Intent(app, WifiTestActivity.class)).setup().get();
        // A new instance still lists the record, so records outlive the activity; address holds
        // the WiFi name and times holds the RSSI.
        assertEquals(1, again.records.size());
        assertEquals("HomeWiFi", again.records.get(0).address);
        assertEquals(-45, again.records.get(0).times);
    }

    @Test
    public void stopStopsTheSamplingAndWifiOffAsksToOpenIt() throws Exception {
        WifiTestActivity activity = Robolectric.buildActivity(WifiTestActivity.class,
                new Intent(app, WifiTestActivity.class)).setup().get();
        StandIns.tap(activity.findViewById(R.id.tv_open));
        nextSample();
        StandIns.tap(activity.findViewById(R.id.tv_stop));
        nextSample();
        // After stop, the next timer period resets the reading and bar to zero instead of taking a
        // sample.
        assertEquals("0", text(activity, R.id.tv_result));
        assertEquals(0, activity.progressBar.getProgress());

        wifi.setWifiEnabled(false);
        // With WiFi off, stop switches the open button to "打开WIFI", and tapping it then turns WiFi
        // on rather than starting a test.
        StandIns.tap(activity.findViewById(R.id.tv_stop));
        assertEquals("打开WIFI", text(activity, R.id.tv_open));
        StandIns.tap(activity.findViewById(R.id.tv_open));
        assertTrue(wifi.isWifiEnabled());
        assertFalse(activity.testing);
    }

    @Test
    public void securityCheckFillsItsRowsAndListsTheDevices() throws Exception {
        WifiHealthTestActivity activity = Robolectric.buildActivity(WifiHealthTestActivity.class,
                new Intent(app, WifiHealthTestActivity.class)).setup().get();
        assertEquals("HomeWiFi", text(activity, R.id.tv_wifiName));
        // Ten seconds in two-second steps lets each timed step of the check fill its row.
        for (int i = 0; i < 5; i++) {
            idle(2000);
        }
        assertEquals("安全", activity.textViews.get(0).getText().toString());
        assertEquals("安全", activity.textViews.get(2).getText().toString());
        assertEquals("127.0.0.1", activity.textViews.get(3).getText().toString());
        // The netmask row shows 255.255.255.0.
        assertEquals("255.255.255.0", activity.textViews.get(4).getText().toString());
        assertEquals("检测完成", text(activity, R.id.tv_status));

        // The device scan runs on other threads, so the list is polled until something besides
        // this device is found.
        assertTrue(StandIns.runUntil(() -> activity.devices.size() > 1, 20000));
        // The first entry is this device, noted "本机".
        assertEquals("本机", activity.devices.get(0).note);
        // the first device found is labelled with the WiFi name; every device keeps its address
        assertTrue(activity.devices.stream().allMatch(d -> d.name.matches("127\\.0\\.0\\.\\d+")));
        assertTrue(activity.devices.stream().anyMatch(d -> "HomeWiFi".equals(d.host)));
        assertEquals(activity.devices.size() + "台", text(activity, R.id.tv_deviceNum));
        StandIns.tap(activity.findViewById(R.id.ll_deviceConnect));
        // Tapping the device row starts the device list screen.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiConnectDevicesActivity.class.getName(), next.getComponent().getClassName());
        // the scan goes on meanwhile: the screen shows the hosts found when it opened
        WifiConnectDevicesActivity list = Robolectric.buildActivity(WifiConnectDevicesActivity.class, next).setup().get();
        String count = text(list, R.id.tv_deviceNum);
        assertTrue(count, count.matches("设备连接数量\\d+台"));
        // The count, digits only, includes at least this device and one found host.
        assertTrue(Integer.parseInt(count.replaceAll("\\D", "")) >= 2);
        assertEquals("HomeWiFi", text(list, R.id.tv_wifiName));
        assertEquals("本机", list.devices.get(0).note);
    }

    @Test
    public void lanScanListsTheLoopbackHostsWithItsOwnFirst() throws Exception {
        WifiConnectDeviceTestActivity activity = Robolectric.buildActivity(WifiConnectDeviceTestActivity.class,
                new Intent(app, WifiConnectDeviceTestActivity.class)).setup().get();
        // At least three devices are awaited so the first found host and at least one other are
        // both present.
        assertTrue(StandIns.runUntil(() -> activity.devices.size() > 2, 20000));
        HostInfo own = activity.devices.get(0);
        assertEquals("本机", own.note);
        assertEquals("127.0.0.1", own.name);
        // but the first found, labelled with the WiFi name, each device shows the name its address
        // resolves to
        for (HostInfo device : activity.devices) {
            if (!"HomeWiFi".equals(device.host)) {
                // Each name is an address, and the expected host is its canonical name as the
                // JVM's resolver gives it.
                assertEquals(InetAddress.getByName(device.name).getCanonicalHostName(), device.host);
            }
        }
        assertEquals(activity.devices.size() + "台", text(activity, R.id.tv_deviceNum));
        // The adapter shows the same number of devices as the list holds.
        assertEquals(activity.devices.size(), activity.adapter.getItemCount());
    }

    @Test
    public void repairRevealsItsRowsAndRunsAgain() throws Exception {
        WifiRepairActivity activity = Robolectric.buildActivity(WifiRepairActivity.class,
                new Intent(app, WifiRepairActivity.class)).setup().get();
        // Each 2.5-second step fills one row and enables the next: first the WiFi name, then the
        // signal in dBm, then the latency.
        idle(2500);
        assertEquals("HomeWiFi", activity.items.get(0).result);
        assertTrue(activity.items.get(1).enabled);
        idle(2500);
        assertEquals("-65dbm", activity.items.get(1).result);
        idle(2500);
        // The latency row reads like "25ms"; the number must lie from 20 up to but not including
        // 40.
        int latency = Integer.parseInt(activity.items.get(2).result.replace("ms", ""));
        assertTrue(latency >= 20 && latency < 40);
        idle(2500);
        // The restart button shows only after the last step.
        assertTrue(activity.tv_restart.isShown());

        // Restart enables the first row again and reruns the steps, so the RSSI changed afterwards
        // appears in the signal row after three steps.
        StandIns.tap(activity.tv_restart);
        assertTrue(activity.items.get(0).enabled);
        setRssi(-80);
        for (int i = 0; i < 3; i++) {
            idle(2500);
        }
        assertEquals("-80dbm", activity.items.get(1).result);
    }
}
