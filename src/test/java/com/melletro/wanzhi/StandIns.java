package com.melletro.wanzhi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import com.calsalix.lib_trackz.AdAccessType;
import com.calsalix.lib_trackz.AdChannel;
import com.calsalix.lib_trackz.TrackManager;
import com.google.gson.JsonObject;

import com.melletro.wanzhi.activity.HomeSplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.model.ConfigValues;
import app.net.client.AppUtils;
import app.net.header.ApiCallback;
import app.network.ServiceApiClient;
import app.network.SignApiClient;
import app.util.AppUtilKt;
import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The API server stand-in, started once for all tests, and a wait that runs the main looper while
 * background calls to it finish.
 */
public class StandIns {
    public static ApiServer api;

    public static ApiServer api() throws IOException {
        if (api == null) {
            api = new ApiServer();
            api.docs = new File("stubs/server/docs");
            api.start(0);
        }
        System.setProperty("wanzhi.api.host", api.host());
        return api;
    }

    /**
     * Runs the main looper, 100 ms of its clock for each 10 ms of real time, until done says so,
     * for at most maxMillis of real time: background work (network, scans) goes on meanwhile.
     */
    public static boolean runUntil(BooleanSupplier done, long maxMillis) throws InterruptedException {
        long deadline = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return true;
    }

    /**
     * A tap, then the main looper runs what it posted (ButterKnife's click debouncing among it).
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * AsyncTasks of this test run on threads of their own, so a scan still going on from an
     * earlier test does not hold them up.
     */
    public static void ownAsyncTaskThreads() {
        ShadowPausedAsyncTask.overrideExecutor(Executors.newCachedThreadPool());
    }

    /**
     * The state a cold start leaves: the device logged in on the API server stand-in (its token
     * kept), the ad ids saved, and the user info fetched through the app's own getTrackInfo.
     */
    public static ApiServer.User signIn(Context context) throws Exception {
        ApiServer server = api();
        JsonObject login = new JsonObject();
        login.addProperty("deviceId", AppUtils.getDeviceId(context));
        server.deviceLogin(login);
        ApiServer.User user = server.usersByDevice.get(AppUtils.getDeviceId(context));
        context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit()
                .putString("token", user.token)
                .putString("adConfigInfo", "{\"rewardId\":\"stand-in-reward\",\"splashId\":\"stand-in-splash\"}").commit();
        // as after the splash's login: the clients are built again, with the new token
        ServiceApiClient.instance.reset();
        SignApiClient.instance.reset();
        MyApplication.setUserInfo(null);
        TrackManager.getInstance().init(context, AdChannel.XIAOMI, AdAccessType.GRO_MORE, ok -> {
        });
        AppUtilKt.getTrackInfo(new ApiCallback() {
            @Override
            public void onSuccess(Object result) {
                MyApplication.setUserInfo((ConfigValues) result);
            }

            @Override
            public void onFailure(String errorCode, String errorMsg, String errorTag) {
            }
        });
        if (!runUntil(() -> MyApplication.getUserInfo() != null, 10000)) {
            throw new AssertionError("no user info");
        }
        return user;
    }

    /**
     * A start from the launcher once the agreement is given: the splash runs against the
     * stand-ins (the system grants its permission request) and the MainActivity it starts is
     * returned, created.
     */
    public static MainActivity launchToMain() throws Exception {
        api();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        ServiceApiClient.instance.reset();
        SignApiClient.instance.reset();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class, launch).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        splash.onRequestPermissionsResult(0, asked, new int[asked.length]);
        Intent[] main = new Intent[1];
        if (!runUntil(() -> (main[0] = startedMain(splash)) != null, 20000)) {
            throw new AssertionError("MainActivity was not started");
        }
        return Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
    }

    /**
     * The MainActivity intent among the activities started from the given one, if any.
     */
    public static Intent startedMain(Activity from) {
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && MainActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }
}
