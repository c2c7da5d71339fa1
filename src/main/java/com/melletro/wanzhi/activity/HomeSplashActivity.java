/*
 * Shows up to two full-screen splash ads from the ad SDK, then opens MainActivity, or, when
 * started with a launcherType extra, posts an IndexBean event and closes. A cold start goes
 * through agreement, permissions, device login and tracking setup via callback objects, while an
 * icon relaunch or a launcherType start goes straight to the progress loop with a single ad slot.
 * progressRunnable ticks every 30 ms, starts loadSplashAd and holds the bar while a load is under
 * way. finishSplash is where ad closes, exhausted retries and a full bar all end up: it spends one
 * slot and then loads the next ad, restarts the loop or leaves. maxCount, retryCount, hasLoaded,
 * isShowAd and hasGoneMain are the state these steps share and reset.
 */
package com.melletro.wanzhi.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.calsalix.lib_trackz.AdAccessType;
import com.calsalix.lib_trackz.AdChannel;
import com.calsalix.lib_trackz.AdPlatform;
import com.calsalix.lib_trackz.TrackManager;
import com.melletro.wanzhi.MainActivity;
import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.R;

import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import app.listener.ClickEyeFinishCallback;
import app.listener.HomeSplashOaidCallback;
import app.listener.HomeSplashLoginCallback;
import app.listener.HomeSplashRegisterCallback;
import app.listener.SplashConfigCallback;
import app.ad.ClickEyeAnimListener;
import app.ad.ClickEyeManager;
import app.ad.SplashCardManager;
import app.model.AppConfig;
import app.model.IndexBean;
import app.model.NoticeBean;
import app.model.PingResult;
import app.network.ApiService;
import app.net.header.ApiCallback;
import app.network.ServiceApiClient;
import app.network.SignApiClient;
import app.network.monitor.AppPrefs;
import app.net.client.AppUtils;
import app.network.monitor.MathUtils;
import app.util.AppUtilKt;
import common.util.PermissionUtil;
import app.ui.dialog.AgreementDialog;

public class HomeSplashActivity extends AppCompatActivity implements ActivityCompat.OnRequestPermissionsResultCallback {
    public static final String TAG = "YANGQI_" + HomeSplashActivity.class.getSimpleName();
    public FrameLayout splashContainer;
    public ProgressBar progressBar;
    public CSJSplashAd splashAd;
    /**
     * True from the start of loadSplashAd until finishSplash; while set, progressRunnable starts
     * no new load and caps the bar at 30 (two slots) or 90 (one slot) instead of letting it reach
     * 100.
     */
    public boolean hasLoaded = false;
    /**
     * Set when an ad is shown; progressRunnable stops reposting itself while it is true, and
     * finishSplash clears it only when it restarts the loop instead of loading another ad.
     */
    public boolean isShowAd = false;
    public TTAdNative ttAdNative;
    /**
     * Splash slots still allowed: 2 on a cold start and 1 for an icon relaunch or a launcherType
     * start. Each finishSplash call takes one, and no ad is loaded once it drops below 1.
     */
    public int maxCount = 2;
    /**
     * Saved app config read from AppPrefs; a null value or canShowScreenAd() false means no ad
     * load is started.
     */
    public PingResult configInfo;
    /**
     * Non-zero when the launching intent carries a launcherType extra; then the splash ends by
     * posting an IndexBean event instead of opening MainActivity.
     */
    public int launcherType = 0;
    /**
     * The switch config that SplashConfigCallback fills from the tracking config and saves under
     * "appConfigInfo"; splashMode is 1 when the splash status says so.
     */
    public AppConfig appConfig = new AppConfig();
    public int splashMode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(R.layout.activity_splash);
        splashContainer = findViewById(R.id.fl_ad);
        progressBar = findViewById(R.id.pb_ad);
        // Read before the launch type is checked, so the brought-to-front branch below can decide
        // on it.
        configInfo = AppPrefs.getAppConfig(this);
        // Brought to front means the task already existed and the launcher icon was tapped again.
        // Without an initialised SDK or an allowed screen ad it goes straight to MainActivity;
        // otherwise it shows one ad.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            if (!TTAdSdk.isInitSuccess() || configInfo == null || !configInfo.canShowScreenAd()) {
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return;
            }
            System.out.println("点击APP启动图标");
            maxCount = 1;
            // The loop's first tick starts the ad load, since hasLoaded is false, maxCount is 1
            // and the checks above passed.
            new Handler().postDelayed(progressRunnable, 30);
            return;

        }

        if (getIntent() == null) {
            return;
        }
        if (getIntent().getExtras() != null) {
            launcherType = getIntent().getIntExtra("launcherType", 0);
        }
        System.out.println("launcherType=========home" + launcherType);
        // A launcherType start just finishes when no ad may be shown, and otherwise also runs a
        // single-ad loop.
        if (launcherType != 0) {
            configInfo = AppPrefs.getAppConfig(this);
            if (configInfo == null || !configInfo.canShowScreenAd() || !TTAdSdk.isInitSuccess()) {
                finish();
                return;
            }
            maxCount = 1;
            new Handler().postDelayed(progressRunnable, 30);
            return;
        }
        // Cold launch: nothing else starts here. The permission request leads through the oaid,
        // login and track callbacks, and the progress loop only begins once those callbacks kick
        // it off. Without agreement the agreement dialog asks first, and only agreeing goes on.
        if (AppPrefs.isAgreed(this)) {
            PermissionUtil.requestPermissions(this, new HomeSplashOaidCallback(this));
        } else {
            new AgreementDialog(this, () -> PermissionUtil.requestPermissions(this, new HomeSplashOaidCallback(this)));
        }
    }

    /**
     * Load attempts left for the current slot. Each onSplashLoadFail takes one and retries after
     * 500 ms, so the third failure in a row ends the slot through finishSplash; a render success
     * or finishSplash sets it back to 3.
     */
    public int retryCount = 3;

    @Override
    public void onResume() {
        if (AppPrefs.isAgreed(this)) {
            super.onResume();
            return;
        } else {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }


    /**
     * The callback a splash ad load reports to.
     */
    public interface SplashAdLoadCallback extends TTAdNative.CSJSplashAdListener {
    }

    public ClickEyeManager clickEyeManager;
    public CSJSplashAd.SplashClickEyeListener clickEyeListener;

    /**
     * Starts one splash request sized to the full screen width and real height, with 2000 ms
     * passed as the load timeout. hasLoaded is set first so the progress loop does not start a
     * second request meanwhile.
     */
    public final void loadSplashAd() {
        hasLoaded = true;
        System.out.println("load splash start=========" + " maxCount:" + maxCount);
        ttAdNative = TTAdSdk.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppPrefs.getAdConfig(this).getSplashCodeId())
                .setImageAcceptedSize(getResources().getDisplayMetrics().widthPixels, AppUtilKt.getRealHeight(HomeSplashActivity.this))
                .setExpressViewAcceptedSize(getResources().getDisplayMetrics().widthPixels, AppUtilKt.getRealHeight(HomeSplashActivity.this))
                .build();
        // A new callback per load, so its adClosed guard covers exactly this ad.
        SplashAdCallback adcallback = new SplashAdCallback(this, false);
        ttAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                Log.d(TAG, "onSplashRenderSuccess params");
                // Reset on render success so a later slot again gets three attempts.
                retryCount = 3;
                splashAd = ad;

                // The ad is drawn into the container and its listener is attached in the same
                // callback; that listener's close then drives finishSplash.
                ad.showSplashView(splashContainer);
                ad.setSplashAdListener(adcallback);
                // Ads with interaction type 4 get a listener that only logs download progress.
                if (ad.getInteractionType() == 4) {
                    // App下载监听
                    AppDownloadLogger appDownloadListener = new AppDownloadLogger();
                    splashAd.setDownloadListener(appDownloadListener);
                }
                // 开屏卡片
                SplashCardManager splashCardManager = SplashCardManager.getInstance();
                CSJSplashAd cardAd = splashAd;
                View cardSplashView = cardAd.getSplashView();
                SplashCardManager.CloseListener closeListener = new SplashCardManager.CloseListener() {
                    @Override
                    public void onStart() {
                        Log.d(TAG, "onStart");
                    }

                    @Override
                    public void onClose() {
                        finishSplash(HomeSplashActivity.this);
                        Log.d(TAG, "onClose");
                    }
                };
                // Card state left from any earlier ad is cleared first. The ad and its close
                // listener are held only through SoftReferences, and a card close runs
                // finishSplash just like an ad close.
                splashCardManager.isShowing = false;
                splashCardManager.cardView = null;
                if (cardSplashView != null) {
                    splashCardManager.splashAdRef = new SoftReference<>(cardAd);
                    splashCardManager.splashView = cardSplashView;
                    splashCardManager.closeListenerRef = new SoftReference<>(closeListener);
                    splashCardManager.cardListener = new SplashCardManager.CardListener(HomeSplashActivity.this, cardAd,
                            splashCardManager.closeListenerRef.get());
                    cardAd.setSplashCardListener(splashCardManager.cardListener);
                }
                //设置具体点击事件回调
                CSJSplashAd eyeAd = splashAd;
                View view = ad.getSplashView();
                // Stores what the click-eye animation needs later in the ClickEyeManager
                // singleton: the ad, where the splash view sits on screen, and the decor size,
                // which is used when the container reports a zero size.
                if (eyeAd != null && view != null) {
                    clickEyeListener = new ClickEyeListener(HomeSplashActivity.this, eyeAd, splashContainer, view, false);
                    eyeAd.setSplashClickEyeListener(clickEyeListener);
                    clickEyeManager = ClickEyeManager.getInstance();
                    View decorView = getWindow().getDecorView();
                    clickEyeManager.splashAdRef = new SoftReference<>(eyeAd);
                    view.getLocationOnScreen(clickEyeManager.splashLocation);
                    clickEyeManager.decorWidth = decorView.getWidth();
                    clickEyeManager.decorHeight = decorView.getHeight();
                    // 计算点睛窗口尺寸
                    Context context = MyApplication.getInstance();
                    int min = Math.min(context.getResources().getDisplayMetrics().heightPixels,
                            context.getResources().getDisplayMetrics().widthPixels);
                    SoftReference<CSJSplashAd> adRef = clickEyeManager.splashAdRef;
                    // The eye size comes from the ad's own dp size when it reports one. Otherwise
                    // it is 30% of the shorter screen side wide at a 9:16 ratio, e.g. 1080 px
                    // gives 324 px wide and round(324*16/9)=576 px high.
                    if (adRef != null && adRef.get() != null && clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp() != null) {
                        clickEyeManager.clickEyeWidth = AppUtilKt.dp2px(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        clickEyeManager.clickEyeHeight = AppUtilKt.dp2px(context, clickEyeManager.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    } else {
                        clickEyeManager.clickEyeWidth = Math.round(min * 0.3F);
                        clickEyeManager.clickEyeHeight = Math.round(clickEyeManager.clickEyeWidth * 16 / 9.0F);
                    }
                }
            }

            @Override
            public void onSplashLoadSuccess() {
                Log.d(TAG, "onSplashLoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError adError) {
                Log.d(TAG, "load splash ad error" + adError.getCode() + "," + adError.getMsg());
                // Starting at 3, failures leave 2 and then 1, retrying each time after 500 ms; the
                // third leaves 0 and ends the slot.
                retryCount--;
                if (retryCount <= 0) {
                    finishSplash(HomeSplashActivity.this);
                } else {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The delayed retry is dropped if the activity is finishing or
                            // destroyed by then.
                            if (!isFinishing() && !isDestroyed()) {
                                loadSplashAd();
                            }
                        }
                    }, 500);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError adError) {

            }

        }, 2000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 0 goes on to the login step whether or not the first permission was
        // granted.
        if (requestCode == 0) {
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                checkTokenAndLogin();
            } else {
                checkTokenAndLogin();
            }
        }
    }

    /**
     * Reads the saved token. With none, it logs the device in and stores the token and userId that
     * come back; with one, it goes on directly. Both paths end by fetching the tracking info with
     * a HomeSplashLoginCallback.
     */
    public final void checkTokenAndLogin() {

        String token = this.getSharedPreferences("JUZHEN_KEYBOARD_DATA", MODE_PRIVATE).getString("token", "");
        if (TextUtils.isEmpty(token)) {
            ApiCallback callback = new ApiCallback() {
                @Override
                public void onFailure(String errorCode, String errorMsg, String originalJson) {
                    // A failed login only shows a toast; nothing in this method takes the next
                    // step.
                    AppUtils.showToast(HomeSplashActivity.this, "请先检查网络");
                }

                @Override
                public void onSuccess(Object data) {
                    // The response is handled on the UI thread; a null result ends here, without
                    // storing anything or fetching tracking info.
                    runOnUiThread(() -> {
                        String result = (String) data;
                        ServiceApiClient.instance.reset();
                        SignApiClient.instance.reset();
                        if (result != null) {
                            NoticeBean bean = AppUtilKt.fromJson(result, NoticeBean.class);
                            Context context = MyApplication.getInstance();
                            SharedPreferences.Editor editor = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA",
                                    Context.MODE_PRIVATE).edit();
                            // The token the server issued is kept, so the next start skips the
                            // device login and every request carries it.
                            editor.putString("token", bean.token);
                            editor.putString("userId", bean.userId);
                            // commit writes synchronously, so the token is on disk before the
                            // tracking request starts.
                            editor.commit();
                            MyApplication.setToken(bean.token);
                            System.out.println("bean:" + AppUtilKt.toJson(bean));
                            AppPrefs.getUserId(HomeSplashActivity.this);
                            AppUtilKt.getTrackInfo(new HomeSplashLoginCallback(HomeSplashActivity.this));
                        }
                    });
                }

            };
            // Request body for deviceLogin: channel code, version code and device id, with empty
            // phoneNo and position.
            HashMap map = new HashMap<>();
            map.put("channel", "" + AppUtils.getChannelCode("xiaomi"));
            map.put("codeVersion", AppUtils.getVersionCode(MyApplication.getInstance()));
            map.put("deviceId", AppUtils.getDeviceId(MyApplication.getInstance()));
            map.put("phoneNo", "");
            map.put("position", "");
            AppUtilKt.enqueueTyped(SignApiClient.instance.getService().deviceLogin(AppUtilKt.toRequestBody(map)),
                    callback, String.class);
        } else {
            AppPrefs.getUserId(HomeSplashActivity.this);
            AppUtilKt.getTrackInfo(new HomeSplashLoginCallback(HomeSplashActivity.this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches any ad view still in the container when the activity goes away.
        splashContainer.removeAllViews();
    }

    /**
     * Guards finishSplash so that MainActivity is started, or the IndexBean posted, at most once.
     */
    public boolean hasGoneMain = false;
    /**
     * Ticks every 30 ms while no ad is showing. Before a load, the bar gains 1 per tick, so with
     * no ad allowed it reaches 100 after about 100 ticks (roughly 3 s) and finishSplash runs. Once
     * a load is under way it stops at 30 with two slots or 90 with one and waits for the ad
     * callbacks.
     */
    public Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // A splash the user left neither ticks nor goes on to ads or MainActivity.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            if (progressBar.getProgress() != 100) {
                if (!hasLoaded) {
                    progressBar.setProgress(progressBar.getProgress() + 1);
                } else {
                    if (progressBar.getProgress() < 30 && maxCount == 2) {
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    } else if (progressBar.getProgress() < 90 && maxCount == 1) {
                        progressBar.setProgress(progressBar.getProgress() + 1);
                    }
                }

                // The first tick that sees an allowed ad and no load in progress calls
                // loadSplashAd, which sets hasLoaded so that later ticks skip this.
                if (configInfo != null && configInfo.canShowScreenAd() && TTAdSdk.isInitSuccess() && !hasLoaded && maxCount > 0) {
                    loadSplashAd();
                }
                Log.d("lzy", "mHasLoaded " + hasLoaded);
                Log.d("lzy", "progress: " + progressBar.getProgress());
                Log.d("lzy", "TTAdSdk.isInitSuccess(): " + TTAdSdk.isInitSuccess());
                Log.d("lzy", "configInfo.canShowScreenAD(): " + configInfo.canShowScreenAd());
                // Reposting stops once an ad is shown; finishSplash restarts the loop when it
                // needs it.
                if (!isShowAd) {
                    new Handler().postDelayed(progressRunnable, 30);
                }
            } else {
                Log.d("lzy", "isShowAd " + isShowAd);
                Log.d("lzy", "progress: " + progressBar.getProgress());
                // A full bar with no ad on screen ends the current slot.
                if (!isShowAd) {
                    finishSplash(HomeSplashActivity.this);
                }
            }
        }
    };

    /**
     * Ends the current slot: takes one from maxCount, resets retries, empties the container and
     * clears hasLoaded. While a slot remains and screen ads are allowed, it loads the next ad
     * right away or, failing that, restarts the loop if an ad had been shown. Otherwise it leaves.
     * For example, on a cold start the first close takes maxCount from 2 to 1 and loads a second
     * ad, and the second close takes it to 0 and opens MainActivity.
     */
    public static void finishSplash(HomeSplashActivity activity) {
        activity.maxCount--;
        activity.retryCount = 3;
        activity.splashContainer.removeAllViews();
        activity.hasLoaded = false;
        Log.d("CSJSplashActivity", "maxCount " + activity.maxCount);
        Log.d("CSJSplashActivity", "canShowInnerAD " + AppPrefs.getAppConfig(activity).canShowInnerAd());
        Log.d("CSJSplashActivity", "获取值: " + AppUtilKt.toJson(AppPrefs.getAppConfig(activity)));
        // The outer check rereads the config from AppPrefs, while the inner one uses the copy in
        // configInfo; both must allow screen ads for another load.
        if (activity.maxCount >= 1 && AppPrefs.getAppConfig(activity).canShowScreenAd()) {
            if (activity.configInfo != null && activity.configInfo.canShowScreenAd() && TTAdSdk.isInitSuccess() && !activity.hasLoaded && activity.maxCount > 0) {
                activity.loadSplashAd();
                return;
            }
            if (activity.isShowAd) {
                activity.isShowAd = false;
                new Handler().postDelayed(activity.progressRunnable, 30);
                return;
            }
        }
        Log.d("CSJSplashActivity", "goMain " + activity.hasGoneMain);
        if (!activity.hasGoneMain) {
            activity.hasGoneMain = true;
            System.out.println("launcherType" + activity.launcherType);
            // A launcherType start hands its type to EventBus subscribers and closes, instead of
            // opening MainActivity.
            if (activity.launcherType != 0) {
                EventBus.getDefault().post(new IndexBean(activity.launcherType));
                activity.finish();
            } else {
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        }

    }

    /**
     * Click-eye listener that holds the activity through a SoftReference. The shrink animation and
     * the finish on close run only when finishOnClose is true; loadSplashAd passes false, so there
     * it just marks the eye as shown and, on close, clears the manager's ad reference.
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        public boolean finishOnClose = false;

        public ClickEyeListener(Activity activity, CSJSplashAd splashAd, ViewGroup container, View splashView, boolean finishOnClose) {
            this.activityRef = new SoftReference<>(activity);
            this.splashAd = splashAd;
            this.container = container;
            this.splashView = splashView;
            this.finishOnClose = finishOnClose;
        }

        @Override
        public void onSplashClickEyeClick() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClick 点睛点击");
        }

        @Override
        public void onSplashClickEyeClose() {
            Log.d("CSJSplashActivity", "onSplashClickEyeClose");
            ClickEyeManager clickEyeManager = ClickEyeManager.getInstance();
            boolean hadShow = clickEyeManager.isClickEyeShown;
            if (finishOnClose && hadShow && activityRef.get() != null) {
                activityRef.get().finish();
            }
            clickEyeManager.splashAdRef = null;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd csjSplashAd) {
            Log.d("CSJSplashActivity", "onSplashClickEyeCanShow ");
            ClickEyeManager.getInstance().isClickEyeShown = true;
            if (this.activityRef.get() != null && container != null && finishOnClose) {
                // 缩放到点睛位置
                ClickEyeManager manager = ClickEyeManager.getInstance();
                View view = splashView;
                ViewGroup group = container;
                ClickEyeFinishCallback finishCallback = new ClickEyeFinishCallback(this, csjSplashAd);
                if (view != null && group != null) {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    Context context = group.getContext();
                    int width = view.getWidth();
                    int height = view.getHeight();
                    int groupWidth = group.getWidth();
                    int groupHeight = group.getHeight();
                    // A container that has not been laid out yet (width or height 0) falls back to
                    // the decor size saved when the ad rendered.
                    int targetWidth = groupWidth == 0 ? manager.decorWidth : groupWidth;
                    int targetHeight = groupHeight == 0 ? manager.decorHeight : groupHeight;
                    int eyeWidth = manager.clickEyeWidth;
                    // The scale factors shrink the full splash view to the eye size, e.g. a 1080
                    // px wide view and a 324 px eye give scaleX 0.3.
                    float scaleX = (float) eyeWidth / width;
                    int eyeHeight = manager.clickEyeHeight;
                    float scaleY = (float) eyeHeight / height;
                    // clickEyePos 0 puts the eye at the left margin and any other value at the
                    // right: with a 1080 px container, a 30 px margin and a 324 px eye, x is
                    // 1080-30-324=726. y places the eye bottomMargin above the container's bottom
                    // edge.
                    float targetX = manager.clickEyePos == 0 ? manager.clickEyeMargin : targetWidth - manager.clickEyeMargin - eyeWidth;
                    float targetY = targetHeight - manager.clickEyeBottomMargin - eyeHeight;
                    // The view is moved into the container at full size and then scaled from its
                    // top-left corner (pivot 0,0), so x and y are where that corner ends up.
                    AppUtilKt.removeFromParent(view);
                    group.addView(view, new FrameLayout.LayoutParams(width, height));
                    FrameLayout layout = new FrameLayout(context);
                    view.setPivotX(0.0F);
                    view.setPivotY(0.0F);
                    // OvershootInterpolator with tension 0 eases out without overshooting.
                    // ClickEyeAnimListener gets the target position, the original location and the
                    // finish callback to use when the animation ends.
                    view.animate().scaleX(scaleX).scaleY(scaleY).x(targetX).y(targetY).setInterpolator(new OvershootInterpolator(0.0F))
                            .setDuration(manager.animationDuration)
                            .setListener(new ClickEyeAnimListener(manager, finishCallback, view, group, targetX, location, targetY, layout));
                }
            }
        }
    }

    /**
     * Listener for the shown ad. It sets isShowAd and the show time, reports eCPM on show and
     * click, and on close reports play time and price to the tracking SDK before calling
     * finishSplash.
     */
    public class SplashAdCallback implements CSJSplashAd.SplashAdListener {
        public boolean adClosed = false;

        public SplashAdCallback(Activity activity, boolean isExpress) {
            new WeakReference<>(activity);
        }

        @Override
        public void onSplashAdShow(CSJSplashAd ad) {
            Log.d(TAG, "onAdShow CSJSplashAd");
            isShowAd = true;
            // Start time for the play time reported on close.
            lastShowTime = System.currentTimeMillis();

            // 数据上报
            if (ad.getMediationManager() != null) {
                // The last argument is 0 here and 1 in onSplashAdClick; the eCPM is read from
                // splashAd, the ad of the current slot.
                AppUtils.reportEcpm(null, splashAd.getMediationManager().getShowEcpm(), 0, 0);
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            // closeType 2 is passed to the play-end event as finishByClick true.
            boolean finishByClick = closeType == 2;
            System.out.println("onSplashAdClose==" + closeType);
            // adClosed keeps a repeated close callback from reporting twice or ending a second
            // slot.
            if (!adClosed) {
                adClosed = true;
                // 数据上报
                if (csjSplashAd.getMediationManager() != null) {
                    MediationAdEcpmInfo showEcpm = splashAd.getMediationManager().getShowEcpm();
                    // Whole seconds since onSplashAdShow, e.g. 5400 ms gives 5.
                    long playTime = (System.currentTimeMillis() - lastShowTime) / 1000;
                    if (showEcpm != null) {
                        String sdkName = showEcpm.getSdkName();
                        String customSdkName = showEcpm.getCustomSdkName();
                        String adId = showEcpm.getSlotId();
                        String adPrice = showEcpm.getEcpm();
                        String requestId = showEcpm.getRequestId();
                        // Divides the eCPM string by 100 for reporting; an empty or missing price
                        // counts as 0.
                        String dividedPrice = "" + MathUtils.divide(TextUtils.isEmpty(adPrice) ? 0 : Double.parseDouble(adPrice), 100);
                        AdPlatform adPlatform;
                        String adSourceName;
                        // The source is matched on sdkName or customSdkName. Anything that matches
                        // none of the first three is reported as "csj", with the platform picked
                        // from sdkName and GROMORE as the fallback.
                        if ("gdt".equals(sdkName) || "942".equals(customSdkName)) {
                            adPlatform = AdPlatform.YLH;
                            adSourceName = "gdt";
                        } else if ("baidu".equals(sdkName) || "944".equals(customSdkName)) {
                            adPlatform = AdPlatform.BQT;
                            adSourceName = "baidu";
                        } else if ("ks".equals(sdkName) || "943".equals(customSdkName)) {
                            adPlatform = AdPlatform.KUAISHOU;
                            adSourceName = "ks";
                        } else {
                            if ("pangle".equals(sdkName)) {
                                adPlatform = AdPlatform.CSJ;
                            } else if ("sigmob".equals(sdkName)) {
                                adPlatform = AdPlatform.SIGMOB;
                            } else if ("admob".equals(sdkName)) {
                                adPlatform = AdPlatform.ADMOB;
                            } else {
                                adPlatform = AdPlatform.GROMORE;
                            }
                            adSourceName = "csj";
                        }

                        // money is the undivided price and is only logged; the tracked value is
                        // dividedPrice.
                        double money = 0;
                        if (!TextUtils.isEmpty(adPrice)) {
                            money = Double.parseDouble(adPrice);
                        }
                        System.out.println("上报+++++++++requestId = " + requestId);
                        System.out.println("上报+++++++++adType = " + 0);
                        System.out.println("上报+++++++++platformName = " + sdkName);
                        System.out.println("上报+++++++++adId = " + adId);
                        System.out.println("上报+++++++++money = " + money);
                        System.out.println("上报+++++++++CustomSdkName = " + customSdkName);

                        // The play-end event carries the splash code id, the slot id, the source
                        // name, the divided price, the play time in seconds and whether the close
                        // came from a click.
                        MyApplication.getSdk().trackAdPlayEndEvent("gromore", AppPrefs.getAdConfig(MyApplication.getInstance()).getSplashCodeId(), adId, "splash"
                                , adSourceName, Float.parseFloat(dividedPrice), (int) playTime, finishByClick);
                    }
                }
                finishSplash(HomeSplashActivity.this);
            }
        }

        @Override
        public void onSplashAdClick(CSJSplashAd ad) {
            Log.d(TAG, "onAdClicked");
            // 数据上报
            if (ad.getMediationManager() != null) {
                AppUtils.reportEcpm(null, splashAd.getMediationManager().getShowEcpm(), 0, 1);
            }
        }
    }

    /**
     * Download listener set only on ads with interaction type 4. It only writes log lines, and
     * downloadStarted limits the in-progress line to the first progress callback.
     */
    public static class AppDownloadLogger implements TTAppDownloadListener {
        public boolean downloadStarted = false;

        public void onIdle() {
        }

        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            if (!downloadStarted) {
                Log.d(TAG, "下载中...");
                downloadStarted = true;
            }
        }

        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载暂停...");
        }

        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            Log.d(TAG, "下载失败...");
        }

        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            Log.d(TAG, "下载完成...");
        }

        public void onInstalled(String fileName, String appName) {
            Log.d(TAG, "安装完成...");
        }
    }

    public long lastShowTime = 0;

    /**
     * Picks the user id for the tracking SDK: the oaid unless it is empty or contains that zero
     * pattern, then the telephony device id, then the app's own device id. The same id goes in as
     * both id arguments, and HomeSplashRegisterCallback receives the result.
     */
    public static void initSdk(HomeSplashActivity activity) {
        String userId;
        if (!TextUtils.isEmpty(MyApplication.oaid) && !MyApplication.oaid.contains("00000000-0000-0000")) {
            userId = MyApplication.oaid;
        } else if (!TextUtils.isEmpty(AppUtils.getTelephonyDeviceId(MyApplication.getInstance()))) {
            userId = AppUtils.getTelephonyDeviceId(MyApplication.getInstance());
        } else {
            userId = AppUtils.getDeviceId(MyApplication.getInstance());
        }
        MyApplication.getSdk().register("YOUR_APP_KEY", userId, userId, "xiaomi", new HomeSplashRegisterCallback(activity), true);
    }

    /**
     * Called once the tracking config is saved: the progress loop, started by the login callback,
     * goes on with the config just saved.
     */
    public void jumpNext() {
        configInfo = AppPrefs.getAppConfig(this);
    }

    /**
     * Sets up TrackManager in non-debug mode with the GRO_MORE access type. The second assignment
     * decides the channel, and SplashConfigCallback handles the result.
     */
    public static void initTrack(HomeSplashActivity activity) {
        TrackManager.getInstance().setDebugMode(false);
        AdChannel adChannel = AdChannel.HUAWEI;
        adChannel = AdChannel.XIAOMI;
        TrackManager.getInstance().init(MyApplication.getInstance(), adChannel, AdAccessType.GRO_MORE, new SplashConfigCallback(activity));
    }


}
