/*
 * Shows the user's balance as progress toward 100 and offers a claim button. The balance comes
 * from the app's shared user info, read once for each of the percentage text, the amount left to
 * 100 and the progress bar. Claim goes through ProgressRewardClaimClickListener, which checks
 * remainingCount, while the left button just closes the dialog.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.R;

import app.callback.ActionCallback;
import app.network.monitor.AppPrefs;
import app.network.monitor.MathUtils;

public class ProgressRewardDialog {

    public Dialog dialog;
    public Context context;
    public View contentView;
    public ActionCallback callback;
    /**
     * Today's remaining rewards as passed in; the claim listener refuses the claim when this is 0
     * or below.
     */
    public int remainingCount;

    public ProgressRewardDialog(Context context, int remainingCount, ActionCallback callback) {
        this.remainingCount = remainingCount;
        this.callback = callback;
        this.context = context;
        dialog = new Dialog(this.context, R.style.notitle_theme);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_reward_prgrass, null);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        TextView progressPercentage = contentView.findViewById(R.id.progress_percentage);
        TextView remainingMoney = contentView.findViewById(R.id.remaining_money);
        ProgressBar progressBar = contentView.findViewById(R.id.progress_bar);
        ImageView topGuide = contentView.findViewById(R.id.top_guide);

        // A "value" switch of 1 in the saved config hides the guide; 0, or none saved, keeps it.
        if (AppPrefs.getAppConfig(this.context).getIntValue() == 1) {
            topGuide.setVisibility(View.GONE);
        }

        // The raw double is shown as text, so 0.5 appears as "0.5" and 0 as "0.0".
        progressPercentage.setText(MyApplication.getUserInfo().getDoubleValue()+"");
        // The label is 100 minus the balance, computed by MathUtils.subtract; for a balance of
        // 37.5, that is 100 - 37.5 = 62.5.
        remainingMoney.setText(MathUtils.subtract(100.0, MyApplication.getUserInfo().getDoubleValue()) + "元");
        // The balance is scaled by 100 and the int cast drops the fraction, so 0.375 gives 37.
        progressBar.setProgress((int) (MyApplication.getUserInfo().getDoubleValue() * 100));

        contentView.findViewById(R.id.rl_claim).setOnClickListener(new ProgressRewardClaimClickListener(this));
        contentView.findViewById(R.id.btn_left).setOnClickListener(new ProgressRewardCancelClickListener(this));

        // The content is set after show(), and back and outside touches are disabled, so only the
        // two buttons close the dialog.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
