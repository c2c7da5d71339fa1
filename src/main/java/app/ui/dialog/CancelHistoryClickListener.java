/*
 * Closes the clear-history dialog without touching any stored history. It first casts the owner's
 * callback to the activity's handler and requires it to be non-null, so a null throws and a
 * callback of another type fails the cast.
 */
package app.ui.dialog;

import android.view.View;

import com.melletro.wanzhi.activity.PingHistoryActivity;

import java.util.Objects;

public class CancelHistoryClickListener implements View.OnClickListener {
    public final ClearHistoryDialog owner;
    public CancelHistoryClickListener(ClearHistoryDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        Objects.requireNonNull((PingHistoryActivity.ClearHistoryHandler) owner.callback);
        owner.dialog.dismiss();
    }
}
