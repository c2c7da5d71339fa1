/*
 * A settings page that binds its clicks through ButterKnife and looks up the ad container, push
 * switch and push row by hand. A separate listener is attached to the secret-settings row. Taps on
 * the agreement, policy, suggestion and contact rows open other screens, while the push row flips
 * the switch icon and saves its new state.
 */
package com.melletro.wanzhi.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calsalix.weatherlib.R;
import com.melletro.wanzhi.activity.ContactUsActivity;
import com.melletro.wanzhi.activity.SuggestionActivity;
import com.melletro.wanzhi.activity.WebViewActivity;

import app.network.monitor.AppPrefs;
import app.ui.handler.SecretSettingClickListener;
import app.ad.NativeAdHelper;

public class MineFragmentOld extends Fragment {

    public Unbinder unbinder;
    public FrameLayout frameLayout;
    public View pushView;
    public ImageView pushSwitch;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflaterView = inflater.inflate(R.layout.fragment_mineold, null);
        unbinder = ButterKnife.bind(this, inflaterView);
        frameLayout = inflaterView.findViewById(R.id.frameLayout);
        pushSwitch = inflaterView.findViewById(R.id.img_switch);
        pushView = inflaterView.findViewById(R.id.rl_push);
        // The push row is forced visible here, whatever its default visibility in the layout.
        pushView.setVisibility(View.VISIBLE);

        new NativeAdHelper(getActivity()).show(frameLayout);
        // The icon starts from the stored push flag; after that, its selected state is the only
        // in-memory copy of the setting.
        pushSwitch.setSelected(AppPrefs.isPushEnabled(getActivity()));
        inflaterView.findViewById(R.id.rl_secretSetting).setOnClickListener(new SecretSettingClickListener(this));
        return inflaterView;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife listeners; this fragment has no EventBus registration to undo.
        unbinder.unbind();
    }


    @OnClick({R.id.rl_setting, R.id.rl_privatePolicy, R.id.rl_suggestion, R.id.rl_contactUs, R.id.rl_push, R.id.vw_placeholder})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.rl_setting://用户协议
                WebViewActivity.start(getActivity(), 0);
                break;
            case R.id.rl_privatePolicy://隐私协议
                WebViewActivity.start(getActivity(), 1);
                break;
            case R.id.rl_suggestion://意见反馈
                Intent suggestionIntent = new Intent(getActivity(), SuggestionActivity.class);
                startActivity(new Intent(suggestionIntent));
                break;
            case R.id.rl_contactUs://联系我们
                Intent contactIntent = new Intent(getActivity(), ContactUsActivity.class);
                startActivity(new Intent(contactIntent));
                break;
            case R.id.rl_push:
                // The selected state is flipped first and then read back, so the value written is
                // the new state: a selected icon becomes unselected and false is stored.
                pushSwitch.setSelected(!pushSwitch.isSelected());
                SharedPreferences share = getActivity().getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
                share.edit().putBoolean("pushStatus", pushSwitch.isSelected()).commit();
                break;
            case R.id.vw_placeholder:
                break;
        }
    }


}
