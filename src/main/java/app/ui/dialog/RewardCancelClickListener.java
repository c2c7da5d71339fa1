/*
 * Closes the reward dialog, first calling onStop when a callback is set, so the caller learns the
 * user declined.
 */
package app.ui.dialog;

import android.view.View;

public class RewardCancelClickListener implements View.OnClickListener {
    public final RewardDialog owner;
    public RewardCancelClickListener(RewardDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onStop();
        }
        owner.dialog.dismiss();
    }
}
