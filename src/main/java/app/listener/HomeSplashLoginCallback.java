/*
 * Handles the splash screen's login request. On success it stores the returned config as user
 * info, picks a device id to log the SDK in with, and schedules the activity's progress runnable;
 * failure does nothing.
 */
package app.listener;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.activity.HomeSplashActivity;

import app.model.ConfigValues;
import app.net.client.AppUtils;
import app.net.header.ApiCallback;

public class HomeSplashLoginCallback implements ApiCallback {
    public final HomeSplashActivity activity;

    public HomeSplashLoginCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast assumes the request yields ConfigValues; any other type throws
        // ClassCastException before login runs.
        MyApplication.setUserInfo((ConfigValues) data);
        String userId;
        // The id is chosen in order: the OAID if it is set and lacks the zeroed pattern, then the
        // telephony device id if non-empty, then the generic device id.
        if (!TextUtils.isEmpty(MyApplication.oaid) && !MyApplication.oaid.contains("00000000-0000-0000")) {
            userId = MyApplication.oaid;
        } else if (!TextUtils.isEmpty(AppUtils.getTelephonyDeviceId(MyApplication.getInstance()))) {
            userId = AppUtils.getTelephonyDeviceId(MyApplication.getInstance());
        } else {
            userId = AppUtils.getDeviceId(MyApplication.getInstance());
        }
        MyApplication.getSdk().login(userId);
        Log.d(HomeSplashActivity.TAG, "login=============userid:" + userId);
        // new Handler() binds to the calling thread's Looper, so progressRunnable runs on that
        // thread about 30 ms later.
        new Handler().postDelayed(activity.progressRunnable, 30L);
    }

    @Override
    public void onFailure(String code, String desc, String data) {
    }
}
