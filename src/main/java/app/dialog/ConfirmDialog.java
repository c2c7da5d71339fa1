/*
 * Builds a new Dialog on each showDialog from layoutId, which a subclass can change first, as
 * StartTestDialog does. Either button dismisses the dialog and then reports to callback, so
 * callback must be set before a tap. setCancelable(false) stops back presses and outside taps from
 * closing it, so only the buttons do.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melletro.wanzhi.R;

import app.callback.ResultCallback;

/**
 * Asks to confirm (the remote's switch, by default): the right button reports success, the left
 * one an error.
 */
public class ConfirmDialog {
    public final Context context;
    public ResultCallback callback;
    public Dialog dialog;
    public int layoutId = R.layout.dialog_confirm;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    public void showDialog() {
        dialog = new Dialog(context, R.style.notitle_theme);
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        contentView.findViewById(R.id.btn_right).setOnClickListener(v -> {
            dialog.dismiss();
            callback.success();
        });
        contentView.findViewById(R.id.btn_left).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onError();
        });
        dialog.show();
        dialog.setContentView(contentView);
        // Widens the window to MATCH_PARENT after show and setContentView, so the dialog spans the
        // screen width.
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
        dialog.setCancelable(false);
    }
}
