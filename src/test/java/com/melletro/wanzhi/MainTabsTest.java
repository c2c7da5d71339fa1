/*
 * Launches the app to MainActivity with StandIns.launchToMain and checks the Home tab (fragment 0)
 * and the Tools tab (fragment 1). started turns MainActivity's next started intent into a class
 * name, so each tap can be matched to the single screen it opened. The first test follows the Home
 * gauge through a confirmed start, its progress, a stop and a removal of the fragment while
 * running. The second taps a shortcut and grid cells, then switches tabs and back, checking that
 * fragments are hidden and reused, not rebuilt.
 */
package com.melletro.wanzhi;

import android.content.Intent;
import android.widget.GridView;

import com.melletro.wanzhi.activity.TestPingActivity;
import com.melletro.wanzhi.activity.WifiConnectDeviceTestActivity;
import com.melletro.wanzhi.activity.WifiTestActivity;
import com.melletro.wanzhi.fragment.FunsFragment;
import com.melletro.wanzhi.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * MainActivity's Home and Tools tabs, reached from the launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    static String started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Returns null rather than throwing when nothing was started; every call consumes one
        // intent, so each call sees the next one.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void homeGaugeStartsAndStopsAndHomeIsReported() throws Exception {
        MainActivity main = StandIns.launchToMain();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        assertTrue(home.isVisible());
        // Waits up to 5000 ms until some user known to StandIns.api has at least one home entry,
        // that is, until the Home tab's visit was reported.
        assertTrue(StandIns.runUntil(() -> StandIns.api.usersByToken.values().stream().anyMatch(u -> u.homeEntries > 0), 5000));
        assertEquals(1, home.frameLayout.getChildCount());

        StandIns.tap(home.getView().findViewById(R.id.rl_zongheceshi));
        // The card only opens a confirmation dialog; its right button is what starts the test and
        // turns the label into the stop text.
        StandIns.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertEquals("停止测试", home.tv_start.getText().toString());
        assertTrue(StandIns.runUntil(() -> !"0".equals(home.tv_result.getText().toString()), 5000));
        int shown = Integer.parseInt(home.tv_result.getText().toString());
        // The shown value must lie in 10..58 and equal the progress bar's position.
        assertTrue(shown >= 10 && shown < 59);
        assertEquals(shown, home.progressBar.getProgress());

        // The condition never holds, so this only lets about 1100 ms pass before the next tap.
        StandIns.runUntil(() -> false, 1100);
        StandIns.tap(home.getView().findViewById(R.id.rl_zongheceshi));
        assertEquals("开始测试", home.tv_start.getText().toString());
        assertEquals("0", home.tv_result.getText().toString());
        // Stopping resets the result to "0" and must clear testRunner.running.
        assertFalse(home.testRunner.running);

        // a test still running when the fragment goes ends with it
        StandIns.runUntil(() -> false, 1100);
        StandIns.tap(home.getView().findViewById(R.id.rl_zongheceshi));
        StandIns.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_right));
        assertTrue(home.testRunner.running);
        // commitNow removes Home at once; 2200 ms later the runner must be stopped, so removal
        // alone ends a running test.
        main.getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        StandIns.runUntil(() -> false, 2200);
        assertFalse(home.testRunner.running);
    }

    @Test
    public void aShortcutAndToolCellsOpenTheirScreensAndTabsKeepTheirFragments() throws Exception {
        MainActivity main = StandIns.launchToMain();
        HomeFragment home = (HomeFragment) main.fragments.get(0);
        StandIns.tap(home.getView().findViewById(R.id.rl_yangshengjiankang));
        // the first tap also asks the WiFi and location permissions
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(WifiTestActivity.class.getName(), started(main));

        // Selecting tab 1 shows FunsFragment and only hides Home, which is why Home's instance can
        // be compared later.
        main.tabBar.selectTab(main.tabBar.getTabAt(1));
        FunsFragment tools = (FunsFragment) main.fragments.get(1);
        assertTrue(tools.isVisible());
        assertTrue(home.isHidden());
        GridView grid = tools.gv_funs;
        // Item 1 of gv_funs opens WifiConnectDeviceTestActivity and item 4 of gv_funs2 opens
        // TestPingActivity.
        shadowOf(grid).performItemClick(1);
        assertEquals(WifiConnectDeviceTestActivity.class.getName(), started(main));
        shadowOf(tools.gv_funs2).performItemClick(4);
        assertEquals(TestPingActivity.class.getName(), started(main));

        main.tabBar.selectTab(main.tabBar.getTabAt(0));
        // Returning to tab 0 must give back the same Home instance, still registered on the
        // default EventBus; the manager holds only the two tab fragments opened so far.
        assertSame(home, main.fragments.get(0));
        assertTrue(home.isVisible());
        assertTrue(EventBus.getDefault().isRegistered(home));
        assertEquals(2, main.getSupportFragmentManager().getFragments().size());
    }
}
