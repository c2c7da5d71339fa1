/*
 * Runs a LAN scan and lists each host it reports while a rotating image plays. LanScanTask calls
 * the listener once per host. The listener moves to the UI thread before touching devices, so the
 * list, adapter and count label change only there. onDestroy cancels the scan.
 */
package com.melletro.wanzhi.activity;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.adapter.WifiConnectDeviceAdapter;
import com.melletro.wanzhi.base.BaseActivity;

import java.util.ArrayList;

import app.model.HostInfo;
import app.net.diag.LanScanTask;
import app.callback.ObjectResultListener;
import app.network.monitor.WifiUtils;

public class WifiConnectDeviceTestActivity extends BaseActivity {
    public WifiConnectDeviceAdapter adapter;

    @BindView(R.id.img_anim)
    public ImageView img_anim;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    public LanScanTask scanTask;

    @BindView(R.id.tv_deviceNum)
    public TextView tv_deviceNum;
    /**
     * Given to the adapter at construction and passed again through setData after each result.
     */
    public ArrayList<HostInfo> devices = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_connect_test;
    }

    @Override
    public void initView() {
        setTitle("蹭网检测");
        this.adapter = new WifiConnectDeviceAdapter(this.devices);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setAdapter(this.adapter);
        // Linear interpolation keeps the rotation at a constant speed across repeats.
        Animation rotateAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_center);
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnim.setInterpolator(lin);
        this.img_anim.startAnimation(rotateAnim);
        this.scanTask = new LanScanTask(this, new ObjectResultListener() {
            @Override
            public void onResult(HostInfo object) {
                WifiConnectDeviceTestActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first reported entry carries the current Wi-Fi name
                        if (WifiConnectDeviceTestActivity.this.devices.size() == 0) {
                            object.host = WifiUtils.getWifiName(WifiConnectDeviceTestActivity.this);
                        }
                        // Entries noted "本机" go to index 0 so that they head the list, and others
                        // append in arrival order. Results A, then a "本机" entry, then B give [本机
                        // entry, A, B], with A's host replaced by the Wi-Fi name.
                        if ("本机".equals(object.note)) {
                            WifiConnectDeviceTestActivity.this.devices.add(0, object);
                        } else {
                            WifiConnectDeviceTestActivity.this.devices.add(object);
                        }
                        WifiConnectDeviceTestActivity.this.adapter.setData(WifiConnectDeviceTestActivity.this.devices);
                        // The label follows the list size, so three entries show "3台".
                        WifiConnectDeviceTestActivity.this.tv_deviceNum.setText(WifiConnectDeviceTestActivity.this.devices.size() + "台");
                    }
                });
            }
        });
        // The task takes no parameters, so an empty varargs array is passed.
        this.scanTask.execute(new Void[0]);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the scan reports to this screen's views, so it ends with the screen
        scanTask.cancel(true);
    }
}
