/*
 * Dismisses the agreement dialog without calling its callback, so onAgree is never reached from
 * this button.
 */
package app.ui.dialog;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final AgreementDialog owner;
    public CancelClickListener(AgreementDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.dialog.dismiss();
    }
}
