/*
 * Implements BaseAdapter on two hooks: list supplies the data and bind fills one cell. The count,
 * each item and each view read list() afresh on every call, and an item's id is just its position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * A list or grid adapter over a list, one layout per cell; subclasses give the list and fill a
 * cell.
 */
public abstract class ListBaseAdapter extends BaseAdapter {
    public final Context context;
    public final int layoutId;

    public ListBaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    /**
     * Read on every getCount and getItem call, so it must return the current list and never null.
     */
    public abstract List list();

    public abstract void bind(View view, Object item);

    @Override
    public int getCount() {
        return list().size();
    }

    @Override
    public Object getItem(int position) {
        return list().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is. bind must therefore set every field it shows,
        // or a cell keeps values from the item it showed before.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutId, parent, false);
        bind(view, getItem(position));
        return view;
    }
}
