/*
 * On a tap, lives a whole life at once through RestartManager with the fragment's four point
 * values, which writes the results to the store. It then opens the module activity with the
 * summary fragment's class name. Since live runs to its end before the activity is started, the
 * summary finds the values of the life just lived.
 */
package life.restart.core.listener;

import android.content.Intent;
import android.view.View;

import com.calsalix.lib_restart.base.RestartModuleActivityRestart;
import com.calsalix.lib_restart.fragment.SetPropertyFragmentRestart;
import com.calsalix.lib_restart.fragment.SummaryFragmentRestart;

import life.restart.core.RestartManager;

/**
 * 开始: the life is lived with the points as set, then the summary.
 */
public class StartClickListener implements View.OnClickListener {
    public final SetPropertyFragmentRestart fragment;

    public StartClickListener(SetPropertyFragmentRestart fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Keys 0 to 3 feed live's chr, intel, str and mny in that order; a missing key gives null,
        // and unboxing it to int throws NullPointerException.
        RestartManager.getController().live(fragment.getPointMap().get(0), fragment.getPointMap().get(1),
                fragment.getPointMap().get(2), fragment.getPointMap().get(3));
        fragment.startActivity(new Intent(fragment.requireContext(), RestartModuleActivityRestart.class)
                .putExtra("module_name", SummaryFragmentRestart.class.getName()));
    }
}
