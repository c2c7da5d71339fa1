package app.module.main.step;

import com.melletro.wanzhi.activity.WifiHealthTestActivity;

/**
 * Runs the security check's next step, when posted to a handler.
 */
public class HealthTestStepRunnable implements Runnable {

    public final WifiHealthTestActivity activity;

    public HealthTestStepRunnable(WifiHealthTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WifiHealthTestActivity.nextStep(activity);
    }
}
