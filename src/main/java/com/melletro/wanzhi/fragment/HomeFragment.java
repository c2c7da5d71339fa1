/*
 * Runs the home screen: a gauge made of an ArcProgressBar, a rotating marker and a number, a
 * start/stop toggle for a speed test run by TrafficSpeedMonitor, shortcut tiles that open tool
 * activities, a reward image and a native ad. onCreateView binds the views, registers with
 * EventBus, creates the monitor whose reports move the gauge, calls enterHome and shows the ad.
 * onDestroy undoes the binding, the registration, the test and the ad. clickView debounces taps
 * and checks permissions before dispatching by view id.
 */
package com.melletro.wanzhi.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsalix.weatherlib.R;
import com.melletro.wanzhi.MainActivity;
import com.melletro.wanzhi.activity.PhoneDetailsActivity;
import com.melletro.wanzhi.activity.QueryPhoneActivity;
import com.melletro.wanzhi.activity.TestNoiceActivity;
import com.melletro.wanzhi.activity.TestPingActivity;
import com.melletro.wanzhi.activity.TrafficListenerActivity;
import com.melletro.wanzhi.activity.VideoWithdrawActivity;
import com.melletro.wanzhi.activity.WifiConnectDeviceTestActivity;
import com.melletro.wanzhi.activity.WifiHealthTestActivity;
import com.melletro.wanzhi.activity.WifiRepairActivity;
import com.melletro.wanzhi.activity.WifiTestActivity;
import com.melletro.wanzhi.widget.ArcProgressBar;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.model.PingStats;
import app.model.TimeRange;
import app.callback.ItemSelectListener;
import app.callback.ResultCallback;
import app.net.diag.TrafficSpeedMonitor;
import app.network.ServiceApiClient;
import app.network.monitor.AppPrefs;
import app.util.AppUtilKt;

import app.ad.NativeAdHelper;
import app.ad.StartTestDialog;

public class HomeFragment extends Fragment {

    public Unbinder unbinder;

    @BindView(R.id.progressBar)
    public ArcProgressBar progressBar;

    @BindView(R.id.makerView)
    public View makerView;

    @BindView(R.id.tv_result)
    public TextView tv_result;

    @BindView(R.id.tv_start)
    public TextView tv_start;

    @BindView(R.id.img_hundredReward)
    public ImageView img_hundredReward;

    @BindView(R.id.frameLayout)
    public FrameLayout frameLayout;

    /**
     * Created in onCreateView; each TimeRange it reports moves the gauge, and clickView starts and
     * stops it.
     */
    public TrafficSpeedMonitor testRunner;

    public NativeAdHelper nativeAdHelper;

    public boolean isCreate = false;
    /**
     * Base value for the gauge, replaced in onCreateView by a random value from 10 to 39.
     */
    public int progress = 20;

    //是否正在测试
    public boolean isTesting = false;

    //防止连续点击事件
    public long clickTime = 0L;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, null);

        unbinder = ButterKnife.bind(this, view);

        // Paired with unregister in onDestroy; register relies on the @Subscribe method below.
        EventBus.getDefault().register(this);

        isCreate = true;

        progress = new Random().nextInt(30) + 10;

        testRunner = new TrafficSpeedMonitor(getActivity(), new ItemSelectListener() {
            @Override
            public void onSelect(TimeRange item) {
                // Each report draws a fresh offset of 0 to 19 on top of the base, so the gauge
                // moves between progress and progress + 19; with a base of 25 it lands between 25
                // and 44.
                int pg = progress + new Random().nextInt(20);
                updateProgress(pg);
            }
        });

        // Starts the gauge at zero, which puts the marker at 37 degrees.
        updateProgress(0);

        String appSound = AppPrefs.getAppConfig(getActivity()).getAppSound();
        // An empty appSound counts as 0 and shows the reward image, any other number hides it, and
        // text that is not an integer makes Integer.parseInt throw NumberFormatException.
        img_hundredReward.setVisibility((TextUtils.isEmpty(appSound) ? 0 : Integer.parseInt(appSound)) != 0 ? View.GONE : View.VISIBLE);
        AppUtilKt.enqueueTyped(ServiceApiClient.getApi().enterHome(), null, null);

        nativeAdHelper = new NativeAdHelper(getActivity());
        nativeAdHelper.show(frameLayout);

        return view;
    }

    public final void updateProgress(int progr) {
        progressBar.setProgress(progr);
        // Maps progress onto a 280-degree arc starting at 37, using integer division: 0 gives 37,
        // 50 gives 140 + 37 = 177, and 33 gives 9240 / 100 = 92, so 129.
        makerView.setRotation(progr * 280 / 100 + 40 - 3);
        tv_result.setText(progr + "");
    }

    @OnClick({R.id.rl_zongheceshi,
            R.id.img_hundredReward,
            R.id.rl_yangshengjiankang,
            R.id.rl_xinyang,
            R.id.rl_wenhua,
            R.id.rl_shiyeganqing,
            R.id.rl_renji,
            R.id.rl_qingganguanxi,
            R.id.rl_qianneng,
            R.id.rl_jingji,
            R.id.rl_caiyun
    })
    public void clickView(View view) {

        // Taps within 1000 ms of the last accepted tap are dropped, and clickTime advances only
        // past this check, so a burst of taps yields at most one action per second.
        if (System.currentTimeMillis() - clickTime < 1000) {
            return;
        }

        // If either permission is missing, the request and the toast are shown, but the tap still
        // goes on to the switch below.
        if (getActivity().checkSelfPermission("android.permission.ACCESS_WIFI_STATE") != PackageManager.PERMISSION_GRANTED
                || getActivity().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            getActivity().requestPermissions(new String[]{"android.permission.ACCESS_WIFI_STATE", "android.permission.ACCESS_FINE_LOCATION"}, 1);
            Toast.makeText(getActivity(), "请设置授权使用获取WIFI状态权限", Toast.LENGTH_LONG).show();
        }

        clickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.rl_zongheceshi:

                isTesting = !isTesting;
                if (isTesting) {
                    //true 开启测试
                    StartTestDialog startTestDialog = new StartTestDialog(getActivity());
                    // The error and success outcomes both start the monitor with the same label,
                    // so the test starts whichever way the dialog ends.
                    startTestDialog.setCallback(new ResultCallback() {
                        @Override
                        public void onError() {
                            tv_start.setText("停止测试");
                            testRunner.start();
                        }

                        @Override
                        public void success() {
                            tv_start.setText("停止测试");
                            testRunner.start();
                        }
                    });
                    startTestDialog.showDialog();
                } else {
                    // Stopping resets the gauge to zero, tells the monitor to stop, and puts the
                    // start label back.
                    tv_start.setText("开始测试");
                    updateProgress(0);
                    testRunner.setRunning(false);
                }

                break;
            case R.id.img_hundredReward:

                startActivity(new Intent(getActivity(), VideoWithdrawActivity.class));
                break;
            case R.id.rl_qingganguanxi:
                //噪音检测
                startActivity(new Intent(getActivity(), TestNoiceActivity.class));
                break;
            case R.id.rl_jingji:
                //wifi全面体检
                startActivity(new Intent(getActivity(), WifiHealthTestActivity.class));

                break;
            case R.id.rl_qianneng:
                //延时测试
                startActivity(new Intent(getActivity(), TestPingActivity.class));
                break;
            case R.id.rl_renji:
                //手机详情
                PhoneDetailsActivity.start(getActivity(), ((MainActivity) getActivity()).phoneInfo);
                break;
            case R.id.rl_wenhua:
                //wifi修复
                startActivity(new Intent(getActivity(), WifiRepairActivity.class));
                break;
            case R.id.rl_yangshengjiankang:
                //wifi测试
                startActivity(new Intent(getActivity(), WifiTestActivity.class));
                break;
            case R.id.rl_xinyang:
                //wifi链接设备
                startActivity(new Intent(getActivity(), WifiConnectDeviceTestActivity.class));
                break;
            case R.id.rl_shiyeganqing:
                startActivity(new Intent(getActivity(), QueryPhoneActivity.class));
                break;
            case R.id.rl_caiyun:
                //流量监控
                startActivity(new Intent(getActivity(), TrafficListenerActivity.class));
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        // A speed test still running stops, and its pending updates to the unbound views go.
        testRunner.setRunning(false);
        testRunner.handler.removeCallbacksAndMessages(null);
        // Both the helper and its nativeAd are checked for null before destroy is called.
        if (nativeAdHelper != null) {
            if (nativeAdHelper.nativeAd != null) {
                nativeAdHelper.nativeAd.destroy();
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only logs the two flags; visibility changes do not pause or resume the test.
        System.out.println("isCreate=====" + isCreate + "hidden===========" + hidden);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PingStats thrSpeed) {
    }

    @Override
    public void onResume() {
        super.onResume();

    }


}
