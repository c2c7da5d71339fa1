/*
 * Click handler that closes the permission settings screen by finishing the activity it was built
 * with; the clicked view is not read.
 */
package app.listener;

import android.view.View;

import com.melletro.wanzhi.activity.PermissionSettingActivity;

public final class PermissionSettingCloseListener implements View.OnClickListener {
    public final PermissionSettingActivity activity;

    public PermissionSettingCloseListener(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
