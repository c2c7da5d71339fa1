/*
 * Shows a reward offer with the amount left to reach 100 and two choices. Claim goes to
 * RewardClaimClickListener, which allows it only while remainingCount is above 0 and then calls
 * onStart. Cancel goes to RewardCancelClickListener, which calls onStop. Both listeners null-check
 * the callback, so a null callback is allowed.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.R;

import app.callback.ActionCallback;
import app.network.monitor.MathUtils;

public class RewardDialog {

    public Dialog dialog;
    public Context context;
    public ActionCallback callback;
    /**
     * Today's remaining rewards; only the claim listener reads this value.
     */
    public int remainingCount;
    public View contentView;

    public RewardDialog(Context context, int remainingCount, ActionCallback callback) {
        this.remainingCount = remainingCount;
        this.callback = callback;
        this.context = context;
        dialog = new Dialog(this.context, R.style.notitle_theme);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_reward, null);
        Window window = dialog.getWindow();
        // Zero decor padding and a MATCH_PARENT width make the dialog span the screen.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);

        TextView remainingMoney = contentView.findViewById(R.id.remaining_money);
        // The label is 100 minus the user value, via subtract; a value of 0 gives 100.
        remainingMoney.setText(MathUtils.subtract(100.0, MyApplication.getUserInfo().getDoubleValue()) + "元");

        contentView.findViewById(R.id.btn_right).setOnClickListener(new RewardClaimClickListener(this));
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new RewardCancelClickListener(this));

        // The content is set after show(), and both cancel routes are off, so the dialog closes
        // only through its buttons.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
}
