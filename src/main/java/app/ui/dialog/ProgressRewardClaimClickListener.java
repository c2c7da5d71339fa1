/*
 * Starts the reward flow from the progress dialog only while rewards remain today. At zero or
 * below, it shows a toast and leaves the dialog open. Otherwise it calls onStart when a callback
 * is set, then dismisses.
 */
package app.ui.dialog;

import android.view.View;

import app.net.client.AppUtils;

public class ProgressRewardClaimClickListener implements View.OnClickListener {
    public final ProgressRewardDialog owner;
    public ProgressRewardClaimClickListener(ProgressRewardDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (owner.remainingCount <= 0) {
            AppUtils.showToast(owner.context, "今天的奖励次数已用完，请明天再来哦~");
            return;
        }
        if (owner.callback != null) {
            owner.callback.onStart();
        }
        owner.dialog.dismiss();
    }
}
