/*
 * Dismisses the value reward dialog without calling back, so declining notifies no one.
 */
package app.ui.dialog;

import android.view.View;

public class ValueRewardCancelClickListener implements View.OnClickListener {
    public final ValueRewardDialog owner;
    public ValueRewardCancelClickListener(ValueRewardDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
