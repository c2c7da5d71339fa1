/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which can not be had here: only the members the app calls. Its splash ad shows a plain view, then reports show and close. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

/**
 * A splash ad: a plain full-size view that reports its show at once and closes itself (close
 * type 3, its countdown over) after DURATION_MS.
 */
public class CSJSplashAd {
    public static final long DURATION_MS = 3000;
    public final AdSlot slot;
    public final TextView view;
    public SplashAdListener adListener;
    public TTAppDownloadListener downloadListener;
    public SplashCardListener cardListener;
    public SplashClickEyeListener clickEyeListener;

    public CSJSplashAd(Context context, AdSlot slot) {
        this.slot = slot;
        view = new TextView(context);
        view.setText("广告");
        view.setTextSize(32);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.DKGRAY);
        view.setGravity(Gravity.CENTER);
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public interface SplashClickEyeListener {
        void onSplashClickEyeReadyToShow(CSJSplashAd ad);

        void onSplashClickEyeClick();

        void onSplashClickEyeClose();
    }

    public interface SplashCardListener {
        void onSplashCardReadyToShow(CSJSplashAd ad);

        void onSplashCardClick();

        void onSplashCardClose();
    }

    public void showSplashView(ViewGroup container) {
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> {
            if (adListener != null) {
                adListener.onSplashAdShow(this);
            }
        });
        handler.postDelayed(() -> {
            if (adListener != null) {
                adListener.onSplashAdClose(this, 3);
            }
        }, DURATION_MS);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        adListener = listener;
        view.setOnClickListener(v -> listener.onSplashAdClick(this));
    }

    public int getInteractionType() {
        return 2;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }

    public View getSplashView() {
        return view;
    }

    public void setSplashCardListener(SplashCardListener listener) {
        cardListener = listener;
    }

    public void setSplashClickEyeListener(SplashClickEyeListener listener) {
        clickEyeListener = listener;
    }

    /**
     * No click-eye size of its own: the app's default size applies.
     */
    public int[] getSplashClickEyeSizeToDp() {
        return null;
    }

    /**
     * No mediation here, so there is no eCPM to report.
     */
    public MediationSplashManager getMediationManager() {
        return null;
    }
}
