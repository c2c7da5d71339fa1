/*
 * Runs the ping screen against the machine's loopback address, reads the stored history through
 * AppPrefs and the history screen, and checks the app speed screen for two kinds. setUp calls
 * StandIns.ownAsyncTaskThreads before any screen is built. pingTwiceAndStop starts a ping from the
 * screen, waits for two samples, stops it and returns the activity, leaving one stored sample that
 * the history test reads. openHistory reaches PingHistoryActivity through the ping screen's title
 * button, as the app does.
 */
package com.melletro.wanzhi;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.melletro.wanzhi.activity.PingHistoryActivity;
import com.melletro.wanzhi.activity.TestAppSpeedActivity;
import com.melletro.wanzhi.activity.TestPingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.model.PingSample;
import app.net.diag.PingTask;
import app.network.monitor.AppPrefs;
import app.util.AppUtilKt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ping test against 127.0.0.1 (the machine's own ping command), its history, and the app
 * speed test.
 */
@RunWith(RobolectricTestRunner.class)
public class PingAndSpeedTest {
    Application app;

    @Before
    public void setUp() {
        // Runs first in each test, before any screen can start a ping task.
        StandIns.ownAsyncTaskThreads();
        app = RuntimeEnvironment.getApplication();
    }

    TestPingActivity openPing() {
        return Robolectric.buildActivity(TestPingActivity.class, new Intent(app, TestPingActivity.class)).setup().get();
    }

    PingHistoryActivity openHistory(TestPingActivity ping) {
        // The second right icon of the title opens the history screen.
        StandIns.tap(ping.img_right2);
        Intent next = shadowOf(ping).getNextStartedActivity();
        assertEquals(PingHistoryActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PingHistoryActivity.class, next).setup().get();
    }

    /**
     * Pings 127.0.0.1 until two samples are counted, then stops: one history sample is stored.
     */
    TestPingActivity pingTwiceAndStop() throws Exception {
        TestPingActivity activity = openPing();
        activity.et_address.setText("127.0.0.1");
        StandIns.tap(activity.tv_open);
        // Waits up to 20000 ms for a sent count of "2"; then both replies arrived, the loss reads
        // 0% and the button shows the stop text.
        assertTrue(StandIns.runUntil(() -> "2".equals(activity.tv_sendCount.getText().toString()), 20000));
        assertEquals("2", activity.tv_receiveCount.getText().toString());
        assertEquals("0%", activity.tv_percent.getText().toString());
        assertEquals("127.0.0.1", activity.tv_address.getText().toString());
        assertEquals("网络极好", activity.tv_status.getText().toString());
        assertEquals("停止", activity.tv_open.getText().toString());
        // A second tap stops the ping and restores the label; the stopped run is what gets stored
        // as one sample with sent 2.
        StandIns.tap(activity.tv_open);
        assertEquals("Ping测试", activity.tv_open.getText().toString());
        return activity;
    }

    @Test
    public void pingStoresASampleThatTheHistoryListsAndClears() throws Exception {
        TestPingActivity ping = pingTwiceAndStop();
        assertEquals(1, AppPrefs.getPingHistory(app).size());
        assertEquals(2, AppPrefs.getPingHistory(app).get(0).sent);

        PingHistoryActivity history = openHistory(ping);
        assertEquals(1, history.adapter.getItemCount());
        // With one item the empty text is hidden; after the confirm button both the list and the
        // stored history must be empty.
        assertFalse(history.tv_empty.isShown());
        StandIns.tap(history.tv_titleRight);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定清除所有Ping历史记录吗？", ((TextView) dialog.findViewById(R.id.text_history_content)).getText().toString());
        StandIns.tap(dialog.findViewById(R.id.text_history_content_confirm));
        assertFalse(dialog.isShowing());
        assertEquals(0, history.adapter.getItemCount());
        assertTrue(history.tv_empty.isShown());
        assertTrue(AppPrefs.getPingHistory(app).isEmpty());
    }

    @Test
    public void cancelInTheClearDialogKeepsTheHistory() throws Exception {
        PingSample sample = new PingSample();
        sample.host = "localhost";
        sample.sent = 4;
        sample.received = 3;
        // Writes the history in the form AppPrefs reads: a "samples" array of toJson samples under
        // "pingHistoryData"; commit writes at once, so the screen sees it.
        app.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit()
                .putString("pingHistoryData", "{\"samples\":[" + AppUtilKt.toJson(sample) + "]}").commit();
        PingHistoryActivity history = openHistory(openPing());
        StandIns.tap(history.tv_titleRight);
        // Cancel must leave one item both in the adapter and in storage.
        StandIns.tap(ShadowDialog.getLatestDialog().findViewById(R.id.text_history_content_cancel));
        assertEquals(1, history.adapter.getItemCount());
        assertEquals(1, AppPrefs.getPingHistory(app).size());
    }

    @Test
    public void aHostStartingWithADashIsRefused() throws Exception {
        TestPingActivity activity = openPing();
        activity.et_address.setText("-f 127.0.0.1");
        StandIns.tap(activity.tv_open);
        // An address beginning with "-" gets the no-response toast within 10000 ms, and the send
        // count stays empty because counting never began.
        assertTrue(StandIns.runUntil(() -> "抱歉，输入的地址未响应！".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("", activity.tv_sendCount.getText().toString());
    }

    @Test
    public void anUnansweredPingShowsAsLost() {
        TestPingActivity activity = openPing();
        PingSample lost = new PingSample();
        lost.host = "127.0.0.1";
        lost.sent = 1;
        lost.received = 0;
        // onPostExecute is called directly with no ping run: 1 sent and 0 received gives a loss of
        // (1 - 0) / 1 = 100% and a received count of "0".
        new PingTask(activity, new TestPingActivity.PingCallback(activity)).onPostExecute(lost);
        assertEquals("100%", activity.tv_percent.getText().toString());
        assertEquals("0", activity.tv_receiveCount.getText().toString());
    }

    TestAppSpeedActivity openSpeed(int type) {
        return Robolectric.buildActivity(TestAppSpeedActivity.class,
                new Intent(app, TestAppSpeedActivity.class).putExtra("type", type)).setup().get();
    }

    @Test
    public void appSpeedShowsTheAppsOfEachKindAndTheirLatency() {
        // The "type" extra picks the kind: 6 gives the video title and four apps, 5 gives shopping
        // and three.
        TestAppSpeedActivity video = openSpeed(6);
        assertEquals("视频测速", video.tv_title.getText().toString());
        assertEquals(4, video.gridView.getAdapter().getCount());
        assertEquals("爱奇艺", video.items.get(0).name);

        TestAppSpeedActivity shopping = openSpeed(5);
        assertEquals("购物测速", shopping.tv_title.getText().toString());
        GridView grid = shopping.gridView;
        assertEquals(3, grid.getAdapter().getCount());
        // A click fills item 1's latency as "<n>ms"; the suffix is stripped and n must lie in
        // 20..49.
        shadowOf(grid).performItemClick(1);
        String latency = shopping.items.get(1).latency;
        int ms = Integer.parseInt(latency.replace("ms", ""));
        assertTrue(ms >= 20 && ms < 50);
    }
}
