package app.ad;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melletro.wanzhi.R;

import app.callback.ResultCallback;

/**
 * Asks before the speed test starts: 开始 reports success, closing it any other way reports an
 * error.
 */
public class StartTestDialog {
    public final Context context;
    public ResultCallback callback;
    public Dialog dialog;
    public boolean started = false;

    public StartTestDialog(Context context) {
        this.context = context;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }

    public void showDialog() {
        dialog = new Dialog(context, R.style.notitle_theme);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_start_test, null);
        contentView.findViewById(R.id.btn_right).setOnClickListener(v -> {
            started = true;
            dialog.dismiss();
        });
        dialog.setOnDismissListener(d -> {
            if (callback == null) {
                return;
            }
            if (started) {
                callback.success();
            } else {
                callback.onError();
            }
        });
        dialog.show();
        dialog.setContentView(contentView);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(attributes);
    }
}
