package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.ArrayList;
import java.util.List;

import app.model.WidgetBean;

/**
 * The sign-in days grid: each day with its reward, signed days marked.
 */
public class SignInAdapter extends BaseAdapter {
    public final Activity activity;
    public List dataList = new ArrayList<WidgetBean>();

    public SignInAdapter(Activity activity) {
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
        View view = convertView != null ? convertView : activity.getLayoutInflater().inflate(R.layout.item_sign_in, parent, false);
        WidgetBean bean = (WidgetBean) dataList.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText("第" + bean.day + "天");
        ((TextView) view.findViewById(R.id.tv_sub)).setText(bean.money + "元");
        view.setSelected(bean.status == 1);
        return view;
    }
}
