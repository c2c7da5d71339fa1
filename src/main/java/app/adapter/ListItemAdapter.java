/*
 * Binds each ProbeTarget into an item_app_speed_layout cell: the icon from iconId, the name, and
 * the latency text.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.ArrayList;
import java.util.List;

import app.model.ProbeTarget;

/**
 * The app speed test's grid: each cell shows an app's icon, its name and, once tapped, its
 * latency.
 */
public class ListItemAdapter extends ListBaseAdapter {
    public ArrayList<ProbeTarget> items;

    public ListItemAdapter(Context context, ArrayList<ProbeTarget> items) {
        super(context, R.layout.item_app_speed_layout);
        this.items = items;
    }

    @Override
    public List list() {
        return items;
    }

    @Override
    public void bind(View view, Object object) {
        // Each of the three fields is set on every bind, since cells are reused. A null latency
        // shows 点击测速 instead; any other string is shown as it is.
        ProbeTarget item = (ProbeTarget) object;
        ((ImageView) view.findViewById(R.id.img_logo)).setImageResource(item.iconId);
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.name);
        ((TextView) view.findViewById(R.id.tv_sub)).setText(item.latency == null ? "点击测速" : item.latency);
    }
}
