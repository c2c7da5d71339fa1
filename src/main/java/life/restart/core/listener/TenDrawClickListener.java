/*
 * On a tap, draws ten talents and keeps three of them through RestartManager, which replaces
 * talentData.talents and records the kept ones in the store. It then opens the module activity
 * with the property fragment's class name.
 */
package life.restart.core.listener;

import android.content.Intent;
import android.view.View;

import com.calsalix.lib_restart.base.RestartModuleActivityRestart;
import com.calsalix.lib_restart.fragment.DrawCardFragmentRestart;
import com.calsalix.lib_restart.fragment.SetPropertyFragmentRestart;

import life.restart.core.RestartManager;

/**
 * 10连抽: ten talents drawn, three kept, then the property screen.
 */
public class TenDrawClickListener implements View.OnClickListener {
    public final DrawCardFragmentRestart fragment;

    public TenDrawClickListener(DrawCardFragmentRestart fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        RestartManager manager = RestartManager.getController();
        // keep picks from exactly what drawTen returned, taking the inherited talent first and
        // then the highest grades.
        manager.keep(manager.drawTen());
        fragment.startActivity(new Intent(fragment.requireContext(), RestartModuleActivityRestart.class)
                .putExtra("module_name", SetPropertyFragmentRestart.class.getName()));
    }
}
