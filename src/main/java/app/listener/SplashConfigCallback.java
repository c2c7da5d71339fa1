/*
 * Completes the splash screen's startup once the tracking config callback arrives. The
 * TrackManager switch list is folded into the activity's AppConfig. The ad unit ids are saved as
 * JSON under adConfigInfo, and the whole AppConfig under appConfigInfo, both in the
 * JUZHEN_KEYBOARD_DATA preferences. If the config's ad state is 0 and AppUtilKt.enabled is false,
 * the ad SDK is initialised and the flag is set. The activity then moves on through jumpNext.
 */
package app.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfigUserInfoForSegment;
import com.melletro.wanzhi.R;
import com.calsalix.lib_trackz.TrackManager;
import com.calsalix.lib_trackz.bean.SwitchBean;
import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.activity.HomeSplashActivity;

import app.ad.TTSdkInitCallback;
import app.model.AdConfig;
import app.model.AppConfig;
import app.network.monitor.AppPrefs;
import app.util.AppUtilKt;

import java.util.HashMap;

public final class SplashConfigCallback implements TrackManager.OnTrackConfigCallback {
    public final HomeSplashActivity splashActivity;

    public SplashConfigCallback(HomeSplashActivity splashActivity) {
        this.splashActivity = splashActivity;
    }

    @Override
    public final void onFinish(boolean isSuccess) {
        HomeSplashActivity activity = this.splashActivity;
        Log.d("TAG", "广告信息:isSuccess: " + isSuccess);
        TrackManager trackManager = TrackManager.getInstance();
        // With no TrackManager instance both the switch and ad bean steps are skipped, and
        // appConfig keeps the values it already had.
        if (trackManager != null) {
            if (trackManager.getSwitchList() != null) {
                // Beans are matched by fieldKey alone. Each match ends with continue, so one bean
                // sets at most one field, and beans with unknown keys or null are skipped.
                for (SwitchBean bean : trackManager.getSwitchList()) {
                    if (bean != null) {
                        System.out.println("广告配置信息：" + AppUtilKt.toJson(bean));
                        // a switch value of "0" is stored as "1" (enabled), anything else as "0"
                        if ("value".equals(bean.fieldKey)) {
                            AppConfig config = activity.appConfig;
                            config.value = "0".equals(bean.fieldValue) ? "1" : "0";
                            continue;
                        }
                        if ("splashStatus".equals(bean.fieldKey)) {
                            AppConfig config = activity.appConfig;
                            config.splashStatus = bean.fieldValue;
                            // An empty status counts as 2, and only status 0 turns splashAd on.
                            // For example, "0" gives splashAd "1", while "1" or "" gives "0". A
                            // non-numeric status throws NumberFormatException out of onFinish, so
                            // jumpNext is not reached.
                            int status = TextUtils.isEmpty(config.splashStatus) ? 2 : Integer.parseInt(config.splashStatus);
                            config.splashAd = status == 0 ? "1" : "0";
                            continue;
                        }
                        if ("insertScreenAd".equals(bean.fieldKey)) {
                            AppConfig config = activity.appConfig;
                            // Same inversion as value: "0" stores "1", and any other value,
                            // including null, stores "0".
                            config.insertScreenAd = "0".equals(bean.fieldValue) ? "1" : "0";
                            continue;
                        }
                        if ("infoStreamAd".equals(bean.fieldKey)) {
                            AppConfig config = activity.appConfig;
                            config.infoStreamAd = "0".equals(bean.fieldValue) ? "1" : "0";
                            continue;
                        }
                        if ("videoAd".equals(bean.fieldKey)) {
                            AppConfig config = activity.appConfig;
                            config.videoAd = "0".equals(bean.fieldValue) ? "1" : "0";
                        }
                    }
                }
            }
            // The ad unit ids are copied field by field into a new AdConfig. commit writes them
            // synchronously, so the entry is stored before the SDK setup below runs.
            if (trackManager.getAdBean() != null) {
                Log.d("TAG", "广告信息:getAdBean().appId: " + trackManager.getAdBean().appId);
                Log.d("TAG", "广告信息:getAdBean().splashId: " + trackManager.getAdBean().splashId);
                Log.d("TAG", "广告信息:getAdBean().interstitialId: " + trackManager.getAdBean().interstitialId);
                Log.d("TAG", "广告信息:getAdBean().nativeId: " + trackManager.getAdBean().nativeId);
                Log.d("TAG", "广告信息:getAdBean().rewardId: " + trackManager.getAdBean().rewardId);
                AdConfig adConfig = new AdConfig();
                adConfig.appId = trackManager.getAdBean().appId;
                adConfig.splashId = trackManager.getAdBean().splashId;
                adConfig.interstitialId = trackManager.getAdBean().interstitialId;
                adConfig.nativeId = trackManager.getAdBean().nativeId;
                adConfig.rewardId = trackManager.getAdBean().rewardId;
                SharedPreferences.Editor editor = activity.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit();
                editor.putString("adConfigInfo", AppUtilKt.toJson(adConfig));
                editor.commit();
            }
        }
        AppConfig config = activity.appConfig;
        // This reads the status left in appConfig, so a value from an earlier run still applies
        // when no splashStatus switch arrived. Only status 1 changes splashMode; an empty status
        // counts as 2 and leaves it as it was.
        if ((!TextUtils.isEmpty(config.splashStatus) ? Integer.parseInt(config.splashStatus) : 2) == 1) {
            activity.splashMode = 1;
        }
        AppConfig savedConfig = activity.appConfig;
        SharedPreferences.Editor editor = activity.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit();
        // A null config puts null, which SharedPreferences treats as removing the appConfigInfo
        // key.
        editor.putString("appConfigInfo", savedConfig == null ? null : AppUtilKt.toJson(savedConfig));
        editor.commit();
        // AppUtilKt.enabled is a static flag. Once the SDK has been initialised here, later
        // callbacks in the same process skip this block even when the ad state is 0 again.
        if (activity.appConfig.getAdState() == 0) {
            Context context = MyApplication.getInstance();
            if (!AppUtilKt.enabled) {
                TTAdConfig.Builder builder = new TTAdConfig.Builder();
                AdConfig adConfig = AppPrefs.getAdConfig(context);
                // An empty stored appId falls back to the fixed literal, so the builder always
                // receives a non-empty id.
                TTAdConfig.Builder configBuilder = builder.appId(TextUtils.isEmpty(adConfig.appId) ? "YOUR_APP_ID" : adConfig.appId)
                        .appName(context.getResources().getString(R.string.app_name)).debug(false).useMediation(true);
                MediationConfig.Builder mediationBuilder = new MediationConfig.Builder();
                // The segment info passed to mediation is built entirely from fixed literal values
                // plus two custom key-value entries; nothing comes from the user or the saved
                // config.
                MediationConfigUserInfoForSegment segment = new MediationConfigUserInfoForSegment();
                segment.setUserId("msdk-demo");
                segment.setGender("male");
                segment.setChannel("xiaomi");
                segment.setSubChannel("sub-channel-xiaomi");
                segment.setAge(999);
                segment.setUserValueGroup("msdk-demo-user-value-group");
                HashMap<String, String> map = new HashMap<>();
                map.put("aaaa", "test111");
                map.put("bbbb", "test222");
                segment.setCustomInfos(map);
                // jumpNext is called as soon as init returns; nothing here waits on what
                // TTSdkInitCallback later reports.
                TTAdSdk.init(context,
                        configBuilder.setMediationConfig(mediationBuilder.setMediationConfigUserInfoForSegment(segment).build())
                        .build(), new TTSdkInitCallback());
                // The flag is set only after init has been called, so an exception thrown by init
                // leaves it false.
                AppUtilKt.enabled = true;
            }
        }
        // Reached on every path that does not throw, including when TrackManager is absent or the
        // ad state is not 0.
        activity.jumpNext();
    }
}
