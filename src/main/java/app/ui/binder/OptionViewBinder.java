/*
 * Sets the checked state of three switches in a list row's view holder, each method targeting a
 * different switch id on the holder it is given.
 */
package app.ui.binder;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

public final class OptionViewBinder {
    /**
     * Starts at 1; none of the methods here reads or changes it.
     */
    public int position = 1;

    public final void setFirstEnabled(BaseViewHolder holder, boolean checked) {
        holder.setChecked(R.id.sc_switch, checked);
    }

    public final void setSecondEnabled(BaseViewHolder holder, boolean checked) {
        holder.setChecked(R.id.sc_switch1, checked);
    }

    public final void setThirdEnabled(BaseViewHolder holder, boolean checked) {
        holder.setChecked(R.id.sc_switch2, checked);
    }
}
