package com.melletro.wanzhi.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melletro.wanzhi.base.BaseActivity;
import com.melletro.wanzhi.widget.ArcProgressBar;

import java.util.ArrayList;

import app.callback.Tagged;
import app.model.PingSample;
import app.model.PingSampleList;
import app.net.diag.PingTask;
import app.network.monitor.AppPrefs;
import app.net.client.AppUtils;
import app.util.AppUtilKt;

public class TestPingActivity extends BaseActivity {

    public static final int DEFAULT_CODE = 0;

    @Override
    public void onRightIcon1Click() {
        // The first icon only opens the edit panel; if the panel is already visible it does
        // nothing.
        if(ll_edit.getVisibility()== View.GONE)
            clickView(null);
    }

    @Override
    public void onRightIcon2Click() {
        Intent intent = new Intent(this,PingHistoryActivity.class);
        startActivity(intent);
    }

    /**
     * This one view toggles between two modes: when the edit panel is hidden, a tap resets the
     * display; when it is visible, a tap starts a ping.
     */
    @OnClick({2131232141})
    public void clickView(View v) {

        if (ll_edit.getVisibility()== View.GONE) {

            ll_edit.setVisibility(View.VISIBLE);
            ll_networkStatus.setVisibility(View.INVISIBLE);
            ll_result.setVisibility(View.GONE);
            tv_open.setText("Ping测试");
            // Resets the dial; 60 is the starting rotation of the marker, matching a reading of 0
            // ms.
            progressBar.setProgress(0);

            img_marker.setRotation(60);


            tv_result.setText(0+"ms");

            // The inner check repeats the outer one, so when currentResult is not null the sample
            // is always saved.
            if(currentResult!=null) {

                if (currentResult != null) {
                    // append the finished result to the stored ping history
                    PingSampleList history = new PingSampleList();
                    // Loads the stored history, appends this sample and writes the whole list back
                    // as JSON under "pingHistoryData".
                    ArrayList<PingSample> list = AppPrefs.getPingHistory(this);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(currentResult);
                    history.samples = list;
                    SharedPreferences.Editor editor = getSharedPreferences("JUZHEN_KEYBOARD_DATA", MODE_PRIVATE).edit();
                    editor.putString("pingHistoryData", AppUtilKt.toJson(history));
                    editor.commit();
                }

                // A fresh sample replaces the saved one, so the same result is not appended twice.
                currentResult =new PingSample();
            }

            // Clearing this flag makes any later startPing call return at once.
            pinging = false;
        }
        else{

            // An empty address is refused before pinging starts.
            if (TextUtils.isEmpty(et_address.getText().toString())) {

                AppUtils.showToast(this, "请输入测试Ping地址");
                return;
            }

            pinging = true;
            startPing();
        }
    }

    public final void startPing() {

        // Does nothing unless a ping was started through clickView.
        if (!pinging)
            return;

        PingTask taskPing;

        taskPing = new PingTask(this, new PingCallback(this));
        // The address text is passed to the task as it was typed, without trimming.
        taskPing.execute(et_address.getText().toString());
    }

    @Override
    public void initView() {


        img_right1.setImageResource(2131165723);
        img_right2.setImageResource(2131165724);

        setTitleText("Ping测试");

    }



    @BindView(2131231054)
    public ImageView img_marker;

    @BindView(2131231836)
    public ArcProgressBar progressBar;

    @BindView(2131232160)
    public TextView tv_receiveCount;

    @BindView(2131232168)
    public TextView tv_sendCount;

    @BindView(2131232039)
    public TextView tv_address;

    @BindView(2131232178)
    public TextView tv_status;

    @BindView(2131232141)
    public TextView tv_open;

    @BindView(2131232164)
    public TextView tv_result;

    @BindView(2131232142)
    public TextView tv_percent;

    @BindView(2131231752)
    public LinearLayout ll_result;

    @BindView(2131231732)
    public LinearLayout ll_edit;

    @BindView(2131231748)
    public LinearLayout ll_networkStatus;

    @BindView(2131230952)
    public EditText et_address;


    @Override
    public int getLayoutId() {
        return 2131427366;
    }

    public boolean pinging = false;

    /**
     * Hands the ping task the screen its result is shown on.
     */
    public static class PingCallback implements Tagged {
        public final TestPingActivity activity;

        public PingCallback(TestPingActivity activity) {
            this.activity = activity;
        }
    }

    public PingSample currentResult = new PingSample();
}
