/*
 * Builds and shows a full-width confirmation dialog that asks whether to clear all ping history.
 * The confirm button is wired to ClearHistoryClickListener, which wipes both the stored and the
 * shown history. The cancel button goes to CancelHistoryClickListener, which only closes the
 * dialog. Both listeners reach the activity through the callback given here, and each casts it to
 * the activity's handler, so it must be that type.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.melletro.wanzhi.R;

public class ClearHistoryDialog {

    public Dialog dialog;
    public Context context;
    /**
     * Held only so the two button listeners can reach the activity; this class never calls it.
     */
    public ClearHistoryCallback callback;
    public View contentView;
    public Button cancelButton;
    public Button confirmButton;

    public interface ClearHistoryCallback {
    }

    public ClearHistoryDialog(Context context, String title, ClearHistoryCallback callback) {
        this.callback = callback;
        this.context = context;
        dialog = new Dialog(this.context, R.style.notitle_theme);
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_clear_history, null);

        TextView contentText = contentView.findViewById(R.id.text_history_content_text);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A MATCH_PARENT width with zero decor padding makes the dialog as wide as the screen.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;

        window.setAttributes(attributes);

        TextView content = contentView.findViewById(R.id.text_history_content);
        cancelButton = contentView.findViewById(R.id.text_history_content_cancel);
        confirmButton = contentView.findViewById(R.id.text_history_content_confirm);

        // The message is fixed; the title argument is not shown.
        if (!TextUtils.isEmpty("确定清除所有Ping历史记录吗？")) {
            content.setText("确定清除所有Ping历史记录吗？");
        }
        // Both listeners keep this dialog so they can dismiss it and read its callback.
        confirmButton.setOnClickListener(new ClearHistoryClickListener(this));
        cancelButton.setOnClickListener(new CancelHistoryClickListener(this));

        // The content view is set after show(), and setCanceledOnTouchOutside(true) runs last, so
        // a touch outside the dialog can close it.
        dialog.show();
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
    }
}
