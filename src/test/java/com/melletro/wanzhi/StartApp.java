/*
 * Walks the app from the launcher intent through the splash, the agreement dialog, the permission
 * answer, the splash ad and MainActivity. It then visits each tab with one tool per tab, and last
 * the video-reward page, saving each screen's view as a numbered PNG. Each step waits on
 * StandIns.runUntil, which runs the main looper while background calls to the API server finish.
 * The shot counter is the only state the steps share: it numbers the files in the order they are
 * saved.
 */
package com.melletro.wanzhi;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.melletro.wanzhi.activity.HomeSplashActivity;
import com.melletro.wanzhi.activity.VideoWithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import app.net.client.AppUtils;
import server.ApiServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app from its launcher with the stand-ins running, goes
 * the way a person would, and saves each screen it reaches as a PNG in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    final File dir = new File("target/screens");
    /**
     * save increments this before formatting, so the first file is 01-splash.png and the numbers
     * follow the walk.
     */
    int shot;

    void save(String name, View root) throws Exception {
        dir.mkdirs();
        // A view not yet laid out has width or height 0, which Bitmap.createBitmap rejects, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    /**
     * Draws the activity's decor view. Dialogs live in windows of their own and go through the
     * View overload instead, as the agreement does.
     */
    void save(String name, Activity activity) throws Exception {
        save(name, activity.getWindow().getDecorView());
    }

    @Test
    public void startFromLauncher() throws Exception {
        StandIns.api();
        WeatherTest.weather("杭州", "晴", 21.3);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        HomeSplashActivity splash = Robolectric.buildActivity(HomeSplashActivity.class, launch).setup().get();
        save("splash", splash);
        Dialog agreement = ShadowDialog.getLatestDialog();
        save("agreement", agreement.getWindow().getDecorView());
        agreement.findViewById(R.id.btn_right).performClick();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // The permission request is answered by hand. The all-zero results array means
        // PERMISSION_GRANTED for each permission asked.
        splash.onRequestPermissionsResult(0, asked, new int[asked.length]);
        // The splash ad counts as shown once splashContainer has a child; the wait lasts up to 10
        // s of real time.
        assertTrue(StandIns.runUntil(() -> splash.splashContainer.getChildCount() > 0, 10000));
        save("splash-ad", splash);
        Intent[] main = new Intent[1];
        // startedMain drains the splash's started activities until it meets MainActivity, so any
        // other started screens are skipped.
        assertTrue(StandIns.runUntil(() -> (main[0] = StandIns.startedMain(splash)) != null, 20000));
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main[0]).setup().get();
        save("main", home);
        // every tab, and a tool from each tab that has one
        int[][] tools = {{R.id.rl_yangshengjiankang}, {R.id.gv_funs}, {R.id.rl_suggestion}, {R.id.rl_secretSetting}, {}, {}, {}};
        for (int tab = 0; tab < home.fragments.size(); tab++) {
            home.tabBar.selectTab(home.tabBar.getTabAt(tab));
            // This wait never succeeds; it just runs the main looper for 2 s of real time, 100 ms
            // of its clock per 10 ms slept, so the tab can load its data.
            StandIns.runUntil(() -> false, 2000);
            save("tab" + tab, home);
            if (tools[tab].length == 0) {
                continue;
            }
            View tool = home.fragments.get(tab).getView().findViewById(tools[tab][0]);
            if (tool instanceof GridView) {
                shadowOf((GridView) tool).performItemClick(10);
            } else {
                StandIns.tap(tool);
            }
            Intent started = shadowOf(home).getNextStartedActivity();
            // Builds whichever activity the tool started, found by the class name in its intent.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
            StandIns.runUntil(() -> false, 1000);
            save("tab" + tab + "-" + screen.getClass().getSimpleName(), screen);
        }
        // the video-reward page from the home tab, with three of its seven days signed on the server
        ApiServer.User user = StandIns.api.usersByDevice.get(AppUtils.getDeviceId(app));
        // Yesterday and the day before are marked signed for this device's user on the server
        // before the page loads.
        user.signDays.add(LocalDate.now().minusDays(1));
        user.signDays.add(LocalDate.now().minusDays(2));
        home.tabBar.selectTab(home.tabBar.getTabAt(0));
        StandIns.tap(home.fragments.get(0).getView().findViewById(R.id.img_hundredReward));
        VideoWithdrawActivity reward = Robolectric.buildActivity(VideoWithdrawActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        // the page plays a reward video by itself: the screen is saved once the video has closed
        ViewGroup content = reward.findViewById(android.R.id.content);
        // A second child in the content frame is the playing video. Waiting for it first keeps the
        // next wait from passing before the video has even started.
        assertTrue(StandIns.runUntil(() -> content.getChildCount() == 2, 10000));
        // The video has closed once the extra child is gone, and the third day cell is then
        // activated.
        assertTrue(StandIns.runUntil(() -> content.getChildCount() == 1 && reward.gv_days.getChildAt(2).isActivated(), 10000));
        save("video-reward", reward);
    }
}
