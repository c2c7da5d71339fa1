/*
 * Presents a key panel that stays hidden and does nothing until the user turns on its switch
 * through a confirmation dialog. clickView handles every tap. The switch opens the dialog, other
 * views only vibrate once enabled is true, and refused taps show a toast instead. initView must
 * run first, because it sets the vibrator and the key panel that clickView uses.
 */
package com.melletro.wanzhi.activity;

import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

import app.callback.ResultCallback;
import app.dialog.ConfirmDialog;
import app.net.client.AppUtils;

public class TelevisionActivity extends BaseActivity {


    public void clickView(View v) {

        // Every view other than the switch (R.id.img_tvSwitch) is blocked until the switch is on.
        if(R.id.img_tvSwitch!= v.getId() && !enabled){
            AppUtils.showToast(this,"请先打开开关！");
            return;
        }

        if (R.id.img_tvSwitch== v.getId()) {


            ConfirmDialog dialog = new ConfirmDialog(this);

            // Confirming flips the state; cancelling the dialog leaves the switch as it was.
            dialog.callback = new ResultCallback() {
                @Override
                public void onError() {

                }

                @Override
                public void success() {

                    enabled = !enabled;

                    // When enabled, the key panel is shown. When off, it is set to GONE, so it
                    // takes no layout space.
                    targetView.setVisibility(enabled?View.VISIBLE:View.GONE);
                }
            };

            dialog.showDialog();

        }

        // Reached by every switch tap, even before the dialog is answered, and by other views only
        // while enabled.
        vibrator.vibrate(60);

    }

    public String title;

    @Override
    public void initView() {

        if (getIntent().getExtras() != null) {
            // title stays null when there are no extras, and an empty title leaves the default
            // title text.
            title = getIntent().getExtras().getString("title");

            if (!TextUtils.isEmpty(title)) {
                setTitleText(title);
            }
        }

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        targetView = findViewById(R.id.ll_tvKeys);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_television;
    }

    public Vibrator vibrator;

    public View targetView;
    public boolean enabled = false;


}
