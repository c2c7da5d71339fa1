/*
 * Live Wi-Fi signal meter. A Timer reads the connection RSSI every second on its own thread and
 * sends it as a Message to SignalHandler on the main thread. While testing is set, the handler
 * shows the number, a strength band, an arc progress and a rotated marker; otherwise it shows the
 * reset display. The buttons start and stop testing, or turn Wi-Fi on first. The record button
 * appends the current reading to the list and saves the full history to SharedPreferences as JSON.
 * The timer is cancelled in onDestroy.
 */
package com.melletro.wanzhi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.adapter.WifiTestRecordAdapter;
import com.melletro.wanzhi.base.BaseActivity;
import com.melletro.wanzhi.widget.ArcProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import app.model.PingHistory;
import app.model.PingHistoryItem;
import app.network.monitor.AppPrefs;
import app.network.monitor.WifiUtils;
import app.util.AppUtilKt;

public class WifiTestActivity extends BaseActivity {

    @BindView(R.id.tv_result)
    public TextView tv_result;
    @BindView(R.id.img_marker)
    public ImageView img_marker;
    @BindView(R.id.progressBar)
    public ArcProgressBar progressBar;
    @BindView(R.id.tv_open)
    public TextView tv_open;
    @BindView(R.id.ll_stop)
    public LinearLayout ll_stop;
    @BindView(R.id.tv_speedLevel)
    public TextView tv_speedLevel;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Written by the buttons and read by the handler on the main thread; it starts false, so
     * readings are ignored until the start button is tapped.
     */
    public boolean testing = false;//是否可以获取信号
    /**
     * Set only in initView, so a later change in Wi-Fi state is not reflected here.
     */
    public boolean wifiEnabled = false;//wifi是否打开
    public WifiInfo wifiInfo = null;
    public WifiManager wifiManager = null;

    public ArrayList<PingHistoryItem> records;
    public WifiTestRecordAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_test;
    }

    //定时器
    public Timer timer;
    //计时任务
    public TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            wifiInfo = wifiManager.getConnectionInfo();
            int rssi = 0;
            if (wifiInfo != null) {
                rssi = wifiInfo.getRssi();//获取wifi强度信号
            }
            //发送到handler进行更新ui
            Message message = new Message();
            // The RSSI travels in message.what, which means a reading of 0 can't be told apart
            // from "no info".
            message.what = rssi;
            handler.sendMessage(message);
        }
    };

    public SignalHandler handler;

    @Override
    @SuppressLint("WifiManagerLeak")
    public void initView() {
        setTitleText("WIFI信号测试");
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        // Created on the main thread before the timer starts, so the handler is bound to the main
        // looper and exists before the first message is sent.
        handler = new SignalHandler(this);

        if (!((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
            wifiEnabled = false;
        } else {
            wifiEnabled = true;
        }

        //测试历史
        records = AppPrefs.getWifiRecordHistory(this);
        //recyclerView
        adapter = new WifiTestRecordAdapter(records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        timer = new Timer();
        // First read immediately, then every 1000 ms until onDestroy cancels the timer.
        timer.schedule(timerTask, 0, 1000);
        tv_open.setText(((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled() ? "开始测试" : "打开WIFI");

    }

    /**
     * Last reading seen while testing; this is the value the record button saves.
     */
    public int currentRssi = 0;
    /**
     * Dial angle for zero progress; a full scale adds 240 degrees, giving 300.
     */
    public int startAngle = 60;//仪表盘初始角度

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.tv_open, R.id.tv_record, R.id.tv_stop})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                // With Wi-Fi off, the first tap only asks to enable it and returns; testing starts
                // on a later tap.
                if (!((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled()) {
                    ((WifiManager) getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
                    return;
                }
                testing = true;
                ll_stop.setVisibility(View.VISIBLE);
                tv_open.setVisibility(View.GONE);
                break;
            case R.id.tv_record:
                // The reading is stored in the item's times field, and the network name in
                // address.
                PingHistoryItem bean = new PingHistoryItem();
                bean.address = WifiUtils.getWifiName(this);
                bean.times = currentRssi;
                records.add(bean);
                adapter.setItems(records);
                PingHistory history = new PingHistory();
                // Re-reads the stored history and appends to that copy, so what is saved does not
                // depend on the in-memory list.
                ArrayList<PingHistoryItem> savedRecords = AppPrefs.getWifiRecordHistory(this);
                if (savedRecords == null) {
                    savedRecords = new ArrayList<>();
                }
                savedRecords.add(bean);
                history.items = savedRecords;
                // The file name and key must match what AppPrefs.getWifiRecordHistory reads, or
                // saved records won't appear next time.
                SharedPreferences.Editor editor = getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit();
                editor.putString("wifiRecordHistoryData", AppUtilKt.toJson(history));
                // commit writes synchronously on the main thread and waits for the result.
                editor.commit();

                break;
            case R.id.tv_stop:
                testing = false;
                ll_stop.setVisibility(View.GONE);
                tv_open.setVisibility(View.VISIBLE);
                tv_open.setText(((WifiManager) getSystemService(Context.WIFI_SERVICE)).isWifiEnabled() ? "开始测试" : "打开WIFI");
                break;
        }
    }

    //使用弱引用handle
    public class SignalHandler extends Handler {
        /**
         * Weak reference, so a queued message does not keep a destroyed activity alive. The
         * handler is an inner class, so the fields it writes belong to the enclosing activity.
         */
        public WeakReference<WifiTestActivity> activityRef;

        public SignalHandler(WifiTestActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        //在主线程中处理从子线程发送过来的消息
        @Override
        public void handleMessage(Message msg) {
            // Readings are shown only while testing and while the activity is still referenced;
            // the return skips the reset below.
            super.handleMessage(msg);
            WifiTestActivity activity = activityRef.get();
            if (activity != null) {
                if (testing) {
                    //msg 为信号强度
                    int strength = msg.what;
                    currentRssi = strength;
                    tv_result.setText(strength + "");

                    // Bands in dBm: -1 to -50 very good, to -70 good, to -80 fair, to -100 poor;
                    // anything else, including 0 (no reading) and positives, counts as no signal.
                    if (strength < 0 && strength >= -50) {
                        tv_speedLevel.setText("信号很好");
                    } else if (strength < -50 && strength >= -70) {
                        tv_speedLevel.setText("信号较好");
                    } else if (strength < -70 && strength >= -80) {
                        tv_speedLevel.setText("信号一般");
                    } else if (strength < -80 && strength >= -100) {
                        tv_speedLevel.setText("信号较差");
                    } else {
                        tv_speedLevel.setText("无信号");
                    }

                    // Maps -100..0 dBm onto 0..100, clamped; for example -65 gives 35. No reading
                    // leaves the dial at 0.
                    int progress = strength == 0 ? 0 : strength + 100;
                    progress = progress < 0 ? 0 : progress;
                    progress = progress > 100 ? 100 : progress;
                    progressBar.setProgress(progress);

                    // Maps progress 0 to 100 onto 240 degrees from startAngle. For example,
                    // progress 35 gives 240*35/100 = 84, and 84 + 60 = 144 degrees.
                    int value = 240 * progress / 100 + startAngle;
                    img_marker.setRotation(value);
                    return;
                }
            }
            // Reached when not testing, or when the activity reference was cleared. It resets the
            // dial, the text and the marker, so the meter stays blank while stopped.
            if (!testing || !wifiEnabled) {
                progressBar.setProgress(0);
                tv_speedLevel.setText("—— ——");
                img_marker.setRotation(startAngle);
                tv_result.setText("0");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the once-a-second reads so no more messages reach the handler after the screen is
        // gone.
        if (timer != null) {
            timer.cancel();
        }
    }
}
