/*
 * Shows a full-width dialog that cannot be cancelled and that closes itself ten seconds after it
 * opens. A CountDownTimer of 10000 ms with 1000 ms ticks dismisses the dialog when it finishes.
 * The dismiss listener then cancels the timer and clears it, so the timer stops whichever path
 * closes the dialog. dismissDialog lets callers close it early.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melletro.wanzhi.R;

public class CountdownDialog {

    public Dialog dialog;
    public Context context;
    public CountDownTimer timer;
    public View contentView;

    public CountdownDialog(Context context) {
        this.context = context;
        // The ticks do nothing; only onFinish acts, after 10 seconds.
        timer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        };

        dialog = new Dialog(context, R.style.notitle_theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_countdown, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        // The listener is attached before the timer starts, so a dismiss from any source sets
        // timer to null.
        dialog.setOnDismissListener(new CountdownDismissListener(this));
        timer.start();
    }

    public void dismissDialog() {
        // The null check matters because the dismiss listener clears timer after any earlier
        // dismissal.
        if (timer != null) {
            timer.cancel();
        }
        // isShowing avoids a second dismiss when the timer has already closed the dialog.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
