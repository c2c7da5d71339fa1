/*
 * Handles the OAID lookup for the splash screen. Both outcomes run the same steps: initSdk only
 * while AppPrefs.isAgreed is false, then initTrack. The only difference is that success first
 * stores the OAID in MyApplication.
 */
package app.listener;

import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.activity.HomeSplashActivity;

import app.network.monitor.AppPrefs;
import app.util.OaidCallback;

public class HomeSplashOaidCallback implements OaidCallback {
    public final HomeSplashActivity activity;

    public HomeSplashOaidCallback(HomeSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOAIDGetComplete(String oaid) {
        // Stored before initSdk and initTrack run, so both can read the new value.
        MyApplication.oaid = oaid;
        if (!AppPrefs.isAgreed(activity)) {
            HomeSplashActivity.initSdk(activity);
        }
        HomeSplashActivity.initTrack(activity);
    }

    @Override
    public void onOAIDGetError(Exception exception) {
        // On error MyApplication.oaid keeps its previous value.
        if (!AppPrefs.isAgreed(activity)) {
            HomeSplashActivity.initSdk(activity);
        }
        HomeSplashActivity.initTrack(activity);
    }
}
