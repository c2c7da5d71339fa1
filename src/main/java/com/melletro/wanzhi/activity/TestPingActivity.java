/*
 * Runs a ping against an address the user types and keeps finished results in a stored history.
 * The screen has two modes, set by whether ll_edit is visible. From edit mode, clickView starts a
 * PingTask with the address. From the other mode it resets the gauge and texts, appends
 * currentResult to the history and begins a fresh sample. The pinging flag gates startPing, and
 * PingCallback gives the task a reference to this activity. The title-bar icons return to edit
 * mode or open PingHistoryActivity.
 */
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

import com.melletro.wanzhi.R;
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
        // Acts only outside edit mode, where clickView takes the reset branch. clickView never
        // reads v, so passing null works.
        if(ll_edit.getVisibility()== View.GONE)
            clickView(null);
    }

    @Override
    public void onRightIcon2Click() {
        Intent intent = new Intent(this,PingHistoryActivity.class);
        startActivity(intent);
    }

    @OnClick({R.id.tv_open})
    public void clickView(View v) {

        if (ll_edit.getVisibility()== View.GONE) {

            ll_edit.setVisibility(View.VISIBLE);
            ll_networkStatus.setVisibility(View.INVISIBLE);
            ll_result.setVisibility(View.GONE);
            tv_open.setText("Ping测试");
            progressBar.setProgress(0);

            // Progress 0 and rotation 60 put the gauge back to the same values on every reset.
            img_marker.setRotation(60);


            tv_result.setText(0+"ms");

            if(currentResult!=null) {

                if (currentResult != null) {
                    // append the finished result to the stored ping history
                    PingSampleList history = new PingSampleList();
                    // Reads the stored list, or starts an empty one when nothing is saved, and
                    // adds the new sample after the older ones. The whole list is then rewritten
                    // as JSON under pingHistoryData.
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

                // A new object replaces the one just stored, so the same sample is not appended
                // twice.
                currentResult =new PingSample();
            }

            pinging = false;
        }
        else{

            // An empty address returns before pinging is set or a task is started.
            if (TextUtils.isEmpty(et_address.getText().toString())) {

                AppUtils.showToast(this, "请输入测试Ping地址");
                return;
            }

            pinging = true;
            startPing();
        }
    }

    public final void startPing() {

        // Calls made while pinging is false do nothing, so after a reset clears it, later calls
        // start no new task.
        if (!pinging)
            return;

        PingTask taskPing;

        // Each call builds a new task and reads the address at that moment.
        taskPing = new PingTask(this, new PingCallback(this));
        taskPing.execute(et_address.getText().toString());
    }

    @Override
    public void initView() {


        img_right1.setImageResource(R.drawable.icon_ping_edit);
        img_right2.setImageResource(R.drawable.icon_ping_history);

        setTitleText("Ping测试");

    }



    @BindView(R.id.img_marker)
    public ImageView img_marker;

    @BindView(R.id.progressBar)
    public ArcProgressBar progressBar;

    @BindView(R.id.tv_receiveCount)
    public TextView tv_receiveCount;

    @BindView(R.id.tv_sendCount)
    public TextView tv_sendCount;

    @BindView(R.id.tv_address)
    public TextView tv_address;

    @BindView(R.id.tv_status)
    public TextView tv_status;

    @BindView(R.id.tv_open)
    public TextView tv_open;

    @BindView(R.id.tv_result)
    public TextView tv_result;

    @BindView(R.id.tv_percent)
    public TextView tv_percent;

    @BindView(R.id.ll_result)
    public LinearLayout ll_result;

    @BindView(R.id.ll_edit)
    public LinearLayout ll_edit;

    @BindView(R.id.ll_networkStatus)
    public LinearLayout ll_networkStatus;

    @BindView(R.id.et_address)
    public EditText et_address;


    @Override
    public int getLayoutId() {
        return R.layout.activity_test_ping;
    }

    /**
     * Set true only when a ping is started from edit mode, and cleared by every reset.
     */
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

    /**
     * Starts as an empty sample and is replaced each time a reset appends it to the history.
     */
    public PingSample currentResult = new PingSample();
}
