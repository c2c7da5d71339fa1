/*
 * Requests one native express ad through TTAdSdk, sized to the frame's current width with a height
 * of 0. Once it loads, the ad becomes the frame's only child. The ad id comes from AppPrefs' ad
 * config, and the loaded ad is kept in nativeAd. A load error leaves the frame as it was.
 */
package app.ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import app.network.monitor.AppPrefs;

/**
 * Shows a native ad in a frame of a tab; the frame stays empty when no ad loads.
 */
public class NativeAdHelper {
    public final Activity activity;
    public TTNativeExpressAd nativeAd;

    public NativeAdHelper(Activity activity) {
        this.activity = activity;
    }

    public void show(FrameLayout frameLayout) {
        // The width is read at call time and is 0 before the frame has been laid out.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppPrefs.getAdConfig(activity).nativeId)
                .setExpressViewAcceptedSize(frameLayout.getWidth(), 0).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Skips an empty result and any result that arrives after the activity began
                // finishing.
                if (ads == null || ads.isEmpty() || activity.isFinishing()) {
                    return;
                }
                nativeAd = ads.get(0);
                // Clears the frame's old content, so repeated show calls leave one ad.
                frameLayout.removeAllViews();
                frameLayout.addView(nativeAd.getExpressAdView());
            }
        });
    }
}
