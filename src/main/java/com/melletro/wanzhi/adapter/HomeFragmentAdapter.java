/*
 * Supplies the two pages of a ViewPager. Each page is a DeviceListFragment whose "type" argument
 * is the ids entry at that position and whose title is the titles entry at the same index.
 * createFragment caches one fragment per position in mFragmentHashMap, so repeated getItem calls
 * return the same instance.
 */
package com.melletro.wanzhi.adapter;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.melletro.wanzhi.fragment.DeviceListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class HomeFragmentAdapter extends FragmentPagerAdapter {

    public ArrayList<Integer> ids = new ArrayList<>(Arrays.asList(0, 1));
    public ArrayList<String> titles = new ArrayList<>(Arrays.asList("全部设备", "历史设备"));
    private HashMap<Integer, Fragment> mFragmentHashMap = new HashMap<>();
    /**
     * Fixed at construction from ids, so adding to ids later leaves getCount unchanged.
     */
    private int num = ids.size();

    public HomeFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    private Fragment createFragment(int position) {
        Fragment fragment = mFragmentHashMap.get(position);
        // The bundle is attached only to a newly made fragment; a cached one keeps its first
        // arguments.
        Bundle args = new Bundle();
        args.putInt("type", ids.get(position));

        if (fragment == null) {
            fragment = new DeviceListFragment();
            fragment.setArguments(args);
            mFragmentHashMap.put(position, fragment);
        }
        return fragment;
    }


    @Override
    public int getCount() {
        return num;
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return String.format("%s", titles.get(position));
    }
}
