/*
 * Samples device-wide network traffic about once a second on a worker thread and passes each
 * second's byte counts to a listener on the thread that built the monitor. start launches a loop
 * that reads TrafficStats totals, sends the difference from the previous pass through
 * SpeedHandler, and waits on lock; setRunning(false) ends the loop. The handler passes on a sample
 * only while its activity is still alive.
 */
package app.net.diag;

import android.app.Activity;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.lang.ref.WeakReference;

import app.callback.ItemSelectListener;
import app.model.TimeRange;

public class TrafficSpeedMonitor {
    public long lastTxBytes, lastRxBytes;  //发送接收总流量
    public long lastTime;  //记录上次更新的时间

    public Object lock = new Object();

    public boolean running;
    public ItemSelectListener listener;
    public SpeedHandler handler;

    public TrafficSpeedMonitor(Context context, ItemSelectListener listener) {
        this.listener = listener;
        this.handler = new SpeedHandler(context);
    }

    public void start() {
        if (running) {
            Log.e("TrafficSpeedTask", "还在录着呢");
            return;
        }
        // Set before the thread starts, so a second start while the loop runs only logs and
        // returns.
        running = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {
                    TimeRange speed = new TimeRange();
                    // The first pass only records baseline totals and sends nothing, so the first
                    // sample arrives about a second later.
                    if (lastTime == 0) {        //第一次
                        lastTime = System.currentTimeMillis();
                    } else {
                        lastTime = System.currentTimeMillis() - lastTime;       //时间差求相差时间
                        // TimeRange carries the counts: endTime holds bytes received and startTime
                        // bytes sent since the last pass, e.g. a received total going from 5000 to
                        // 7048 gives endTime 2048.
                        speed.endTime = TrafficStats.getTotalRxBytes() - lastRxBytes;     //下载流量=现下载流量-有记录下载流量
                        speed.startTime = TrafficStats.getTotalTxBytes() - lastTxBytes;    //上传流量=现上传流量-有记录上传流量
                        Message message = new Message();
                        message.obj = speed;
                        handler.sendMessage(message);
                    }
                    lastTxBytes = TrafficStats.getTotalTxBytes();        //记录上次发送流量
                    lastRxBytes = TrafficStats.getTotalRxBytes();        //记录上次下载流量
                    synchronized (lock) {
                        try {
                            // The timed wait on lock spaces the passes about one second apart.
                            lock.wait(1000);        //每秒刷新一次
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * false ends the sampling loop after its current pass.
     */
    public void setRunning(boolean running) {
        this.running = running;
    }

    public class SpeedHandler extends Handler {
        public WeakReference<Activity> activityRef;

        public SpeedHandler(Context context) {
            // The cast needs an Activity; any other Context type throws ClassCastException when
            // the monitor is made.
            activityRef = new WeakReference<>((Activity) context);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Activity activity = activityRef.get();
            if (activity != null) {
                TimeRange speed = (TimeRange) msg.obj;
                if (listener != null) {
                    listener.onSelect(speed);
                }
            }
        }
    }

}
