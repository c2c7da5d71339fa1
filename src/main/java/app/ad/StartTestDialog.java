package app.ad;

import android.content.Context;

import com.melletro.wanzhi.R;

import app.callback.ResultCallback;
import app.dialog.ConfirmDialog;

/**
 * Asks before the speed test starts: 开始 reports success, 取消 an error.
 */
public class StartTestDialog extends ConfirmDialog {
    public StartTestDialog(Context context) {
        super(context);
        layoutId = R.layout.dialog_start_test;
    }

    public void setCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
