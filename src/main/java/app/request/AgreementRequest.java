package app.request;

import android.content.Context;

import app.callback.ResultCallback;

/**
 * Records that the user agreed to the user agreement and privacy policy ("agree" in the prefs).
 */
public class AgreementRequest {
    public final Context context;
    public ResultCallback callback;

    public AgreementRequest(Context context) {
        this.context = context;
    }

    public void execute() {
        boolean saved = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit()
                .putBoolean("agree", true).commit();
        if (saved) {
            callback.success();
        } else {
            callback.onError();
        }
    }
}
