/*
 * Clears all ping history after the user confirms. It nulls the stored history string, empties the
 * activity's in-memory list, and refreshes the adapter and the empty view before it closes the
 * dialog. The owner's callback must be the activity's ClearHistoryHandler, or the cast on the
 * first line fails.
 */
package app.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.melletro.wanzhi.activity.PingHistoryActivity;

public class ClearHistoryClickListener implements View.OnClickListener {
    public final ClearHistoryDialog owner;
    public ClearHistoryClickListener(ClearHistoryDialog owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        PingHistoryActivity.ClearHistoryHandler callback = (PingHistoryActivity.ClearHistoryHandler) owner.callback;

        SharedPreferences sharedPreferences = callback.activity.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // A null string value removes the key, so later reads find no saved history.
        editor.putString("pingHistoryData", null);
        // commit() writes synchronously, so storage is cleared before the on-screen list is
        // emptied.
        editor.commit();

        callback.activity.pingRecords.clear();
        callback.activity.adapter.setData(callback.activity.pingRecords);
        callback.activity.updateEmptyView();

        owner.dialog.dismiss();
    }
}
