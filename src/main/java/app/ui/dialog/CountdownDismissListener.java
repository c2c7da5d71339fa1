/*
 * When the countdown dialog is dismissed by any means, cancels its timer and sets it to null, so
 * the timer cannot fire later.
 */
package app.ui.dialog;

import android.content.DialogInterface;

public class CountdownDismissListener implements DialogInterface.OnDismissListener {
    public final CountdownDialog owner;
    public CountdownDismissListener(CountdownDialog owner) {
        this.owner = owner;
    }

    public void onDismiss(DialogInterface dialog) {
        if (owner.timer != null) {
            owner.timer.cancel();
            owner.timer = null;
        }
    }
}
