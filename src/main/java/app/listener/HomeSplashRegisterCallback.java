/*
 * Receives the register result for the splash screen: success is only logged, while failure is
 * logged with its message and also shows a toast on the activity.
 */
package app.listener;

import android.util.Log;

import cn.gravity.android.RegisterCallback;

import com.melletro.wanzhi.activity.HomeSplashActivity;

import app.net.client.AppUtils;

import org.json.JSONObject;

public class HomeSplashRegisterCallback implements RegisterCallback {
    public final HomeSplashActivity activity;

    public HomeSplashRegisterCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailed(String msg, JSONObject response) {
        Log.d(HomeSplashActivity.TAG, "register=============failed " + msg);
        AppUtils.showToast(activity, "");
    }

    @Override
    public void onSuccess(JSONObject response, JSONObject originResponse) {
        Log.d(HomeSplashActivity.TAG, "register=============success");
    }
}
