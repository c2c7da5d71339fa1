/*
 * Runnable that starts a ping by calling startPing on the TestPingActivity it holds each time it
 * runs.
 */
package app.listener;

import com.melletro.wanzhi.activity.TestPingActivity;

public class TestPingRunnable implements Runnable {
    public final TestPingActivity activity;

    public TestPingRunnable(TestPingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startPing();
    }
}
