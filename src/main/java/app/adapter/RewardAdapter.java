/*
 * Shows each element of dataList as a cell with its title, its money and its time.
 */
package app.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.ArrayList;
import java.util.List;

import app.model.UnitBean;

/**
 * The grid of the user's earning records.
 */
public class RewardAdapter extends ListBaseAdapter {
    /**
     * A raw list filled or replaced from outside, so every element must be a UnitBean for bind's
     * cast. A bean with money 0.5 shows "+0.5元".
     */
    public List dataList = new ArrayList<UnitBean>();

    public RewardAdapter(Activity activity) {
        super(activity, R.layout.item_reward_record);
    }

    @Override
    public List list() {
        return dataList;
    }

    @Override
    public void bind(View view, Object item) {
        UnitBean bean = (UnitBean) item;
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.title);
        ((TextView) view.findViewById(R.id.tv_sub)).setText("+" + bean.money + "元");
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.time);
    }
}
