package com.melletro.wanzhi.adapter;

import android.widget.GridView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

import app.adapter.InfoListAdapter;
import app.model.PingGroup;

public class PhoneAttributeAdapter extends BaseQuickAdapter {

    public PhoneAttributeAdapter(List<PingGroup> data) {
        super(R.layout.item_adapter_phone_attribute_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PingGroup group = (PingGroup) item;
        // Here interval holds a drawable resource id.
        helper.setImageResource(R.id.img_good_weak, group.interval);
        helper.setText(R.id.tv_name, group.name);
        // The first host fills the address and index fields, and the grid lists every host. With
        // null or empty hosts they are emptied, so a recycled row keeps nothing of its last group.
        if (group.hosts != null && group.hosts.size() > 0) {
            helper.setText(R.id.tv_phone_address, group.hosts.get(0).host);
            helper.setText(R.id.tv_idex, group.hosts.get(0).remark);
            InfoListAdapter adapter = new InfoListAdapter(mContext, group.hosts);
            ((GridView) helper.getView(R.id.phone_grid_view)).setAdapter(adapter);
        } else {
            helper.setText(R.id.tv_phone_address, "");
            helper.setText(R.id.tv_idex, "");
            ((GridView) helper.getView(R.id.phone_grid_view)).setAdapter(null);
        }
    }

}
