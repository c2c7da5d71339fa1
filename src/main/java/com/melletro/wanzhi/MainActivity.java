/*
 * Builds the tab bar in onCreate, pairing each title with a fragment at the same index, then opens
 * the first tab. Selecting a tab passes its position to showTab. The first time a fragment is
 * shown, showTab adds it; after that it toggles show and hide, all in one transaction. Device
 * facts are read once into phoneInfo when the activity is created.
 */
package com.melletro.wanzhi;

import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;

import com.melletro.wanzhi.fragment.ControlHomeFragment;
import com.melletro.wanzhi.fragment.DiyFragment;
import com.melletro.wanzhi.fragment.FunsFragment;
import com.melletro.wanzhi.fragment.HomeFragment;
import com.melletro.wanzhi.fragment.MineFragment;
import com.melletro.wanzhi.fragment.MineFragmentOld;
import com.melletro.wanzhi.fragment.WeatherParentFragment;

import java.util.ArrayList;

import app.model.PhoneInfo;

/**
 * Hosts the app's top-level tabs; each tab's fragment is added once and switched by hide/show,
 * so it keeps its state (and its EventBus registration) while hidden.
 */
public class MainActivity extends AppCompatActivity {
    public TabLayout tabBar;
    // the phone's facts, for the phone details screen
    public PhoneInfo phoneInfo;
    /**
     * Index i here must match tab position i. addTab appends to both together, so the two stay
     * aligned only if tabs are added through it.
     */
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabBar = findViewById(R.id.tab_bar);
        phoneInfo = readPhoneInfo();
        // The order of these calls fixes the tab positions; index 0, 首页, is the tab that
        // showTab(0) opens.
        addTab("首页", new HomeFragment());
        addTab("工具", new FunsFragment());
        addTab("我的", new MineFragment());
        addTab("设置", new MineFragmentOld());
        addTab("遥控", new ControlHomeFragment());
        addTab("DIY", new DiyFragment());
        addTab("天气", new WeatherParentFragment());
        tabBar.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Every selection, whether by the user or by selectTab in showTab, goes through here.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // No tab is selected yet, so showTab adds the home fragment and then selects tab 0. That
        // fires onTabSelected, and its showTab(0) now finds the fragment added and only shows it.
        showTab(0);
    }

    public void addTab(String title, Fragment fragment) {
        fragments.add(fragment);
        // false adds the tab without selecting it. Selection comes only from showTab.
        tabBar.addTab(tabBar.newTab().setText(title), false);
    }

    /**
     * Shows the fragment of the tab, adding it the first time, and hides the others.
     */
    public void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.fl_container, fragment);
                }
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the transaction at once, so isAdded is already true when selectTab
        // calls showTab again from inside this method.
        transaction.commitNow();
        // When called from onTabSelected the position already matches, so this check stops the two
        // from calling each other endlessly.
        if (tabBar.getSelectedTabPosition() != index) {
            tabBar.selectTab(tabBar.getTabAt(index));
        }
    }

    public PhoneInfo readPhoneInfo() {
        PhoneInfo info = new PhoneInfo();
        info.brand = Build.BRAND;
        info.model = Build.MODEL;
        info.manufacturer = Build.MANUFACTURER;
        info.androidVersion = Build.VERSION.RELEASE;
        info.sdkInt = Build.VERSION.SDK_INT;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // For example, a 1080-wide, 2400-high screen gives "1080×2400".
        info.resolution = metrics.widthPixels + "×" + metrics.heightPixels;
        info.densityDpi = metrics.densityDpi;
        // SUPPORTED_ABIS lists the preferred ABI first; an empty array gives "".
        info.cpuAbi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
        return info;
    }

    /**
     * Handed to PostEventListener by the screens that report back to this activity.
     */
    public interface Callback {
    }
}
