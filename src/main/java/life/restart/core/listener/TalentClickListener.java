/*
 * Finds which kept talent a tapped card stands for by the card's index among the fragment's talent
 * containers, so that list must follow the order of talentData.talents. It then toggles that
 * talent as the fragment's selected one and redraws the selection.
 */
package life.restart.core.listener;

import android.view.View;

import com.calsalix.lib_restart.fragment.SummaryFragmentRestart;

import life.restart.core.RestartManager;
import life.restart.core.TalentEntry;

/**
 * A talent of the summary: picked (or unpicked) as the one the next life inherits.
 */
public class TalentClickListener implements View.OnClickListener {
    public final SummaryFragmentRestart fragment;

    public TalentClickListener(SummaryFragmentRestart fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // A view missing from the containers gives index -1, and get(-1) throws.
        TalentEntry entry = RestartManager.getController().talentData.talents.get(fragment.getTalentContainers().indexOf(v));
        // The entries are compared by identity: tapping the selected talent again clears the
        // selection.
        fragment.setSelectedTalent(entry == fragment.getSelectedTalent() ? null : entry);
        fragment.updateTalentSelection();
    }
}
