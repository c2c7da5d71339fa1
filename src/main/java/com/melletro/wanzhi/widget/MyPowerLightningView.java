/*
 * Battery indicator made of five dots, a charge icon and a percent label, all found by id in
 * onFinishInflate, which must run before any other method. updateLevel maps a 0–100 level to a
 * number of filled dots and picks dot and frame drawables by level and charging state.
 * setPowerProgress sets the label and the dots. When setCharging switches from false to true and
 * the label is not "100%", it starts animRunnable, which reposts itself every 25 ms and sweeps the
 * dots upward while charging stays true.
 */
package com.melletro.wanzhi.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melletro.wanzhi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的电量显示 View
 */

public class MyPowerLightningView extends RelativeLayout {

    public ImageView chargeIcon;
    public RelativeLayout batteryLayout;
    public View dot1, dot2, dot3, dot4, dot5;
    public List<View> dots = new ArrayList<>();
    public TextView percentText;
    /**
     * Shared by every animation run and not reset when charging stops, so a new run continues from
     * the last value.
     */
    public int tickCounter = 0;

    public Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            if (charging) {
                // Reposting comes first; the chain ends on the first run that finds charging
                // false.
                new Handler().postDelayed(animRunnable, 25l);
                tickCounter++;
                // The counter cycles 0..120 and values above 100 show as 100, so the full battery
                // holds for about 20 frames (around 500 ms) before restarting.
                if (tickCounter > 120) {
                    tickCounter = 0;
                }
                updateLevel(tickCounter > 100 ? 100 : tickCounter);
            }
        }
    };

    public MyPowerLightningView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 接受0~100的电量数值，计算出填充点数
    public void updateLevel(int level) {
        // Index of the last filled dot: 0–39 gives 0 (one dot), 45 gives 1 (two dots), 100 gives 4
        // (all five); the clamp keeps at least the first dot filled.
        int showLevel = (level / 20) - 1;
        if (showLevel < 0) {
            showLevel = 0;
        }
        for (int i = 0; i < dots.size(); i++) {
            if (i <= showLevel) {
                // Charging is read from the icon's visibility, which setCharging keeps in step
                // with the charging field.
                if (chargeIcon.getVisibility() == VISIBLE) { // 如果正在充电，优先显示充电的状态
                    batteryLayout.setBackground(getResources().getDrawable(R.drawable.power_bg_charging));
                    dots.get(i).setBackground(getResources().getDrawable(R.drawable.power_dot_full));
                } else { // 如果不在充电，显示当前电量对应的状态
                    // Colour follows the level: index 0 is low, 1 is mid, higher is full.
                    switch (showLevel) {
                        case 0:
                            batteryLayout.setBackground(getResources().getDrawable(R.drawable.power_bg_low));
                            dots.get(i).setBackground(getResources().getDrawable(R.drawable.power_dot_low));
                            break;
                        case 1:
                            batteryLayout.setBackground(getResources().getDrawable(R.drawable.power_bg_normal));
                            dots.get(i).setBackground(getResources().getDrawable(R.drawable.power_dot_mid));
                            break;
                        default:
                            batteryLayout.setBackground(getResources().getDrawable(R.drawable.power_bg_normal));
                            dots.get(i).setBackground(getResources().getDrawable(R.drawable.power_dot_full));
                            break;
                    }
                }
            } else {
                // The frame background is only set in the filled branch, but dot 0 always takes
                // that branch, so it is updated on every call.
                dots.get(i).setBackground(getResources().getDrawable(R.drawable.power_dot_empty));
            }
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        chargeIcon = findViewById(R.id.battery_charging_icon);
        batteryLayout = findViewById(R.id.battery_icon_layout);

        dot1 = findViewById(R.id.battery_dot_1);
        dot2 = findViewById(R.id.battery_dot_2);
        dot3 = findViewById(R.id.battery_dot_3);
        dot4 = findViewById(R.id.battery_dot_4);
        dot5 = findViewById(R.id.battery_dot_5);
        dots.add(dot1);
        dots.add(dot2);
        dots.add(dot3);
        dots.add(dot4);
        dots.add(dot5);
        percentText = findViewById(R.id.percent_detail_text_view);
    }

    /**
     * Read by animRunnable on every frame to decide whether to continue.
     */
    public boolean charging = false;

    /**
     * 设置是否充电
     *
     * @param charging 是否充电
     */
    public void setCharging(boolean charging) {
        // Only a false-to-true change starts the animation, so repeated true calls do not start
        // more repost chains.
        if (this.charging != charging && charging == true) {
            // Compares the label text, so this depends on setPowerProgress having set it.
            if (!"100%".equals(percentText.getText().toString())) {
                // new Handler() binds to the calling thread's Looper, so this must be called on a
                // thread that has one, such as the main thread.
                new Handler().postDelayed(animRunnable, 20l);
            }
        }
        this.charging = charging;
        chargeIcon.setVisibility(charging ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置分值
     *
     * @param percent 分值
     */
    public void setPowerProgress(int percent) {
        percentText.setText(String.valueOf(percent) + "%");
        updateLevel(percent);
    }
}
