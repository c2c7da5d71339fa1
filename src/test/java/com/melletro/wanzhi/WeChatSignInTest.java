/*
 * Tests the WeChat login screen, the WeChat auth callback activity and the pay callback activity
 * against the ApiServer from StandIns. WeChat cannot run here, so fromWeChat builds the Intent
 * that the SDK's callback handling reads, with a checksum made by the SDK's own routine so the
 * message is accepted; authAnswer wraps a SendAuth response in it. A sign-in goes: the agreement
 * box must be ticked, the tap logs the SDK's sendReq, the server issues a code, WXEntryActivity
 * receives it, and the app trades it with the server, then finishes the login screen and saves the
 * token. The login screen's controller is kept in a field so tearDown can destroy it.
 */
package com.melletro.wanzhi;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melletro.wanzhi.activity.LoginWxActivity;
import com.melletro.wanzhi.wxapi.WXEntryActivity;
import com.melletro.wanzhi.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.model.TabIndex;
import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * WeChat sign-in against the API server stand-in. WeChat itself can not run here: the test does
 * its part, answering through WXEntryActivity with the Intent the SDK's handleIntent reads.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatSignInTest {
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Only starts the server; no user is signed in, since signing in is what these tests
        // check.
        StandIns.api();
    }

    /**
     * WeChat's answer to the app: the response's fields, with the message checksum the SDK checks.
     */
    static Intent fromWeChat(Class<?> entry, BaseResp resp, int command) {
        // toBundle writes the response's fields into the extras under the SDK's own keys.
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // The same content string is sent and fed into the checksum; if they differed the checksum
        // would not match.
        String content = "weixin://sendresp?appid=" + MyApplication.WX_APP_ID;
        // The SDK version and package in the extras are the ones passed to the checksum as well;
        // command type 1 is used for auth answers and 5 for pay results in these tests.
        return new Intent(RuntimeEnvironment.getApplication(), entry).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(content, 0x28000000, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", command);
    }

    static Intent authAnswer(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "1";
        return fromWeChat(WXEntryActivity.class, resp, 1);
    }

    /**
     * Stays null in tests that never open the login screen.
     */
    ActivityController<LoginWxActivity> controller;

    LoginWxActivity open() {
        controller = Robolectric.buildActivity(LoginWxActivity.class, new Intent(app, LoginWxActivity.class)).setup();
        return controller.get();
    }

    /**
     * The sign-in screen goes away, and with it its event bus subscription.
     */
    @After
    public void tearDown() {
        // The null check covers tests such as the pay one, which open no login screen.
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void weChatSignsTheUserInThroughTheServer() throws Exception {
        LoginWxActivity login = open();
        StandIns.tap(login.findViewById(R.id.tv_wxlogin));
        // Without the agreement box ticked the tap only shows this toast and sends nothing.
        assertEquals("请先勾选同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        StandIns.tap(login.img_check);
        assertTrue(login.img_check.isSelected());
        // The log is cleared so the check below sees only what the second tap logged.
        ShadowLog.clear();
        StandIns.tap(login.findViewById(R.id.tv_wxlogin));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg != null && l.msg.contains("sendReq")));

        // authorizeWx issues a code the server will accept for this openid.
        String code = StandIns.api.authorizeWx("openid-1");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_OK, code)).setup().get();
        // The callback activity finishes straight after handing the response on.
        assertTrue(entry.isFinishing());
        assertTrue(StandIns.runUntil(login::isFinishing, 10000));
        assertEquals("登录成功！", ShadowToast.getTextOfLatestToast());
        // The server made a user for the openid, and that user's token is what the app saved.
        ApiServer.User user = StandIns.api.usersByOpenId.get("openid-1");
        assertEquals(user.token, app.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).getString("token", ""));
    }

    @Test
    public void aCancelledAuthChangesNothingAndARefusedCodeShowsTheFailure() throws Exception {
        LoginWxActivity login = open();
        // A cancelled answer reaches no server, and the one-second wait shows that nothing later
        // closes the login screen.
        Robolectric.buildActivity(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_USER_CANCEL, null)).setup();
        StandIns.runUntil(() -> false, 1000);
        assertFalse(login.isFinishing());

        // A code the server never issued is refused, and the server's message is shown as the
        // toast.
        Robolectric.buildActivity(WXEntryActivity.class, authAnswer(BaseResp.ErrCode.ERR_OK, "never-issued")).setup();
        assertTrue(StandIns.runUntil(() -> "invalid code".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(login.isFinishing());
    }

    /**
     * Set by onPaid when the pay callback posts its TabIndex event.
     */
    public TabIndex paid;

    @Subscribe
    public void onPaid(TabIndex event) {
        paid = event;
    }

    @Test
    public void aPayResultIsPostedWithItsCode() {
        // Registered on the default bus only for this test and unregistered in finally, so the
        // subscription cannot reach other tests.
        EventBus.getDefault().register(this);
        try {
            PayResp resp = new PayResp();
            resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            Robolectric.buildActivity(WXPayEntryActivity.class, fromWeChat(WXPayEntryActivity.class, resp, 5)).setup();
            // @Subscribe with no thread mode delivers on the posting thread, so the event has
            // arrived by the time setup() returns.
            assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, paid.index);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
