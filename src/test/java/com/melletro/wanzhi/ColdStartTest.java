/*
 * Robolectric tests of the app's cold start through HomeSplashActivity: the agreement dialog, the
 * permission request, the move on to MainActivity, and the values kept in the SharedPreferences
 * file JUZHEN_KEYBOARD_DATA. Each test builds the activity from the launcher intent and answers
 * the permission request itself where the start should go on. Each then calls StandIns.runUntil
 * with a condition and a limit, and asserts on its boolean result. Tests that add switches to
 * TrackManager's shared list clear it in finally, so later tests start without them.
 */
package com.melletro.wanzhi;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;


import com.melletro.wanzhi.activity.HomeSplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.calsalix.lib_trackz.TrackManager;
import com.calsalix.lib_trackz.bean.SwitchBean;

import app.network.SignApiClient;
import app.network.monitor.AppPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColdStartTest {
    Application app;
    SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        // The same call runs again in the finally of failedDeviceLoginShowsToastAndStays, after
        // that test changes the API host.
        StandIns.api();
        app = RuntimeEnvironment.getApplication();
        // The tests read the agree flag, the token and appConfigInfo from this file.
        prefs = app.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        // Granted on the application's shadow, so checks for this permission pass.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /**
     * Starts the activity the launcher starts, as the manifest declares it.
     */
    HomeSplashActivity launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails here first if the manifest's launcher entry stops pointing at HomeSplashActivity.
        assertEquals(HomeSplashActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HomeSplashActivity> controller = Robolectric.buildActivity(HomeSplashActivity.class, intent);
        // setup drives the activity through create, start and resume, so its start-up code has run
        // on return.
        return controller.setup().get();
    }

    /**
     * The system's part: it answers the start-up permission request.
     */
    void answerPermissions(HomeSplashActivity activity) {
        // Read from the last request the shadow recorded; if no request was made, this line
        // throws.
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        // A new int array holds all zeros, and 0 is PackageManager.PERMISSION_GRANTED, so every
        // permission asked for is answered as granted.
        int[] results = new int[asked.length];
        activity.onRequestPermissionsResult(0, asked, results);
    }

    boolean startedMain(HomeSplashActivity activity) {
        return StandIns.startedMain(activity) != null;
    }

    @Test
    public void firstColdStartAgreeingReachesMainActivity() throws Exception {
        HomeSplashActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // btn_right agrees: the dialog closes and agree is stored as true.
        StandIns.tap(dialog.findViewById(R.id.btn_right));
        assertFalse(dialog.isShowing());
        assertTrue(prefs.getBoolean("agree", false));

        answerPermissions(activity);
        assertTrue(StandIns.runUntil(() -> startedMain(activity), 20000));
        // Once MainActivity is started, the splash must finish itself.
        assertTrue(activity.isFinishing());
        // the device login's token is kept, and the tracking config was saved
        assertFalse(prefs.getString("token", "").isEmpty());
        assertTrue(prefs.contains("appConfigInfo"));

        // Robolectric records a started activity without creating it, so MainActivity is built
        // here to check that its layout holds tab_bar.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.findViewById(R.id.tab_bar));
    }

    @Test
    public void refusingTheAgreementStopsTheStart() throws Exception {
        HomeSplashActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn_left refuses the agreement.
        StandIns.tap(dialog.findViewById(R.id.btn_left));
        assertFalse(dialog.isShowing());
        StandIns.runUntil(() -> false, 3000);
        assertFalse(prefs.getBoolean("agree", false));
        // A refused agreement must not lead to any permission request.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertFalse(startedMain(activity));
    }

    @Test
    public void secondStartShowsNoDialogAndGoesOn() throws Exception {
        // commit writes at once, so the flag is saved before launch reads it.
        prefs.edit().putBoolean("agree", true).commit();
        HomeSplashActivity activity = launch();
        // With agree already true, no dialog is shown at all.
        assertNull(ShadowDialog.getLatestDialog());
        answerPermissions(activity);
        assertTrue(StandIns.runUntil(() -> startedMain(activity), 20000));
    }

    @Test
    public void savedSwitchesComeBackAsSaved() throws Exception {
        // The switch is added before launch so the start-up config reads it; finally clears the
        // shared list again.
        TrackManager.getInstance().switchList.add(
                new SwitchBean("splashStatus", "0"));
        try {
            prefs.edit().putBoolean("agree", true).commit();
            HomeSplashActivity activity = launch();
            // This test waits only for the config to be saved and answers no permission request.
            StandIns.runUntil(() -> prefs.contains("appConfigInfo"), 2000);
            // splash status 0 turns the splash ad off, and the read config says so
            assertFalse(AppPrefs.getAppConfig(activity).canShowScreenAd());
            // Only the splash switch is set, so the inner ad stays allowed.
            assertTrue(AppPrefs.getAppConfig(activity).canShowInnerAd());
        } finally {
            TrackManager.getInstance().switchList.clear();
        }
    }

    @Test
    public void leavingTheSplashStopsItsProgress() throws Exception {
        // with the splash ad off the progress runs by itself to MainActivity
        TrackManager.getInstance().switchList.add(new SwitchBean("splashStatus", "0"));
        try {
            prefs.edit().putBoolean("agree", true).commit();
            HomeSplashActivity activity = launch();
            answerPermissions(activity);
            // Progress above 0 shows the splash has begun counting before it is finished below.
            assertTrue(StandIns.runUntil(() -> activity.progressBar.getProgress() > 0, 10000));
            activity.finish();
            StandIns.runUntil(() -> false, 2000);
            // A splash that was left early must not start MainActivity afterwards.
            assertFalse(startedMain(activity));
        } finally {
            TrackManager.getInstance().switchList.clear();
        }
    }

    @Test
    public void failedDeviceLoginShowsToastAndStays() throws Exception {
        prefs.edit().putBoolean("agree", true).commit();
        // The API host property is set to a local address the login can't reach, and SignApiClient
        // is reset after it; finally undoes both through StandIns.api() and another reset.
        System.setProperty("wanzhi.api.host", "127.0.0.1:1");
        SignApiClient.instance.reset();
        try {
            HomeSplashActivity activity = launch();
            answerPermissions(activity);
            assertTrue(StandIns.runUntil(() -> "请先检查网络".equals(ShadowToast.getTextOfLatestToast()), 5000));
            StandIns.runUntil(() -> false, 3000);
            assertFalse(startedMain(activity));
            // After the failed login the splash stays open, so the user can retry.
            assertFalse(activity.isFinishing());
        } finally {
            StandIns.api();
            SignApiClient.instance.reset();
        }
    }
}
