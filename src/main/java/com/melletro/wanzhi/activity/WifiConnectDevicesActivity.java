/*
 * Lists the devices handed over in the "data" extra, with their count and the current Wi-Fi name.
 */
package com.melletro.wanzhi.activity;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.adapter.WifiConnectDeviceAdapter;
import com.melletro.wanzhi.base.BaseActivity;

import java.util.ArrayList;

import app.text.builder.support.StringHelper;
import app.model.HostInfo;
import app.network.monitor.WifiUtils;

public class WifiConnectDevicesActivity extends BaseActivity {
    public WifiConnectDeviceAdapter adapter;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_deviceNum)
    public TextView tv_deviceNum;

    @BindView(R.id.tv_wifiName)
    public TextView tv_wifiName;
    /**
     * Stays empty when the intent has no extras, so the count then shows 0.
     */
    public ArrayList<HostInfo> devices = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_connect_devices;
    }

    @Override
    public void initView() {
        setTitle("在线设备");
        if (getIntent().getExtras() != null) {
            // Replaces the empty list with the list passed by the caller.
            this.devices = (ArrayList) getIntent().getExtras().get("data");
        }
        // Five devices give "设备连接数量5台".
        this.tv_deviceNum.setText(StringHelper.newBuilder("设备连接数量").append(this.devices.size()).append("台").toString());
        this.adapter = new WifiConnectDeviceAdapter(this.devices);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        // An empty or null Wi-Fi name leaves the label with its layout text.
        if (!TextUtils.isEmpty(WifiUtils.getWifiName(this))) {
            this.tv_wifiName.setText(WifiUtils.getWifiName(this));
        }
    }
}
