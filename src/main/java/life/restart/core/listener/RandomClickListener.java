/*
 * Handles the random button. It asks the fragment to split the points at random, sums the point
 * map to find how many are used, stores max minus used as the points still available, and then
 * refreshes the row of every field in the map.
 */
package life.restart.core.listener;

import android.view.View;

import com.calsalix.lib_restart.fragment.SetPropertyFragmentRestart;

/**
 * 随机: the points are split at random, and the rows show them.
 */
public class RandomClickListener implements View.OnClickListener {
    public final SetPropertyFragmentRestart fragment;

    public RandomClickListener(SetPropertyFragmentRestart fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.randomizePoints();
        int used = 0;
        for (int points : fragment.getPointMap().values()) {
            used += points;
        }
        // For example, a max of 20 with 5, 5, 4 and 3 used leaves 3 available.
        fragment.setAvailablePoints(fragment.getMaxPoints() - used);
        for (int field : fragment.getPointMap().keySet()) {
            fragment.refreshProperty(field);
        }
    }
}
