/*
 * Shows the "mine" settings page. On view creation it binds views, registers for EventBus, shows
 * the stored push setting on the switch icon, starts a user-info fetch and places a native ad.
 * User info is fetched again on every resume and whenever the fragment is shown after being
 * hidden. Menu taps go through clickMenu, which throttles them and then either opens another
 * screen or toggles the push setting and writes it to shared preferences. onDestroy releases the
 * bindings and the EventBus registration.
 */
package com.melletro.wanzhi.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsalix.weatherlib.R;
import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.activity.AboutUsActivity;
import com.melletro.wanzhi.activity.SuggestionActivity;
import com.melletro.wanzhi.activity.WebViewActivity;

import app.model.ConfigValues;
import app.model.MessageBean;
import app.net.header.ApiCallback;
import app.network.monitor.AppPrefs;
import app.ad.NativeAdHelper;
import app.util.AppUtilKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends Fragment {

    @BindView(R.id.img_switch)
    public ImageView img_switch;
    public Unbinder unbinder;

    /**
     * Set once the view exists. onHiddenChanged checks it so a visibility change before
     * onCreateView cannot trigger a refresh.
     */
    public boolean isCreated = false;
    /**
     * true 是open ,
     * false 是close
     */
    public boolean switchOn = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(R.layout.fragment_mine, null);
        unbinder = ButterKnife.bind(this, inflaterView);
        isCreated = true;
        EventBus.getDefault().register(this);
        // The icon's selected state mirrors switchOn, which starts from the stored preference, so
        // the toggle in clickMenu flips from the saved value.
        switchOn = AppPrefs.isPushEnabled(getActivity());
        img_switch.setSelected(switchOn);
        refreshUserInfo();
        FrameLayout frameLayout = inflaterView.findViewById(R.id.frameLayout);
        new NativeAdHelper(getActivity()).show(frameLayout);
        return inflaterView;
    }

    /**
     * 检测用户信息更新
     */
    public final void refreshUserInfo() {
        // The user id is reloaded from preferences only when the in-memory copy is null or empty,
        // so a value already set elsewhere is kept.
        if (TextUtils.isEmpty(MyApplication.userId)) {
            MyApplication.userId = AppPrefs.getUserId(MyApplication.instance);
        }//校验用户id
        String userId = MyApplication.userId;
        // The fetch is asynchronous: on success the result is cast to ConfigValues and stored on
        // MyApplication, so this method returns before any data arrives.
        AppUtilKt.getTrackInfo(new ApiCallback() {
            @Override
            public void onSuccess(@Nullable Object model) {
                ConfigValues configValues = (ConfigValues) model;
                MyApplication.setUserInfo(configValues);
            }

            @Override
            public void onFailure(@Nullable String message, @Nullable String message1, @Nullable String message2) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        System.out.println("isCreate=====" + isCreated + "hidden===========" + hidden);
        // Only a change to visible, after the view exists, triggers a refresh; hiding never does.
        if (isCreated) {
            if (!hidden) {
                refreshUserInfo();
            }
        }
    }

    @OnClick({R.id.rl_suggestion, R.id.rl_privatePolicy, R.id.rl_aboutUs, R.id.rl_setting, R.id.rl_pushSetting})
    public void clickMenu(View view) {
        // This 1500 ms throttle sits on top of the binding's debouncing. With an accepted tap at
        // 10000 ms, a tap at 11000 is ignored (1000 < 1500) and one at 11600 is accepted.
        // lastClickTime moves only on accepted taps, so ignored taps do not extend the wait.
        if (System.currentTimeMillis() - lastClickTime < 1500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.rl_suggestion://意见反馈
                Intent suggentionIntent = new Intent(getActivity(), SuggestionActivity.class);
                startActivity(new Intent(suggentionIntent));
                break;
            case R.id.rl_privatePolicy://隐私协议
                WebViewActivity.start(getActivity(), 1);
                break;
            case R.id.rl_aboutUs://关于我们
                Intent contactUsIntent = new Intent(getActivity(), AboutUsActivity.class);
                startActivity(new Intent(contactUsIntent));
                break;
            case R.id.rl_setting://用户协议
                WebViewActivity.start(getActivity(), 0);
                break;
            case R.id.rl_pushSetting: {//消息通知
                // The field, the icon's selected state and the stored preference are flipped
                // together so they stay in step.
                switchOn = !switchOn;
                img_switch.setSelected(switchOn);
                // commit writes synchronously, so the new value is stored before the handler
                // returns.
                getActivity().getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit().putBoolean("pushStatus", switchOn).commit();
            }

            break;
        }
    }

    public long lastClickTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageBean messageEvent) {
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshUserInfo();
    }
}
