/*
 * Shows each Wi-Fi test record with its address as the name and its times value, followed by a
 * "dbm" unit, as the subtitle.
 */
package com.melletro.wanzhi.adapter;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

import app.model.PingHistoryItem;

public class WifiTestRecordAdapter extends BaseQuickAdapter {

    public WifiTestRecordAdapter(List<PingHistoryItem> data) {
        super(R.layout.item_wifi_test_record_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PingHistoryItem i = (PingHistoryItem) item;
        helper.setText(R.id.tv_name, i.address);
        helper.setText(R.id.tv_sub, i.times + "dbm");
    }

}
