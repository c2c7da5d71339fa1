package app.listener;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.melletro.wanzhi.activity.HomeSplashActivity;

import app.ad.ClickEyeManager;

/**
 * Runs when the splash has shrunk into the click-eye window: the window is shown and the splash
 * screen closes.
 */
public class ClickEyeFinishCallback implements Runnable {
    public final HomeSplashActivity.ClickEyeListener listener;
    public final CSJSplashAd splashAd;

    public ClickEyeFinishCallback(HomeSplashActivity.ClickEyeListener listener, CSJSplashAd splashAd) {
        this.listener = listener;
        this.splashAd = splashAd;
    }

    @Override
    public void run() {
        ClickEyeManager.getInstance().isClickEyeShown = true;
        Activity activity = listener.activityRef.get();
        if (activity != null) {
            activity.finish();
        }
    }
}
