package com.melletro.wanzhi;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import app.model.PhoneInfo;

/**
 * Hosts the app's top-level tabs; each tab's fragment is added once and switched by hide/show.
 */
public class MainActivity extends AppCompatActivity {
    public TabLayout tabBar;
    // the phone's facts, for the phone details screen
    public PhoneInfo phoneInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.tab_bar);
        phoneInfo = readPhoneInfo();
    }

    public PhoneInfo readPhoneInfo() {
        PhoneInfo info = new PhoneInfo();
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.manufacturer = Build.MANUFACTURER;
        info.androidVersion = Build.VERSION.RELEASE;
        info.sdkInt = Build.VERSION.SDK_INT;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        info.resolution = metrics.widthPixels + "×" + metrics.heightPixels;
        info.densityDpi = metrics.densityDpi;
        info.cpuAbi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        return info;
    }

    /**
     * Handed to PostEventListener by the screens that report back to this activity.
     */
    public interface Callback {
    }
}
