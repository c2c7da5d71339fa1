/*
 * On a tap, shows a toast with the retry count read from RestartManager and the rank word that
 * LifeUtils gives that count for type TIMES.
 */
package life.restart.core.listener;

import android.view.View;
import android.widget.Toast;

import com.calsalix.lib_restart.fragment.AchievementFragmentRestart;

import life.restart.core.LifeUtils;
import life.restart.core.RestartManager;

/**
 * The rank title: says the rank the retries give.
 */
public class RankClickListener implements View.OnClickListener {
    public final AchievementFragmentRestart fragment;

    public RankClickListener(AchievementFragmentRestart fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int retries = RestartManager.getController().getRetryCount();
        // For example, 35 retries pass the TIMES steps 10 and 30 but not 100, which gives level 2
        // and the word 看破红尘.
        Toast.makeText(fragment.requireContext(), "已重开" + retries + "次：" + LifeUtils.getDescription("TIMES", retries), Toast.LENGTH_SHORT).show();
    }
}
