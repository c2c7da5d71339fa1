package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.ArrayList;
import java.util.List;

import app.model.UnitBean;

/**
 * The grid of the user's earning records.
 */
public class RewardAdapter extends BaseAdapter {
    public final Activity activity;
    public List dataList = new ArrayList<UnitBean>();

    public RewardAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_reward_record, parent, false);
        UnitBean bean = (UnitBean) dataList.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(bean.title);
        ((TextView) view.findViewById(R.id.tv_sub)).setText("+" + bean.money + "元");
        ((TextView) view.findViewById(R.id.tv_time)).setText(bean.time);
        return view;
    }
}
