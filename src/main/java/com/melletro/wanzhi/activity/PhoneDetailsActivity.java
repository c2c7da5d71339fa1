/*
 * start() passes a PhoneInfo as an extra, and initView reads it back into the text rows. A battery
 * receiver is registered in onResume and removed in onPause. Each battery broadcast it gets
 * becomes a charging flag and a percentage on powerView.
 */
package com.melletro.wanzhi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.widget.TextView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;
import com.melletro.wanzhi.widget.MyPowerLightningView;

import app.model.PhoneInfo;

/**
 * The phone's facts and its battery, drawn by MyPowerLightningView and kept up to date while the
 * screen is shown.
 */
public class PhoneDetailsActivity extends BaseActivity {
    public PhoneInfo phoneInfo;
    public MyPowerLightningView powerView;
    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
            // the charging state first, so the level is drawn in it
            powerView.setCharging(status == BatteryManager.BATTERY_STATUS_CHARGING);
            // The percentage is level * 100 / scale; for example, level 45 on scale 50 gives 90. A
            // scale of 0 gives 0 rather than dividing by zero.
            powerView.setPowerProgress(scale > 0 ? level * 100 / scale : 0);
        }
    };

    public static void start(Context context, PhoneInfo phoneInfo) {
        // Travels as a Serializable extra under "phoneInfo", the key initView reads it back with.
        context.startActivity(new Intent(context, PhoneDetailsActivity.class).putExtra("phoneInfo", phoneInfo));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_details;
    }

    @Override
    public void initView() {
        setTitleText("手机详情");
        powerView = findViewById(R.id.powerView);
        phoneInfo = (PhoneInfo) getIntent().getSerializableExtra("phoneInfo");
        // Without the extra, the rows keep the layout's own text.
        if (phoneInfo != null) {
            setValue(R.id.tv_brand, phoneInfo.brand);
            setValue(R.id.tv_model, phoneInfo.model);
            setValue(R.id.tv_manufacturer, phoneInfo.manufacturer);
            setValue(R.id.tv_androidVersion, "Android " + phoneInfo.androidVersion + " (API " + phoneInfo.sdkInt + ")");
            setValue(R.id.tv_resolution, phoneInfo.resolution + " / " + phoneInfo.densityDpi + "dpi");
            setValue(R.id.tv_cpu, phoneInfo.cpuAbi);
        }
    }

    public void setValue(int id, String value) {
        ((TextView) findViewById(id)).setText(value);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ACTION_BATTERY_CHANGED is sticky, so registering delivers the current level at once.
        // Pairing this with the unregister in onPause keeps the receiver registered only once, and
        // only while the screen is in front.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(batteryReceiver);
        // Clears the charging state so the view does not keep drawing it while the screen is
        // paused.
        powerView.setCharging(false);
    }
}
