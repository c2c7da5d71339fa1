/*
 * Shows the withdraw rule page full screen with a close button. onCreate draws the window under a
 * transparent status bar and hides the action bar. It then inflates the layout and binds
 * tv_content. When the app config status is 1, it swaps the content text for a string resource,
 * and a tap on the close image finishes the activity.
 */
package com.melletro.wanzhi.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melletro.wanzhi.R;

import app.network.monitor.AppPrefs;

public class WithdrawRuleActivity extends AppCompatActivity {

    @BindView(R.id.tv_content)
    public TextView tv_content;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.dialog_withdraw_rule_layout);
        // Binding must come after setContentView, since it looks up tv_content in the layout just
        // inflated.
        ButterKnife.bind(this);
        // Any status other than 1 keeps the text the layout already holds.
        if (AppPrefs.getAppConfig(this).getStatus() == 1) tv_content.setText(getResources().getString(R.string.app_withdraw_rule_hint));
        findViewById(R.id.img_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
