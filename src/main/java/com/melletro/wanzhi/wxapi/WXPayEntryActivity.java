/*
 * Receives WeChat Pay results: each incoming intent goes to MyApplication.wxApi, which calls
 * onResp here. Pay responses are posted to the default EventBus as a TabIndex carrying the error
 * code, and the activity finishes after any response.
 */
package com.melletro.wanzhi.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.melletro.wanzhi.MyApplication;

import app.model.TabIndex;
import org.greenrobot.eventbus.EventBus;

/**
 * 微信支付回调
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MyApplication.wxApi.handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        setIntent(intent);
        // Unlike the login callback, the activity is not finished here; onResp does that.
        MyApplication.wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode);

        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The raw error code is posted for success and failure alike, so subscribers tell them
            // apart; responses of other types are only logged.
            EventBus.getDefault().post(new TabIndex(resp.errCode));
        }

        finish();
    }
}
