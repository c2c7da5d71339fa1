/*
 * Adapts a list to RecyclerView rows inflated from one layout, and subclasses fill each row in
 * convert. When the list is empty and an empty view is set, the adapter reports a single row of
 * type EMPTY_VIEW holding that view in place of data rows. getItemViewType, getItemCount and
 * onBindViewHolder all go through showsEmptyView, so the three agree on which case applies. Every
 * setter replaces the whole list, turns null into an empty list and refreshes all rows.
 */
package com.melletro.wanzhi.base.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list, one layout per row; subclasses fill a row in convert. An
 * empty list shows the empty view, if one is set; a tap on a row goes to the item click listener.
 */
public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Data rows use type 0, so 1 marks only the empty-view row.
     */
    public static final int EMPTY_VIEW = 1;
    public final int mLayoutResId;
    /**
     * Never null after the constructor or setNewData, so isEmpty and size are safe to call.
     */
    public List mData;
    /**
     * Null until the first holder is created, since it is taken from the parent there.
     */
    public Context mContext;
    public View mEmptyView;
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList() : data;
    }

    public abstract void convert(BaseViewHolder helper, Object item);

    /**
     * Shows the given list in place of the current one.
     */
    public void setNewData(List data) {
        this.mData = data == null ? new ArrayList() : data;
        notifyDataSetChanged();
    }

    public void setData(List data) {
        setNewData(data);
    }

    public void setItems(List data) {
        setNewData(data);
    }

    public void setEmptyView(View emptyView) {
        // The row count depends on this view: an empty list shows 0 rows without it and 1 row with
        // it, so everything is refreshed.
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public boolean showsEmptyView() {
        return mData.isEmpty() && mEmptyView != null;
    }

    @Override
    public int getItemViewType(int position) {
        return showsEmptyView() ? EMPTY_VIEW : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            // The empty view is wrapped as given, not inflated, so the same View object backs this
            // row.
            return new BaseViewHolder(mEmptyView);
        }
        BaseViewHolder holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, so it follows moves; during a removal it is
            // NO_POSITION, and the tap is ignored.
            int position = holder.getAdapterPosition();
            if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The empty-view row has no item behind it, so there is nothing to convert.
        if (!showsEmptyView()) {
            convert(holder, mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // For example: 0 items with an empty view give 1 row, 0 items without one give 0, and 5
        // items give 5.
        return showsEmptyView() ? 1 : mData.size();
    }
}
