/*
 * Plays the life-restart game through RestartModuleActivityRestart, which builds the screen named
 * by the fragment class in its "module_name" extra, and checks the shared RestartManager
 * controller after each step. start builds and resumes that activity, either for a fragment class
 * or from an intent. next takes the intent the previous screen started, asserts that it names the
 * expected fragment and builds it, so a flow goes draw, then set property, then summary, in that
 * order. All game state (drawn talents, the store, the retry count) lives in the static
 * controller, which is why setUp clears it.
 */
package com.melletro.wanzhi;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.lib_restart.base.RestartModuleActivityRestart;
import com.calsalix.lib_restart.fragment.AchievementFragmentRestart;
import com.calsalix.lib_restart.fragment.DrawCardFragmentRestart;
import com.calsalix.lib_restart.fragment.SetPropertyFragmentRestart;
import com.calsalix.lib_restart.fragment.SummaryFragmentRestart;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import life.restart.core.Achievement;
import life.restart.core.RestartManager;
import life.restart.core.Talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The life-restart game, its screens started in RestartModuleActivityRestart by fragment name as
 * a caller would.
 */
@RunWith(RobolectricTestRunner.class)
public class LifeRestartGameTest {

    /**
     * Each test is a new app process: the game's core is made anew, over this app's store.
     */
    @Before
    public void setUp() {
        // The field is static, so without clearing it the retry count, the "EXT" key and the kept
        // talents of one test would carry into the next test's getController() calls.
        RestartManager.controller = null;
    }

    /**
     * The extra holds the fragment's full class name, the same value next() compares against.
     */
    static RestartModuleActivityRestart start(Class<? extends Fragment> screen) {
        return start(new Intent(RuntimeEnvironment.getApplication(), RestartModuleActivityRestart.class)
                .putExtra("module_name", screen.getName()));
    }

    static RestartModuleActivityRestart start(Intent intent) {
        // setup() takes the activity through create, start and resume, so the fragment's view can
        // be searched as soon as this returns.
        return Robolectric.buildActivity(RestartModuleActivityRestart.class, intent).setup().get();
    }

    static RestartModuleActivityRestart next(RestartModuleActivityRestart from, Class<? extends Fragment> screen) {
        // getNextStartedActivity hands out each started intent once; if the screen started
        // nothing, intent is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getStringExtra("module_name"));
        return start(intent);
    }

    @Test
    public void aLifeIsDrawnLivedJudgedAndRestarted() throws Exception {
        RestartModuleActivityRestart draw = start(DrawCardFragmentRestart.class);
        // A tap on the ten-draw button is expected to leave exactly three kept talents in the
        // controller's talentData.
        StandIns.tap(draw.fragment.getView().findViewById(com.calsalix.lib_restart.R.id.tv_bleed_ten));
        assertEquals(3, RestartManager.getController().talentData.talents.size());

        RestartModuleActivityRestart property = next(draw, SetPropertyFragmentRestart.class);
        SetPropertyFragmentRestart points = (SetPropertyFragmentRestart) property.fragment;
        // The first talent slot must show the first kept talent, which shows that the draw
        // screen's choice reaches this screen through the shared controller.
        assertEquals(RestartManager.getController().talentData.talents.get(0).talent.name, points.tvTalent1.getText().toString());
        StandIns.tap(points.getTvRandom());
        // A random allocation spends every available point, so the remaining-points counter reads
        // "0".
        assertEquals("0", points.tvAvailableValue.getText().toString());
        StandIns.tap(points.getTvStart());
        // Starting the life writes a positive age under "HAGE" before the summary screen is
        // started.
        assertTrue(RestartManager.getController().store.getInt("HAGE") > 0);

        RestartModuleActivityRestart summary = next(property, SummaryFragmentRestart.class);
        SummaryFragmentRestart judged = (SummaryFragmentRestart) summary.fragment;
        // The summary has seven rows; the one at index 5 is the age line, and it must begin with
        // its label and the same HAGE value.
        assertEquals(7, ((RecyclerView) judged.getView().findViewById(com.calsalix.lib_restart.R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(judged.getSummaryBeans().get(5).text.startsWith("享年: " + RestartManager.getController().store.getInt("HAGE")));

        // Read before the restart so that the increment of exactly one can be checked afterwards.
        int retries = RestartManager.getController().getRetryCount();
        // Selecting the second talent container makes that talent the one carried into the next
        // life.
        StandIns.tap(judged.getTalentContainers().get(1));
        Talent inherited = judged.getSelectedTalent().talent;
        // One tap on restart must finish both the summary and the original draw activity, add one
        // retry and store the chosen talent's id as a string under "EXT".
        StandIns.tap(judged.getClRestartNow());
        assertTrue(summary.isFinishing());
        assertTrue(draw.isFinishing());
        assertEquals(retries + 1, RestartManager.getController().getRetryCount());
        assertEquals(String.valueOf(inherited.id), RestartManager.getController().store.getString("EXT"));

        RestartModuleActivityRestart achievements = start(AchievementFragmentRestart.class);
        TextView title = achievements.fragment.getView().findViewById(com.calsalix.lib_restart.R.id.tv_title1);
        // The title embeds the new count: with 0 retries before the restart it must read 已重开1次.
        assertEquals("已重开" + (retries + 1) + "次", title.getText().toString());
    }

    @Test
    public void theGameRules() {
        RestartManager manager = RestartManager.getController();
        // an inherited talent comes back in the next draw, and is kept
        Talent rare = manager.talentData.map.get(8);
        // Putting a talent's id under "EXT" marks it as inherited, and drawTen must then return it
        // at index 0.
        manager.store.putString("EXT", String.valueOf(rare.id));
        List<Talent> drawn = manager.drawTen();
        assertEquals(rare, drawn.get(0));
        // keep stores the drawn list in its order, so the inherited talent also becomes the first
        // kept talent.
        manager.keep(drawn);
        assertEquals(rare, manager.talentData.talents.get(0).talent);

        // random points never exceed the total
        RestartModuleActivityRestart property = start(SetPropertyFragmentRestart.class);
        SetPropertyFragmentRestart points = (SetPropertyFragmentRestart) property.fragment;
        // The allocation is random, so it is repeated 50 times; in every round each attribute must
        // be at most 10 and their sum at most getMaxPoints().
        for (int i = 0; i < 50; i++) {
            points.randomizePoints();
            int sum = 0;
            for (int value : points.getPointMap().values()) {
                assertTrue(value <= 10);
                sum += value;
            }
            assertTrue(sum <= points.getMaxPoints());
        }

        // an achievement's condition, met and not met
        Achievement longLife = manager.data.achievements.get(1);
        // The same achievement, passed the same second argument 0, must be met at an age of 95 and
        // not met at 40.
        manager.store.putInt("HAGE", 95);
        assertTrue(longLife.isMet(manager.store, 0));
        manager.store.putInt("HAGE", 40);
        assertFalse(longLife.isMet(manager.store, 0));
    }
}
