/*
 * Fills each device row from a KeyCount, using count as the drawable resource id for the logo and
 * key as the shown name.
 */
package com.melletro.wanzhi.adapter;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;
import com.melletro.wanzhi.fragment.DeviceListFragment;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

import app.model.KeyCount;

public class DeviceListAdapter extends BaseQuickAdapter {
    // the list screen the devices belong to
    public DeviceListFragment fragment;

    public DeviceListAdapter(List<KeyCount> data) {
        super(R.layout.item_device_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        // An item that is not a KeyCount throws ClassCastException here.
        KeyCount keyCount = (KeyCount) item;
        helper.setImageResource(R.id.img_logo, keyCount.count);
        helper.setText(R.id.tv_name, keyCount.key);
    }
}
