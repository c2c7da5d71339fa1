/*
 * Receives WeChat login callbacks. onCreate and onNewIntent pass the intent to the shared
 * MyApplication.wxApi, which calls onReq or onResp on this activity. onResp posts a successful
 * auth's code to the default EventBus wrapped in SingleText, only logs every other result, and
 * finishes the activity in every branch.
 */
package com.melletro.wanzhi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.melletro.wanzhi.MyApplication;

import app.model.SingleText;
import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        System.out.println("WXEntryActivity OnCreate");
        MyApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        System.out.println("??????baseResp:----------------" + intent.getExtras());
        // Keeps getIntent() returning the latest intent rather than the one that started the
        // activity.
        setIntent(intent);
        MyApplication.wxApi.handleIntent(intent, this);
        // Finishes right after handling, whether or not onResp also calls finish.
        this.finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                System.out.println("????baseResp:----------------" + baseResp.errCode);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                System.out.println("????baseResp:----------------" + baseResp.errCode);
                break;
            case BaseResp.ErrCode.ERR_OK:
                // ERR_OK can arrive for other response types; only a SendAuth.Resp carries a login
                // code.
                if (baseResp instanceof SendAuth.Resp) {
                    System.out.println("????baseResp:----------------" + baseResp.errCode);
                    SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                    String code = resp.code;
                    EventBus.getDefault().post(new SingleText(code));
                }
                break;
            default:
                System.out.println("????baseResp:----------------" + baseResp.errCode);
                break;
        }
        // Reached after every case, so the activity never stays on screen.
        this.finish();
    }
}
