/*
 * Shows each device found on the Wi-Fi: host in the name field, name in the MAC field and note as
 * subtitle. The icon is home when note is "本机" and a phone otherwise.
 */
package com.melletro.wanzhi.adapter;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

import app.model.HostInfo;

public class WifiConnectDeviceAdapter extends BaseQuickAdapter {

    public WifiConnectDeviceAdapter(List<HostInfo> data) {
        super(R.layout.item_wifi_connect_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        HostInfo hostInfo = (HostInfo) item;
        helper.setText(R.id.tv_name, hostInfo.host);
        helper.setText(R.id.tv_mac, hostInfo.name);
        helper.setText(R.id.tv_sub, hostInfo.note);
        // Calling equals on the literal keeps a null note from throwing; such a row gets the phone
        // icon.
        helper.setImageResource(R.id.img_logo, "本机".equals(hostInfo.note) ? R.drawable.icon_home : R.drawable.icon_phone_img);
    }

}
