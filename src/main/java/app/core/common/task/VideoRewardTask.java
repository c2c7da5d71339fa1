/*
 * Loads a reward video with the reward ad id from AppPrefs and shows it on the activity as soon as
 * it loads. The verify callback stores its result in rewarded, and the close callback reads that
 * flag to call success or onError. callback must therefore be set before execute. showTip only
 * creates a CountdownDialog.
 */
package app.core.common.task;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import app.callback.ResultCallback;
import app.network.monitor.AppPrefs;
import app.ui.dialog.CountdownDialog;

/**
 * Plays one reward video: success when the video was watched through and its reward verified,
 * onError when it failed to load or was closed early.
 */
public class VideoRewardTask {
    public final Activity activity;
    public ResultCallback callback;
    /**
     * Starts false, so a video closed before any verify callback ends in onError.
     */
    public boolean rewarded = false;

    public VideoRewardTask(Activity activity) {
        this.activity = activity;
    }

    public void execute() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppPrefs.getAdConfig(activity).rewardId).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure reports onError at once, and no video is shown.
                callback.onError();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify) {
                        // Keeps the latest verify result; false here leads to onError when the
                        // video closes.
                        rewarded = rewardVerify;
                    }

                    @Override
                    public void onAdClose() {
                        // The outcome is decided at close, not at verify, so the callback fires
                        // once the user has left the video.
                        if (rewarded) {
                            callback.success();
                        } else {
                            callback.onError();
                        }
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    /**
     * The one-time hint after the first video: a dialog that closes itself.
     */
    public void showTip() {
        new CountdownDialog(activity);
    }
}
