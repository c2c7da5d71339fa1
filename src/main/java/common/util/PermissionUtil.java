package common.util;

import android.Manifest;
import android.app.Activity;

import androidx.core.app.ActivityCompat;

import app.util.OaidCallback;
import oaid.OaidProvider;

/**
 * Asks the start-up permissions (request code 0, answered in the activity's
 * onRequestPermissionsResult) and reads the OAID for the callback.
 */
public class PermissionUtil {
    public static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE};

    public static void requestPermissions(Activity activity, OaidCallback callback) {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
        OaidProvider.getOaid(activity.getApplicationContext(), (oaid, error) -> {
            if (error == null) {
                callback.onOAIDGetComplete(oaid);
            } else {
                callback.onOAIDGetError(error);
            }
        });
    }
}
