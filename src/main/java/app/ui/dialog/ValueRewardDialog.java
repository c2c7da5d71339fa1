/*
 * Shows a reward amount passed in by the caller, with a claim button and a close button. Unlike
 * ProgressRewardDialog, it reads no user balance; the amount is only displayed. Claim calls
 * onStart through ValueRewardClaimClickListener only while rewards remain today, and the close
 * button only dismisses.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import app.callback.ActionCallback;
import app.network.monitor.AppPrefs;

public class ValueRewardDialog {

    public Dialog dialog;
    public Context context;
    public View contentView;
    public ActionCallback callback;
    /**
     * Shown as raw double text, so 0.3 appears as "0.3" and 1 as "1.0".
     */
    public double amount;
    /**
     * Checked by the claim listener; a value of 0 or below blocks the claim with a toast.
     */
    public int remainingCount;

    public ValueRewardDialog(Context context, double amount, int remainingCount, ActionCallback callback) {
        this.amount = amount;
        this.remainingCount = remainingCount;
        this.callback = callback;
        this.context = context;
        dialog = new Dialog(this.context, R.style.notitle_theme);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_reward_value, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A MATCH_PARENT width with zero decor padding stretches the dialog across the screen.
        window.setAttributes(attributes);

        ((TextView) contentView.findViewById(R.id.progress_percentage)).setText(this.amount+"");
        ImageView topGuide = contentView.findViewById(R.id.top_guide);

        // Hides the guide only when the saved config's "value" switch is 1.
        if (AppPrefs.getAppConfig(this.context).getIntValue() == 1) {
            topGuide.setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.rl_claim).setOnClickListener(new ValueRewardClaimClickListener(this));
        contentView.findViewById(R.id.btn_left).setOnClickListener(new ValueRewardCancelClickListener(this));

        // The content is set after show(), and both cancel routes are disabled, so only the claim
        // and close buttons end the dialog.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
