/*
 * Makes the status bar transparent, shows the privacy layout and gives each of its four rows its
 * own click listener, each built with this activity. The rows are close, the SDK list, the
 * personal information list and the permissions.
 */
package com.melletro.wanzhi.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.melletro.wanzhi.R;

import app.listener.SecretSettingCloseListener;
import app.listener.SecretSettingFirstLinkListener;
import app.listener.SecretSettingPermissionListener;
import app.listener.SecretSettingSecondLinkListener;

/**
 * Privacy settings: the SDK list, the personal information list and the app's permissions.
 */
public class SecretSettingActivity extends AppCompatActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_secret_setting);
        findViewById(R.id.img_close).setOnClickListener(new SecretSettingCloseListener(this));
        findViewById(R.id.rl_sdkList).setOnClickListener(new SecretSettingFirstLinkListener(this));
        findViewById(R.id.rl_infoList).setOnClickListener(new SecretSettingSecondLinkListener(this));
        findViewById(R.id.rl_permission).setOnClickListener(new SecretSettingPermissionListener(this));
    }
}
