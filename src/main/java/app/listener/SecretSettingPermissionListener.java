/*
 * Click handler that opens PermissionSettingActivity from SecretSettingActivity with an explicit
 * intent and no extras; the SecretSettingActivity screen is not finished, so it stays below the
 * new screen.
 */
package app.listener;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.melletro.wanzhi.activity.PermissionSettingActivity;
import com.melletro.wanzhi.activity.SecretSettingActivity;

public final class SecretSettingPermissionListener implements View.OnClickListener {
    public final SecretSettingActivity activity;

    public SecretSettingPermissionListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        // The activity serves as both the intent's Context and the launcher.
        Activity that = activity;
        that.startActivity(new Intent(that, PermissionSettingActivity.class));
    }
}
