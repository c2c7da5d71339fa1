/*
 * Click handler that finishes the SecretSettingActivity it holds; the clicked view is ignored.
 */
package app.listener;

import android.view.View;

import com.melletro.wanzhi.activity.SecretSettingActivity;

public final class SecretSettingCloseListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    public SecretSettingCloseListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
