/*
 * On process start, onCreate stores the application as the shared context, initialises MMKV, gives
 * the context to LifeViewModel, then creates and registers the WeChat API under WX_APP_ID. The
 * other static fields start null and are filled later by whoever calls the setters.
 */
package com.melletro.wanzhi;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import com.calsalix.lib_restart.LifeViewModel;
import com.tencent.mmkv.MMKV;

import app.model.ConfigValues;
import cn.gravity.android.GravityEngineSDK;

/**
 * Holds the app-wide state that the screens and callbacks share: the context, the OAID, the user
 * and the WeChat API.
 */
public class MyApplication extends Application {
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static Context instance;
    // the OAID, once the provider has given it
    public static String oaid;
    public static String userId;
    public static Map<String, Object> flags = new HashMap<>();
    public static IWXAPI wxApi;
    public static ConfigValues userInfo;
    public static String token;
    public static GravityEngineSDK sdk;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Runs before anything else here, because MMKV must be initialised before any of its
        // instances is used.
        MMKV.initialize(this);
        LifeViewModel.appContext = this;
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    public static Context getInstance() {
        return instance;
    }

    public static ConfigValues getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(ConfigValues info) {
        userInfo = info;
    }

    public static void setToken(String value) {
        token = value;
    }

    public static void setUserId(String value) {
        userId = value;
    }

    /**
     * Created on the first call from the stored context, so it must not be called before onCreate
     * has set instance.
     */
    public static GravityEngineSDK getSdk() {
        if (sdk == null) {
            sdk = new GravityEngineSDK(instance);
        }
        return sdk;
    }
}
