package com.melletro.wanzhi.base.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list, one layout per row; subclasses fill a row in convert.
 */
public abstract class BaseQuickAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public final int mLayoutResId;
    public List mData;
    public Context mContext;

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

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
