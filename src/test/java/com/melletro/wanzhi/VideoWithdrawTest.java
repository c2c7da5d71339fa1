/*
 * Exercises the video-reward withdraw screen under Robolectric against the ApiServer from
 * StandIns, with a user signed in before each test. Each test builds a fresh VideoWithdrawActivity
 * through open() and polls StandIns.runUntil until the screen shows what the server recorded. The
 * ApiServer.User kept in the field is the record the server itself updates, so a test can change
 * server state by writing to it before opening the page. The cases cover a paid reward video with
 * its dialog, day grid and record list, the toast once no rewards are left, the back-press
 * confirmation, and the rules screen with and without the config flag.
 */
package com.melletro.wanzhi;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melletro.wanzhi.activity.VideoWithdrawActivity;
import com.melletro.wanzhi.activity.WithdrawRuleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The video-reward withdraw page against the API server stand-in and the ad stand-in's reward
 * video.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoWithdrawTest {
    Application app;
    ApiServer.User user;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // signIn returns the server's own record of the user, so its money and remainingCount show
        // the server side directly.
        user = StandIns.signIn(app);
    }

    VideoWithdrawActivity open() {
        // setup() runs the page through create, start and resume, so the reward video the page
        // starts by itself begins inside this call.
        return Robolectric.buildActivity(VideoWithdrawActivity.class, new Intent(app, VideoWithdrawActivity.class)).setup().get();
    }

    @Test
    public void aWatchedVideoRaisesTheBalanceThatThePageShows() throws Exception {
        VideoWithdrawActivity page = open();
        // the page starts a reward video by itself; the server pays 5% of what is missing to 100
        assertTrue(StandIns.runUntil(() -> "9".equals(page.tv_seeSubTime.getText().toString()), 15000));
        // Starting at 0 with 100 missing, 5% of 100 is 5.0, which leaves 95.0 missing for the next
        // line.
        assertEquals(5.0, MyApplication.getUserInfo().getMoney(), 0.001);
        assertEquals(9, user.remainingCount);
        assertEquals("仅差95.0元即可提现", page.tv_subMoney.getText().toString());
        // 500 is the 5.0 balance times 100.
        assertEquals(500, page.progressBar.getProgress());
        // A condition that is never true just lets queued and background work run for three
        // seconds, because tv_money is filled later than the fields above.
        StandIns.runUntil(() -> false, 3000);
        assertEquals("5.00", page.tv_money.getText().toString());
        // Other dialogs may be open as well, so the reward dialog is picked out as the one holding
        // an rl_claim view.
        Dialog reward = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.rl_claim) != null).findFirst().get();
        assertEquals("5.0", ((TextView) reward.findViewById(R.id.progress_percentage)).getText().toString());
        assertEquals(7, page.dayItems.size());
        // Status 1 marks the first day as the signed one.
        assertEquals(1, page.dayItems.get(0).status);
        // one of the seven days is signed, so the cash lasts six more
        assertEquals("6天后现金失效", page.tv_subDay.getText().toString());
        // once the grid is laid out, the signed day is drawn signed and the others plain
        assertTrue(page.gv_days.getChildAt(0).isActivated());
        assertFalse(page.gv_days.getChildAt(6).isActivated());

        // opened again, the page lists the server's record of that reward and its notice
        VideoWithdrawActivity again = open();
        // The record list comes from the server asynchronously, so the count is polled rather than
        // read at once.
        assertTrue(StandIns.runUntil(() -> again.recordAdapter.getCount() == 1, 10000));
        assertEquals("5.00", again.recordItems.get(0).money);
        assertEquals(View.GONE, again.tv_noRecordTip.getVisibility());
        // The server's notice text carries the user's id.
        assertTrue(again.rewardItems.get(0).content.contains(user.userId));
    }

    @Test
    public void withNoRewardLeftWithdrawShowsTheToast() throws Exception {
        // With the server's count at zero, the page's automatic video still plays but earns no
        // money.
        user.remainingCount = 0;
        double before = user.money;
        StandIns.signIn(app);
        VideoWithdrawActivity page = open();
        StandIns.runUntil(() -> false, 5000);
        // the video played, but the server paid nothing
        assertEquals(before, user.money, 0.001);
        // The shown count of remaining videos follows the server's zero.
        assertEquals("0", page.tv_seeSubTime.getText().toString());
        StandIns.tap(page.findViewById(R.id.vw_withdraw));
        assertEquals("今天的奖励次数已用完，请明天再来哦~", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksFirstAndCancelCloses() throws Exception {
        VideoWithdrawActivity page = open();
        page.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With nothing earned the dialog shows the whole 100.0 still missing, and the page stays
        // open until the dialog is answered.
        assertEquals("100.0元", ((TextView) dialog.findViewById(R.id.remaining_money)).getText().toString());
        assertTrue(!page.isFinishing());
        StandIns.tap(dialog.findViewById(R.id.tv_cancel));
        assertTrue(page.isFinishing());
    }

    @Test
    public void theRulesShowTheirTextOrTheHintAndClose() {
        VideoWithdrawActivity page = open();
        StandIns.tap(page.findViewById(R.id.vw_rule));
        // Robolectric only records the started Intent, so the rules screen is built from it by
        // hand.
        Intent next = shadowOf(page).getNextStartedActivity();
        WithdrawRuleActivity rules = Robolectric.buildActivity(WithdrawRuleActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.withdraw_rule_info), rules.tv_content.getText().toString());
        StandIns.tap(rules.findViewById(R.id.img_close));
        assertTrue(rules.isFinishing());

        // commit() writes synchronously, so the second rules screen built from the same Intent
        // already reads status "1" and shows the hint instead of the rule text.
        app.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).edit().putString("appConfigInfo", "{\"status\":\"1\"}").commit();
        WithdrawRuleActivity hint = Robolectric.buildActivity(WithdrawRuleActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.app_withdraw_rule_hint), hint.tv_content.getText().toString());
    }
}
