/*
 * Adapts a list of HostItem to ListBaseAdapter. list returns the given list as held, not a copy.
 * bind writes the host into tv_name and the remark into tv_sub.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.ArrayList;
import java.util.List;

import app.model.HostItem;

/**
 * A grid of hosts, each cell its host and remark.
 */
public class InfoListAdapter extends ListBaseAdapter {
    public final ArrayList<HostItem> items;

    public InfoListAdapter(Context context, ArrayList<HostItem> items) {
        super(context, R.layout.item_info_list_layout);
        this.items = items;
    }

    @Override
    public List list() {
        return items;
    }

    @Override
    public void bind(View view, Object object) {
        // The cast needs every element of items to be a HostItem.
        HostItem item = (HostItem) object;
        ((TextView) view.findViewById(R.id.tv_name)).setText(item.host);
        ((TextView) view.findViewById(R.id.tv_sub)).setText(item.remark);
    }
}
