/*
 * Pairs the splash screen's ad-load callback with a loaded splash ad as a
 * SplashAdHelper.SplashAdListener; it only stores the two values, and this class defines no
 * methods of its own.
 */
package app.listener;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.melletro.wanzhi.activity.HomeSplashActivity;

import app.ad.SplashAdHelper;

public class SplashAdLoadListener implements SplashAdHelper.SplashAdListener {
    public final HomeSplashActivity.SplashAdLoadCallback loadCallback;
    public final CSJSplashAd ad;

    public SplashAdLoadListener(HomeSplashActivity.SplashAdLoadCallback loadCallback, CSJSplashAd ad) {
        this.loadCallback = loadCallback;
        this.ad = ad;
    }

}
