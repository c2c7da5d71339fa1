/*
 * initView reads device, system, screen and network facts and packs each section through group()
 * into a PingGroup. In each group, HostItems carry the value, with the attribute name as remark.
 * The groups then go to PhoneAttributeAdapter. Everything is read once, when the screen is built,
 * and is not refreshed afterwards.
 */
package com.melletro.wanzhi.activity;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.adapter.PhoneAttributeAdapter;
import com.melletro.wanzhi.base.BaseActivity;

import java.util.ArrayList;

import app.model.HostItem;
import app.model.PingGroup;
import app.network.monitor.WifiUtils;

/**
 * The phone's attributes in groups (device, system, screen, network), each a list of values with
 * their names.
 */
public class QueryPhoneActivity extends BaseActivity {
    /**
     * Sections appear in the order they are added below.
     */
    public ArrayList<PingGroup> groups = new ArrayList<>();
    public PhoneAttributeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_query_phone;
    }

    @Override
    public void initView() {
        setTitleText("手机查询");
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // The WifiManager is taken from the application context.
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        TelephonyManager telephony = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        groups.add(group("设备信息", R.drawable.icon_query_device, Build.BRAND, "品牌", Build.MODEL, "型号", Build.MANUFACTURER, "厂商"));
        groups.add(group("系统信息", R.drawable.icon_query_system, "Android " + Build.VERSION.RELEASE, "系统版本",
                String.valueOf(Build.VERSION.SDK_INT), "API级别", Build.DISPLAY, "版本号"));
        groups.add(group("屏幕信息", R.drawable.icon_query_screen, metrics.widthPixels + "×" + metrics.heightPixels, "分辨率",
                metrics.densityDpi + "dpi", "像素密度"));
        groups.add(group("网络信息", R.drawable.icon_query_network, WifiUtils.getWifiName(this), "WIFI名称",
                Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress()), "IP地址", telephony.getNetworkOperatorName(), "运营商"));
        adapter = new PhoneAttributeAdapter(groups);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * A group of values, each followed by its name.
     */
    public static PingGroup group(String name, int icon, String... valuesAndNames) {
        PingGroup group = new PingGroup(name, icon);
        group.hosts = new ArrayList<>();
        // Reads the arguments two at a time, value then name. The i + 1 bound skips an odd last
        // argument: seven arguments give three items.
        for (int i = 0; i + 1 < valuesAndNames.length; i += 2) {
            // The value is passed to the HostItem constructor and the attribute name is stored in
            // remark.
            HostItem item = new HostItem(valuesAndNames[i]);
            item.remark = valuesAndNames[i + 1];
            group.hosts.add(item);
        }
        return group;
    }
}
