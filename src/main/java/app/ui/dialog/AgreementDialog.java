/*
 * Either shows a full-width agreement dialog or, when the saved config gives a non-zero value,
 * calls onAgree at once. In the dialog, the confirm button hands off to ConfirmClickListener,
 * which ends in onAgree whether its request fails or succeeds. The cancel button only dismisses,
 * so the callback never fires on that path.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.melletro.wanzhi.R;

import app.network.monitor.AppPrefs;

public class AgreementDialog {

    public Dialog dialog;
    public Context context;
    public AgreementCallback callback;
    public View contentView;

    public AgreementDialog(Context context, AgreementCallback callback) {
        this.callback = callback;
        this.context = context;

        // The saved config's "value" switch decides: 0, or no config saved, shows the agreement.
        if (AppPrefs.getAppConfig(context).getIntValue() == 0) {
            dialog = new Dialog(this.context, R.style.notitle_theme);
            contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_agreement, null);
            Window window = dialog.getWindow();
            // Zero decor padding together with a MATCH_PARENT width lets the dialog span the full
            // screen width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);

            contentView.findViewById(R.id.btn_right).setOnClickListener(new ConfirmClickListener(this));
            contentView.findViewById(R.id.btn_left).setOnClickListener(new CancelClickListener(this));

            // The content is set after show(), and both back and outside touches are disabled, so
            // only the two buttons can close the dialog.
            dialog.show();
            dialog.setContentView(contentView);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            // Skipping the dialog still calls the callback, so the caller continues the same way
            // as after a confirm.
            callback.onAgree();
        }
    }

    public interface AgreementCallback {
        void onAgree();
    }
}
