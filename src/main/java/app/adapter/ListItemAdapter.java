package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.ArrayList;

import app.model.ProbeTarget;

/**
 * The app speed test's grid: each cell shows an app's icon (port holds its drawable), its name
 * and, once tapped, its latency (tag).
 */
public class ListItemAdapter extends BaseAdapter {
    public final Context context;
    public ArrayList<ProbeTarget> items;

    public ListItemAdapter(Context context, ArrayList<ProbeTarget> items) {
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
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_app_speed_layout, parent, false);
        ProbeTarget item = items.get(position);
        ((ImageView) view.findViewById(R.id.img_logo)).setImageResource(item.port);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.address);
        ((TextView) view.findViewById(R.id.tv_sub)).setText(item.tag == null ? "点击测速" : item.tag);
        return view;
    }
}
