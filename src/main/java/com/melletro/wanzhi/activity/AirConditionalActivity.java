/*
 * Keeps power, temperature and mode in fields. clickView routes each tap by view id, and show()
 * writes the current state into tv_temperature.
 */
package com.melletro.wanzhi.activity;

import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

import app.callback.ResultCallback;
import app.dialog.ConfirmDialog;
import app.net.client.AppUtils;

/**
 * The air conditioner's remote panel, like the TV's: the switch (through its dialog) turns it on and off, then the
 * temperature keys set 16 to 30 degrees and the mode key cycles the modes; each accepted tap
 * vibrates.
 */
public class AirConditionalActivity extends BaseActivity {
    public static final String[] MODES = {"制冷", "制热", "除湿", "送风"};
    public boolean enabled = false;
    /**
     * Starts at 26 and is kept within 16 to 30 by the key handlers.
     */
    public int temperature = 26;
    public int mode = 0;
    public Vibrator vibrator;
    public TextView tv_temperature;

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_conditional;
    }

    @Override
    public void initView() {
        setTitleText(getIntent().getStringExtra("title"));
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        tv_temperature = findViewById(R.id.tv_temperature);
    }

    public void clickView(View v) {
        // Taps on any other key are refused with a toast while the unit is off. They return before
        // any state change or vibration.
        if (v.getId() != R.id.img_acSwitch && !enabled) {
            AppUtils.showToast(this, "请先打开开关！");
            return;
        }
        if (v.getId() == R.id.img_acSwitch) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.callback = new ResultCallback() {
                @Override
                public void onError() {
                }

                @Override
                public void success() {
                    // Toggled only when the dialog reports success; show() then draws the new
                    // state.
                    enabled = !enabled;
                    show();
                }
            };
            dialog.showDialog();
        } else if (v.getId() == R.id.tv_tempUp) {
            // At 30, min(30, 31) keeps it at 30; the down key stops at 16 the same way.
            temperature = Math.min(30, temperature + 1);
        } else if (v.getId() == R.id.tv_tempDown) {
            temperature = Math.max(16, temperature - 1);
        } else if (v.getId() == R.id.tv_mode) {
            // Wraps around: from 3 (送风), (3 + 1) % 4 gives 0 (制冷).
            mode = (mode + 1) % MODES.length;
        }
        show();
        vibrator.vibrate(60);
    }

    public void show() {
        // Off shows 已关闭; on, for example, "26℃ 制冷".
        tv_temperature.setText(enabled ? temperature + "℃ " + MODES[mode] : "已关闭");
    }
}
