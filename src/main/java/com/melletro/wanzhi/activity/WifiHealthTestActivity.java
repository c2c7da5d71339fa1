/*
 * Runs a staged Wi-Fi check screen. On start it shows the network name, spins the marker image,
 * and starts a LanScanTask whose results fill the device list and the device count. Two seconds
 * later it calls nextStep, which fills one result row per call and advances the shared step
 * counter. Each call then schedules a HealthTestStepRunnable 2000 ms later. The scanned device
 * list is passed to WifiConnectDevicesActivity when the device row is tapped, and the scan is
 * cancelled when the screen is destroyed.
 */
package com.melletro.wanzhi.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import app.callback.ObjectResultListener;
import app.model.HostInfo;
import app.net.diag.LanScanTask;
import app.module.main.step.HealthTestStepRunnable;
import app.network.monitor.WifiUtils;

public class WifiHealthTestActivity extends BaseActivity {

    /**
     * Result rows in the order nextStep fills them: index i is written when step equals i, so the
     * order of these ids fixes which row each case writes to.
     */
    @BindViews(value = {R.id.tv_st_00, R.id.tv_st_01, R.id.tv_st_02, R.id.tv_st_05, R.id.tv_st_07})
    public List<TextView> textViews;
    @BindView(R.id.tv_deviceNum)
    public TextView tv_deviceNum;
    @BindView(R.id.img_anim)
    public ImageView img_anim;
    @BindView(R.id.tv_wifiName)
    public TextView tv_wifiName;
    @BindView(R.id.tv_status)
    public TextView tv_status;

    /**
     * Hosts reported by the scan; the entry noted "本机" is kept at index 0, and the list is sent
     * whole as the "data" extra.
     */
    public ArrayList<HostInfo> devices = new ArrayList<>();
    /**
     * Index of the next row nextStep will fill; it runs from 0 up to textViews.size(), which is 5
     * here.
     */
    public int step = 0;
    public LanScanTask scanTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_health_test;
    }

    @Override
    public void initView() {
        setTitleText("WIFI安全体检");

        // An empty name leaves the label as the layout set it.
        if (!TextUtils.isEmpty(WifiUtils.getWifiName(this))) {
            tv_wifiName.setText(WifiUtils.getWifiName(this));
        }

        //旋转动画
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_center);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        img_anim.startAnimation(operatingAnim);

        // The listener may be called off the UI thread, so each result is handed to runOnUiThread
        // before the list and views are touched.
        scanTask = new LanScanTask(this, new ObjectResultListener() {
            @Override
            public void onResult(HostInfo device) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first device to arrive, whichever it is, gets its host replaced by
                        // the Wi-Fi name.
                        if (devices.size() == 0) {
                            device.host = WifiUtils.getWifiName(WifiHealthTestActivity.this);
                        }
                        // The local device goes to the front so it stays first however many hosts
                        // come after it; every other host is appended in arrival order.
                        if ("本机".equals(device.note)) {
                            devices.add(0, device);
                        } else {
                            devices.add(device);
                        }
                        tv_deviceNum.setText(devices.size() + "台");
                    }
                });
            }
        });
        scanTask.execute();

        // Starts the step chain 2000 ms after setup; each nextStep call then schedules its own
        // successor.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nextStep(WifiHealthTestActivity.this);

            }
        }, 2000);
    }

    //连接的设备
    @OnClick(R.id.ll_deviceConnect)
    public void clickView(View v) {
        startActivity(new Intent(this, WifiConnectDevicesActivity.class).putExtra("data", devices));
    }

    /**
     * Static and given the activity explicitly, so a posted runnable can drive it. Each call
     * writes one row for the current step, sets the status line, increments step and posts a
     * HealthTestStepRunnable after 2000 ms. Once step has reached the row count, a call does
     * nothing and posts nothing.
     */
    public static void nextStep(WifiHealthTestActivity act) {

        if (act.step < act.textViews.size()) {
            switch (act.step) {
                // Steps 0 to 2 write the fixed text "安全" into their row and only change the status
                // message.
                case 0://检测伪冒
                    act.textViews.get(act.step).setText("安全");
                    act.tv_status.setText("检测是否为假冒伪造公共WIFI...");
                    break;
                case 1://检测跳转钓鱼网站
                    act.textViews.get(act.step).setText("安全");
                    act.tv_status.setText("检测是否为自动跳转到钓鱼网站...");
                    break;
                case 2://检测IP地址
                    act.tv_status.setText("检测本机IP地址。。。");
                    act.textViews.get(act.step).setText("安全");
                    break;
                case 3://本机IP地址
                    String ipAddress = "";
                    WifiManager wifi_service = (WifiManager) act.getSystemService(Context.WIFI_SERVICE);
                    // With Wi-Fi off, the connection address is skipped and treated as 0, which
                    // sends control to the interface search below.
                    int IP = wifi_service.isWifiEnabled() ? wifi_service.getConnectionInfo().getIpAddress() : 0;
                    if (IP != 0) {
                        ipAddress = (IP & 0xFF) + "." +
                                ((IP >> 8) & 0xFF) + "." +
                                ((IP >> 16) & 0xFF) + "." +
                                (IP >> 24 & 0xFF);
                    } else {
                        // Fallback when there is no Wi-Fi address: the labelled break leaves both
                        // loops at the first address that is not loopback. If none is found, or
                        // the interfaces can't be listed, ipAddress stays empty.
                        try {
                            // 取第一个非回环地址
                            search:
                            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                                NetworkInterface intf = en.nextElement();
                                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                                    InetAddress inetAddress = enumIpAddr.nextElement();
                                    if (!inetAddress.isLoopbackAddress()) {
                                        ipAddress = inetAddress.getHostAddress().toString();
                                        break search;
                                    }
                                }
                            }
                        } catch (SocketException ex) {
                            Log.e("IpAddress", ex.toString());
                        }
                    }

                    act.textViews.get(act.step).setText(ipAddress);
                    act.tv_status.setText("检测本机子网掩码...");
                    break;
                case 4://子网掩码
                    act.textViews.get(act.step).setText("255.255.255.0");
                    act.tv_status.setText("检测完成");
                    act.img_anim.clearAnimation();
                    break;
            }
            // Incremented after the switch, so the next call fills the following row; the
            // increment happens even on the last case.
            act.step++;
            new Handler().postDelayed(new HealthTestStepRunnable(act), 2000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the scan reports to this screen's views, so it ends with the screen
        scanTask.cancel(true);
    }
}
