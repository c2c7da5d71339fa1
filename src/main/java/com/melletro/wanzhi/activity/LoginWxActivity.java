/*
 * Runs a two-step login screen: the user must first tick the agreement check image, then tapping
 * the login text sends a SendAuth request through the shared MyApplication.wxApi. The auth code
 * comes back later as a SingleText event on the default EventBus, which this activity receives
 * between onCreate and onDestroy. The handler packs the code with a channel and device id into a
 * request body and enqueues loginByWx, with LoginWxResultCallback handling the NoticeBean reply.
 */
package com.melletro.wanzhi.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.model.NoticeBean;
import app.model.SingleText;
import app.listener.LoginWxResultCallback;
import app.network.ApiService;
import app.network.SignApiClient;
import app.net.client.AppUtils;
import app.util.AppUtilKt;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.R;


import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 微信登录界面
 */
public class LoginWxActivity extends AppCompatActivity {

    /**
     * Its selected state doubles as the agreement flag: each click toggles it, and the login
     * branch refuses to proceed while it is unselected.
     */
    @BindView(R.id.img_check)
    public ImageView img_check;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.activity_loginwx);
        // Must follow setContentView, since binding looks up img_check and the click targets in
        // the inflated layout.
        ButterKnife.bind(this);
        // Registered from here on, so a code event is delivered to this activity only while it
        // exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; skipping it would leave EventBus holding the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.img_back, R.id.tv_wxlogin, R.id.tv_user_agreement, R.id.tv_privacy_policy, R.id.img_check})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.img_check:
                img_check.setSelected(!img_check.isSelected());
                break;
            case R.id.tv_wxlogin:
                if (!img_check.isSelected()) {
                    AppUtils.showToast(this, "请先勾选同意《用户协议》和《隐私政策》");
                    return;
                }
                long currentTimeMillis = System.currentTimeMillis();
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state carries the request time in milliseconds as text, e.g. 1234567 becomes
                // "1234567".
                req.state = "" + currentTimeMillis;
                MyApplication.wxApi.sendReq(req);
                break;
            case R.id.tv_user_agreement:
                WebViewActivity.start(this, 0);
                break;
            case R.id.tv_privacy_policy:
                WebViewActivity.start(this, 1);
                break;
        }
    }

    /**
     * Runs on the main thread, and event.text is used as the authorization code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SingleText event) {
        System.out.println("得到微信授权code");
        String code = event.text;
        LoginWxResultCallback callback = new LoginWxResultCallback(this);
        HashMap map = new HashMap<>();
        // Concatenating with an empty string turns whatever getChannelCode returns into a String
        // before it goes into the body.
        map.put("channel", "" + AppUtils.getChannelCode("xiaomi"));
        map.put("deviceId", AppUtils.getDeviceId(MyApplication.getInstance()));
        map.put("code", code);
        AppUtilKt.enqueueTyped(((ApiService) SignApiClient.instance.getService()).loginByWx(AppUtilKt.toRequestBody(map)),
                callback, NoticeBean.class);
    }
}
