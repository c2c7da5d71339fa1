/*
 * Shows the user's profile (head image, nickname, id) above a menu. Two rows open WebViewActivity
 * with mode 0 or 1, one copies a contact number to the clipboard, and one turns push on or off.
 * initView fills the views and loads the push flag. clickMenu then flips that flag in memory, on
 * the switch image and in the JUZHEN_KEYBOARD_DATA preferences, all in one step, so the three stay
 * in line.
 */
package com.melletro.wanzhi.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletro.wanzhi.MyApplication;
import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

import app.model.ConfigValues;
import app.network.monitor.AppPrefs;
import app.net.client.AppUtils;
import app.util.AppUtilKt;

public class SettingActivity extends BaseActivity {



    /**
     * One handler serves six views; tv_loginOut and rl_head have no case below, so taps on them
     * only reset the click timer.
     */
    @OnClick({R.id.rl_head, R.id.rl_privatePolicy, R.id.rl_setting, R.id.tv_contact, R.id.tv_loginOut, R.id.rl_pushSetting})
    public void clickMenu(View v) {

        // Taps closer than 1500 ms to the last handled tap are dropped. For example, with the last
        // tap at 10000 ms, a tap at 11200 gives 1200 < 1500 and returns, while a tap at 11600 is
        // handled. The timer only moves when a tap gets through.
        if (System.currentTimeMillis() - lastClickTime < 1500L) return;

        lastClickTime = System.currentTimeMillis();

        switch (v.getId()) {
            case R.id.rl_setting:
                WebViewActivity.start(this, 0);
                break;

            case R.id.rl_privatePolicy:
                WebViewActivity.start(this, 1);
                break;

            case R.id.tv_contact:
                ClipboardManager clipboard =  (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label",getResources().getString(R.string.contact_number));
                clipboard.setPrimaryClip(clip);

                AppUtils.showToast(this,"已将QQ群号复制到粘贴板");
                break;

            case R.id.rl_pushSetting:

                // The flag flips first, and the new value is then copied to the switch's selected
                // state and to storage.
                pushEnabled=!pushEnabled;

                img_switch.setSelected(pushEnabled);

                SharedPreferences.Editor editor = getSharedPreferences("JUZHEN_KEYBOARD_DATA", MODE_PRIVATE).edit();
                editor.putBoolean("pushStatus", pushEnabled);
                // commit() writes synchronously on the calling thread and returns whether the
                // write succeeded, but that result is not checked.
                editor.commit();
                break;
        }
    }

    @BindView(R.id.img_head)
    public ImageView img_head;
    @BindView(R.id.tv_nickName)
    public TextView tv_nickName;
    @BindView(R.id.tv_id)
    public TextView tv_id;
    @BindView(R.id.img_switch)
    public ImageView img_switch;




    @Override
    public void initView() {

        setTitleText("个人主页");



        ConfigValues user = MyApplication.getUserInfo();
        if (user!=null) {

            // Without a head image the loader shows its placeholder.
            AppUtilKt.loadImage(this, user.headImg, img_head);

            // A user without a nickname is shown as "游客".
            if (TextUtils.isEmpty(user.nickName)) {


                tv_nickName.setText("游客");

            } else
                tv_nickName.setText(user.nickName);

            // An empty user id leaves tv_id showing its layout text.
            if (!TextUtils.isEmpty(user.userId))
                tv_id.setText(user.userId);
        }

        // Seeds the state that each push-row tap in clickMenu inverts.
        pushEnabled = AppPrefs.isPushEnabled(this);

        img_switch.setSelected(pushEnabled);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Time in ms of the last tap clickMenu acted on. Starting at 0 lets the first tap through.
     */
    public long lastClickTime = 0;
    public boolean pushEnabled = false;

}
