/*
 * On success, copies the new money and remainingCount from the VersionBean into the shared user
 * info and refreshes the activity's balance. It then opens a ValueRewardDialog with the reward and
 * the remaining count. On failure, it toasts the server's description, or does nothing when that
 * is empty.
 */
package app.core.common.listener;

import android.text.TextUtils;

import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.activity.VideoWithdrawActivity;

import app.listener.VideoWithdrawRewardListener;
import app.model.ConfigValues;
import app.model.VersionBean;
import app.net.client.AppUtils;
import app.net.header.ApiCallback;
import app.ui.dialog.ValueRewardDialog;

/**
 * The server's answer to a watched reward video: the user's new balance and count go on screen,
 * and the reward is shown.
 */
public class VersionCallback implements ApiCallback {
    public final VideoWithdrawActivity activity;

    public VersionCallback(VideoWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object data) {
        VersionBean bean = (VersionBean) data;
        // The user info is updated before updateMoneyView, so the view reads the new balance.
        ConfigValues user = MyApplication.getUserInfo();
        user.money = bean.money;
        user.remainingCount = bean.remainingCount;
        activity.updateMoneyView();
        new ValueRewardDialog(activity, bean.reward, bean.remainingCount, new VideoWithdrawRewardListener(activity));
    }

    @Override
    public void onFailure(String code, String desc, String data) {
        if (!TextUtils.isEmpty(desc)) {
            AppUtils.showToast(activity, desc);
        }
    }
}
