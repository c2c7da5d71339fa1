package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.ArrayList;

import app.model.HostItem;

/**
 * A grid of hosts, each cell its host and remark.
 */
public class InfoListAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<HostItem> items;

    public InfoListAdapter(Context context, ArrayList<HostItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_info_list_layout, parent, false);
        HostItem item = items.get(position);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.host);
        ((TextView) view.findViewById(R.id.tv_sub)).setText(item.remark);
        return view;
    }
}
