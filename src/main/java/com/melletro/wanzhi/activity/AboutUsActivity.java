/*
 * Shows the screen title and, in tv_version, the version name read from the package manager.
 */
package com.melletro.wanzhi.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setTitleText("关于我们");
        // Starts empty, so a failed lookup shows just "版本 ".
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_version)).setText("版本 " + version);
    }
}
