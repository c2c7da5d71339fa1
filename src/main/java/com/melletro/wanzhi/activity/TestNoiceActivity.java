/*
 * Measures ambient sound with the microphone and labels each reading by loudness. Recording starts
 * from onResume once RECORD_AUDIO is granted, either directly or after the permission prompt is
 * answered, and onPause clears the meter's recording flag. The meter's callback, built in
 * initView, turns a decibel value into a label through marker. initView must therefore have
 * created detector before either start call runs.
 */
package com.melletro.wanzhi.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;
import com.melletro.wanzhi.widget.ArcProgressBar;

import java.util.List;

import app.net.client.AppUtils;
import app.network.monitor.SoundLevelMeter;

public class TestNoiceActivity extends BaseActivity {


    @Override
    public void onPause() {
        super.onPause();
        // Pausing only clears the recording flag. The null check covers a detector that was never
        // created.
        if (detector != null) {
            detector.recording = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_RECORD_AUDIO_PERMISSION) {

            // Check if the only required permission has been denied
            if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

                AppUtils.showToast(TestNoiceActivity.this,"请到系统设置中同意录音权限后，再进行操作！");
            } else if (grantResults.length != 0) {

                detector.start();

            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();


        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission is missing and must be requested.
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_RECORD_AUDIO_PERMISSION);
        } else{
            // The permission is already held, so the meter starts on every resume, in step with
            // onPause stopping it.
            detector.start();
        }


    }




    @BindView(R.id.img_marker)
    public ImageView img_marker;

    @BindView(R.id.progressBar)
    public ArcProgressBar progressBar;

    @BindView(R.id.tv_result)
    public TextView tv_result;

    @BindViews({R.id.tv_noice_1, R.id.tv_noice_2, R.id.tv_noice_3, R.id.tv_noice_4, R.id.tv_noice_5})
    public List<TextView> textViews;


    @Override
    public void initView() {

        setTitleText("噪音检测");

        // marker maps a dB reading to a label using bands that are open at the bottom and closed
        // at the top. For example, 35 gives 安静 and 35.1 gives 平常. A reading of 0 or below, or
        // above 130, gives an empty label.
        detector = new SoundLevelMeter(this, new RecordCallbackImpl(this) {

            @Override
            public String marker(double db) {

                String result = "";

                if (db > 0d && db <= 35d) {

                    result = "安静";
                } else if (db > 35d && db <= 50d) {

                    result = "平常";
                } else if (db > 50d && db <= 65d) {

                    result = "较大";
                } else if (db > 65d && db <= 80d) {

                    result = "很大";
                } else if (db > 80d && db <= 90d) {

                    result = "尖锐";
                } else if (db > 90d && db <= 130d) {

                    result = "极度";
                }

                return result;
            }
        });


    }

    /**
     * Compared in onRequestPermissionsResult to recognise the answer to this screen's audio
     * request.
     */
    private static final int REQUEST_RECORD_AUDIO_PERMISSION = 0;

    public SoundLevelMeter detector;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_noice;
    }

}
