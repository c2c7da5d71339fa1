/*
 * Starts the reward flow only while rewards remain today. At zero or below, it shows a toast and
 * keeps the dialog open. Otherwise it calls onStart if a callback is set, then dismisses.
 */
package app.ui.dialog;

import android.view.View;

import app.net.client.AppUtils;

public class RewardClaimClickListener implements View.OnClickListener {
    public final RewardDialog owner;
    public RewardClaimClickListener(RewardDialog owner) {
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
