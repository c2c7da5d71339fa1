/*
 * Shows the user's reward balance and remaining reward count, and starts reward tasks from a tap,
 * the back dialog or a finished ad. On open it sets up two grid adapters, enqueues three API calls
 * whose callbacks receive this activity, animates the balance and immediately runs
 * requestWithdraw. requestWithdraw uses the requesting flag and lastClickTime to keep
 * VideoRewardTask runs from overlapping. Its callback clears the flag and shows a tip after the
 * first completion only. Back presses never close the screen directly; they open a RewardDialog
 * whose stop action finishes it.
 */
package com.melletro.wanzhi.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;
import com.melletro.wanzhi.widget.MyCountNumberView;

import java.util.ArrayList;

import app.text.builder.support.StringHelper;
import app.listener.VideoWithdrawRetryListener;
import app.listener.VideoWithdrawRecordsCallback;
import app.listener.VideoWithdrawListCallback;
import app.core.common.listener.VideoWithdrawInfoCallback;
import app.core.common.listener.VersionCallback;
import app.core.common.task.VideoRewardTask;
import app.adapter.RewardAdapter;
import app.adapter.SignInAdapter;
import app.model.WidgetBean;
import app.model.UnitBean;
import app.model.ReserveBean;
import app.model.VersionBean;
import app.ui.dialog.RewardDialog;
import app.ui.dialog.ProgressRewardDialog;
import app.callback.ActionCallback;
import app.callback.ResultCallback;
import app.network.ServiceApiClient;
import app.network.monitor.AppPrefs;
import app.net.client.AppUtils;
import app.network.monitor.MathUtils;
import app.util.AppUtilKt;

public class VideoWithdrawActivity extends BaseActivity {
    public static final int DEFAULT_COUNT = 0;
    public RewardAdapter recordAdapter;

    @BindView(R.id.gv_days)
    public GridView gv_days;

    @BindView(R.id.gv_records)
    public GridView gv_records;

    @BindView(R.id.img_play)
    public ImageView img_play;

    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.tv_money)
    public MyCountNumberView tv_money;

    @BindView(R.id.tv_noRecordTip)
    public TextView tv_noRecordTip;

    @BindView(R.id.tv_seeSubTime)
    public TextView tv_seeSubTime;

    @BindView(R.id.tv_subDay)
    public TextView tv_subDay;

    @BindView(R.id.tv_subMoney)
    public TextView tv_subMoney;

    @BindView(R.id.viewFlipper)
    public ViewFlipper viewFlipper;

    public SignInAdapter dayAdapter;
    public ArrayList<WidgetBean> dayItems = new ArrayList<>();
    public ArrayList<UnitBean> recordItems = new ArrayList<>();
    public ArrayList<ReserveBean> rewardItems = new ArrayList<>();
    /**
     * Cached copy of the user's remaining count, refreshed in initView and updateMoneyView and
     * handed to both dialogs; the withdraw tap reads the live count from user info instead.
     */
    public int rewardCount = DEFAULT_COUNT;
    /**
     * Stays true until the first reward task completes, with success or error, so the tip shows at
     * most once per screen instance.
     */
    public boolean tipPending = true;
    /**
     * Time of the latest requestWithdraw call, stamped even when that call is dropped.
     */
    public long lastClickTime = DEFAULT_COUNT;
    public boolean requesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_withdraw;
    }

    @Override
    public void initView() {
        this.dayAdapter = new SignInAdapter(this);
        this.gv_days.setAdapter(this.dayAdapter);
        this.recordAdapter = new RewardAdapter(this);
        this.gv_records.setAdapter(this.recordAdapter);
        updateMoneyView();
        AppUtilKt.enqueueCall(ServiceApiClient.getApi().getSignList(), new VideoWithdrawRecordsCallback(this));
        AppUtilKt.enqueueCall(ServiceApiClient.getApi().getMakeMoneyRecord(), new VideoWithdrawListCallback(this));
        VideoWithdrawInfoCallback videoWithdrawInfoCallback = new VideoWithdrawInfoCallback(this);
        AppUtilKt.enqueueCall(ServiceApiClient.getApi().getBulletScreens(), videoWithdrawInfoCallback);
        this.enabled = false;
        this.rewardCount = MyApplication.getUserInfo().getRemainingCount();
        // A reward task starts as soon as the screen opens, behind the same guard as a tap.
        requestWithdraw();
        // With audit status 1 in the stored app config, the play icon is hidden (8 is View.GONE).
        if (AppPrefs.getAppConfig(this).getAuditStatus() == 1) {
            this.img_play.setVisibility(8);
        }
    }

    /**
     * Animates the balance view after a 1 s delay, from the number it shows now (0 when empty) to
     * the user's money. It then sets the shortfall text, progress bar and remaining count from the
     * same user info.
     */
    public final void updateMoneyView() {
        double result = TextUtils.isEmpty(this.tv_money.getText().toString()) ? 0.0d : Double.parseDouble(this.tv_money.getText().toString());
        MyCountNumberView myCountNumberView = this.tv_money;
        float fFrom = (float) result;
        float fTo = (float) MyApplication.getUserInfo().getMoney();
        myCountNumberView.format = TextUtils.isEmpty("%1$01.2f") ? "%1$01.0f" : "%1$01.2f";
        ObjectAnimator animator = ObjectAnimator.ofFloat(myCountNumberView, "number", fFrom, fTo);
        animator.setDuration(myCountNumberView.animDuration);
        animator.setStartDelay(1000L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        // The amount still needed is MathUtils.subtract(100.0, money), so a balance of 37.5 gives
        // subtract(100.0, 37.5) between the two text pieces.
        this.tv_subMoney.setText(StringHelper.newBuilder("仅差").append(MathUtils.subtract(100.0d, MyApplication.getUserInfo().getMoney())).append("元即可提现").toString());
        // The shortfall line is hidden at exactly 0 and exactly 100; any other balance shows it,
        // including one above 100.
        if (MyApplication.getUserInfo().getMoney() != 0.0d && MyApplication.getUserInfo().getMoney() != 100.0d) {
            this.tv_subMoney.setVisibility(0);
        } else {
            this.tv_subMoney.setVisibility(8);
        }
        // Progress is the balance in hundredths, truncated: 37.456 gives 3745.
        this.progressBar.setProgress((int) (MyApplication.getUserInfo().getMoney() * 100.0d));
        this.tv_seeSubTime.setText("" + MyApplication.getUserInfo().getRemainingCount());
        this.rewardCount = MyApplication.getUserInfo().getRemainingCount();
    }

    /**
     * Drops a call while a request is marked running, but only within 3 s of the previous call,
     * and each dropped call restamps lastClickTime. Example: a task starts at t=0. A tap at 2000
     * is dropped and stamps 2000. A tap at 4000 sees 2000 ms elapsed and is dropped. A tap at 7500
     * sees 3500 ms, clears the flag and starts a new task even if the first has not finished.
     */
    public final void requestWithdraw() {
        // A request still marked as running after 3 seconds is treated as finished
        if (System.currentTimeMillis() - this.lastClickTime > 3000) {
            this.requesting = false;
        }
        this.lastClickTime = System.currentTimeMillis();
        if (this.requesting) {
            return;
        }
        this.requesting = true;
        VideoRewardTask task = new VideoRewardTask(this);
        // Both outcomes clear requesting and show the tip once; only success also enqueues the ad
        // report request with a VersionCallback.
        task.callback = new ResultCallback() {
            @Override
            public void success() {
                VideoWithdrawActivity videoWithdrawActivity = VideoWithdrawActivity.this;
                VersionCallback versionCallback = new VersionCallback(videoWithdrawActivity);
                AppUtilKt.enqueueTyped(ServiceApiClient.getApi().getAdReport(), versionCallback, VersionBean.class);
                videoWithdrawActivity.requesting = false;
                if (videoWithdrawActivity.tipPending) {
                    new VideoRewardTask(videoWithdrawActivity).showTip();
                }
                VideoWithdrawActivity.this.tipPending = false;
            }

            @Override
            public void onError() {
                VideoWithdrawActivity videoWithdrawActivity = VideoWithdrawActivity.this;
                videoWithdrawActivity.requesting = false;
                if (videoWithdrawActivity.tipPending) {
                    new VideoRewardTask(videoWithdrawActivity).showTip();
                }
                VideoWithdrawActivity.this.tipPending = false;
            }
        };
        task.execute();
    }

    /**
     * A withdraw tap with a live remaining count of 0 shows a toast instead of starting a task.
     * Share opens a ProgressRewardDialog with the cached rewardCount.
     */
    @OnClick({R.id.img_back, R.id.vw_withdraw, R.id.vw_share, R.id.vw_rule})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.img_back /* R.id.flip */:
                onBackPressed();
                break;
            case R.id.vw_rule:
                startActivity(new Intent(this, WithdrawRuleActivity.class));
                break;
            case R.id.vw_share:
                new ProgressRewardDialog(this, this.rewardCount, new VideoWithdrawRetryListener(this));
                break;
            case R.id.vw_withdraw:
                if (MyApplication.getUserInfo().getRemainingCount() == 0) {
                    AppUtils.showToast(this, "今天的奖励次数已用完，请明天再来哦~");
                    break;
                } else {
                    requestWithdraw();
                    break;
                }
        }
    }

    /**
     * Does not call super, so the screen closes only through the dialog's onStop; onStart runs
     * another reward request behind the same guard.
     */
    @Override
    public void onBackPressed() {
        new RewardDialog(this, this.rewardCount, new ActionCallback() {
            @Override
            public void onStart() {
                VideoWithdrawActivity.this.requestWithdraw();
            }

            @Override
            public void onStop() {
                VideoWithdrawActivity.this.finish();
            }
        });
    }

    /**
     * A claim in a reward dialog: the reward video runs again.
     */
    public void onAdFinished() {
        // Goes through requestWithdraw, so it is dropped while an earlier request is still marked
        // running inside the 3-second window.
        requestWithdraw();
    }

    /**
     * Key code 4 is KeyEvent.KEYCODE_BACK; that key shows the dialog here without reaching
     * super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == 4) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
