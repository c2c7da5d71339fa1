package app.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.melletro.wanzhi.activity.PermissionSettingActivity;

/**
 * A permission row's icon: opens the app's settings page, where the user grants or takes back
 * the permission; the list is read again on return.
 */
public class PermissionCheckListener implements View.OnClickListener {
    public final PermissionSettingActivity.PermissionInfoAdapter adapter;

    public PermissionCheckListener(PermissionSettingActivity.PermissionInfoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        PermissionSettingActivity activity = (PermissionSettingActivity) adapter.mContext;
        activity.settingLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
