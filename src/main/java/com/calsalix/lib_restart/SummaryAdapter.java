/*
 * Shows SummaryBean rows in a RecyclerView. Each row's text is the bean's text and judgement
 * joined by two spaces. Its look comes from LifeUtils.applyLevel with the bean's grade.
 * setResponse swaps in a whole new list and redraws every row.
 */
package com.calsalix.lib_restart;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import life.restart.core.LifeUtils;
import life.restart.core.SummaryBean;

/**
 * The summary's rows: each property's value and judgement, in the colour of its grade.
 */
public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.Holder> {
    public final Activity activity;
    public List<SummaryBean> items = new ArrayList<>();

    public SummaryAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setResponse(List<SummaryBean> items) {
        // The given list is held, not copied, and must not be null, since getItemCount reads its
        // size.
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(activity.getLayoutInflater().inflate(R.layout.item_summary, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SummaryBean bean = items.get(position);
        // For example, a bean with text "A" and judge "B" shows "A  B".
        holder.text.setText(bean.text + "  " + bean.judge);
        LifeUtils.applyLevel(holder.itemView, bean.grade);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView text;

        public Holder(View view) {
            super(view);
            // Only tv_name is looked up; the row's other styling is left to applyLevel.
            text = view.findViewById(R.id.tv_name);
        }
    }
}
