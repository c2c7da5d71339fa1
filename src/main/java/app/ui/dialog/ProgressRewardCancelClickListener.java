/*
 * Closes the progress reward dialog without calling its callback, so no reward flow starts.
 */
package app.ui.dialog;

import android.view.View;

public class ProgressRewardCancelClickListener implements View.OnClickListener {
    public final ProgressRewardDialog owner;
    public ProgressRewardCancelClickListener(ProgressRewardDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
