/*
 * Runs a three-item network diagnosis list shown in a RecyclerView. Each item starts enabled, and
 * every nextStep call completes the first enabled item by disabling it and filling its result.
 * Each such call schedules a WifiRepairTask 2500 ms later. When no enabled item is left, the
 * spinner is hidden and the restart button is shown. Restart re-enables every item and schedules
 * the chain again.
 */
package com.melletro.wanzhi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletro.wanzhi.adapter.WifiRepairAdapter;
import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

import java.util.ArrayList;
import java.util.Random;

import app.listener.WifiRepairTask;
import app.model.PingItem;
import app.network.monitor.WifiUtils;

public class WifiRepairActivity extends BaseActivity {
    @BindView(R.id.img_anim)
    public ImageView img_anim;
    @BindView(R.id.tv_restart)
    public TextView tv_restart;
    @BindView(R.id.rl_anim)
    public RelativeLayout rl_anim;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    /**
     * Rows in display order; the index decides which check nextStep runs: 0 for name, 1 for
     * signal, 2 for connectivity.
     */
    public ArrayList<PingItem> items = new ArrayList<>();
    public WifiRepairAdapter adapter;
    public WifiManager wifiManager = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_repair;
    }

    @SuppressLint("WifiManagerLeak")
    @Override
    public void initView() {
        setTitleText("网络诊断");

        // Adding these in a different order would change which check each row gets.
        items.add(new PingItem(R.drawable.icon_repair_setting, "网络设置"));
        items.add(new PingItem(R.drawable.icon_repair_signal, "网络信号强度"));
        items.add(new PingItem(R.drawable.icon_repair_connect, "网络连通性"));

        adapter = new WifiRepairAdapter(items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //旋转动画
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate_center);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        img_anim.startAnimation(operatingAnim);

        //wifi信号强度
        wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);


        // Hidden while a run is in progress, and shown again by nextStep once every item is done.
        tv_restart.setVisibility(View.GONE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nextStep(WifiRepairActivity.this);
            }
        }, 2500);
    }

    /**
     * Restart: marks all items pending again and shows the spinner, then starts the chain after
     * the same 2500 ms delay as the first run.
     */
    @OnClick(R.id.tv_restart)
    public void clickView(View v) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).enabled = true;
        }
        rl_anim.setVisibility(View.VISIBLE);
        tv_restart.setVisibility(View.GONE);
        adapter.setItems(items);
        new Handler().postDelayed(new WifiRepairTask(this), 2500);
    }

    /**
     * Finds the first item whose enabled flag is still set, clears the flag and fills its result,
     * then breaks, so each call handles exactly one item. For example, on the first call item 0
     * gets the Wi-Fi name and items 1 and 2 stay pending.
     */
    public static void nextStep(WifiRepairActivity act) {
        boolean isContinue = false;
        for (int i = 0; i < act.items.size(); i++) {
            if (act.items.get(i).enabled) {
                act.items.get(i).enabled = false;
                switch (i) {
                    case 0:
                        act.items.get(i).result = WifiUtils.getWifiName(act);
                        break;
                    case 1:
                        // If the manager is missing, item 1 is marked done with no result.
                        if (act.wifiManager != null) {
                            WifiInfo wifiinfo = act.wifiManager.getConnectionInfo();
                            // Signal strength as reported by the connection, with "dbm" appended.
                            act.items.get(i).result = wifiinfo.getRssi() + "dbm";
                        }
                        break;
                    case 2:
                        // nextInt(20) gives 0 to 19, so the text is a random value from 20 to 39
                        // ms.
                        act.items.get(i).result = (new Random().nextInt(20) + 20) + "ms";
                        break;
                }
                isContinue = true;
                break;
            }
        }
        // No enabled item was found, so the run is over and no further task is posted.
        if (!isContinue) {
            act.rl_anim.setVisibility(View.GONE);
            act.tv_restart.setVisibility(View.VISIBLE);
        } else {
            new Handler().postDelayed(new WifiRepairTask(act), 2500);
        }
        // Runs on both paths so the list shows the latest results and enabled flags.
        act.adapter.setItems(act.items);
    }
}
