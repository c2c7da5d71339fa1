/*
 * Runnable that advances WifiRepairActivity by passing the held activity to its static nextStep
 * each time it runs.
 */
package app.listener;

import com.melletro.wanzhi.activity.WifiRepairActivity;

public class WifiRepairTask implements Runnable {

    public final WifiRepairActivity activity;

    public WifiRepairTask(WifiRepairActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WifiRepairActivity.nextStep(activity);

    }
}
