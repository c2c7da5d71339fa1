/*
 * ActionCallback for VideoWithdrawActivity: onStart calls the activity's onAdFinished, and onStop
 * does nothing.
 */
package app.listener;

import com.melletro.wanzhi.activity.VideoWithdrawActivity;

import app.callback.ActionCallback;

public class VideoWithdrawRetryListener implements ActionCallback {
    public final VideoWithdrawActivity activity;

    public VideoWithdrawRetryListener(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        activity.onAdFinished();
    }

    @Override
    public void onStop() {
    }
}
