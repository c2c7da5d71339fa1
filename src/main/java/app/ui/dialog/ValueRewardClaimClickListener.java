/*
 * Lets the claim proceed only while rewards remain today. At zero or below, it shows a toast and
 * the dialog stays open. Otherwise it calls onStart if a callback is set, then dismisses.
 */
package app.ui.dialog;

import android.view.View;

import app.net.client.AppUtils;

public class ValueRewardClaimClickListener implements View.OnClickListener {
    public final ValueRewardDialog owner;
    public ValueRewardClaimClickListener(ValueRewardDialog owner) {
        this.owner = owner;
    }
    @Override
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
