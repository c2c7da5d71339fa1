/*
 * Builds a tabbed screen: a ViewPager fed by HomeFragmentAdapter through the child fragment
 * manager, linked to a TabLayout whose tabs get a custom title view, plus a native ad placed in a
 * frame. onCreateView wires everything in one pass. The adapter supplies both the page count and
 * each tab title, and the selection listener keeps each title's text style in step with the
 * current page.
 */
package com.melletro.wanzhi.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.calsalix.weatherlib.R;
import com.melletro.wanzhi.adapter.HomeFragmentAdapter;

import app.ad.NativeAdHelper;

public class ControlHomeFragment extends Fragment {

    public HomeFragmentAdapter pagerAdapter;

    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root view.
        View view = inflater.inflate(R.layout.fragment_control_home, null);

        tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);

        pagerAdapter = new HomeFragmentAdapter(getChildFragmentManager());

        viewPager.setAdapter(pagerAdapter);
        // This must run before the styling loop, because it fills the TabLayout with one tab per
        // adapter page; custom views set earlier would sit on tabs it replaces.
        tabLayout.setupWithViewPager(viewPager);

        // 设置Tab格式
        for (int j = 0; j < pagerAdapter.getCount(); j++) {
            TabLayout.Tab tab = tabLayout.getTabAt(j);
            tab.setCustomView(R.layout.layout_tab_item);
            TextView textView = tab.getCustomView().findViewById(R.id.tv_tabTitle);
            //选中第一个
            if (j == 0) {
                textView.setTextAppearance(getActivity(), R.style.TabTextSelected);
            } else {
                textView.setTextAppearance(getActivity(), R.style.TabTextNormal);
            }
            textView.setText(pagerAdapter.getPageTitle(j));
        }

        //当前tab的选择和未选择状态改变
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // The newly selected tab's title gets the selected style, and onTabUnselected gives
            // the tab being left the normal style, so the styled title follows the current page.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView txt_title = tab.getCustomView().findViewById(R.id.tv_tabTitle);
                txt_title.setTextAppearance(getActivity(), R.style.TabTextSelected);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView txt_title = tab.getCustomView().findViewById(R.id.tv_tabTitle);
                txt_title.setTextAppearance(getActivity(), R.style.TabTextNormal);
            }

            // Reselecting the current tab leaves its selected style unchanged.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        //ad
        FrameLayout frameLayout = view.findViewById(R.id.frameLayout);
        // The helper fills frameLayout with a native ad, and this fragment keeps no reference to
        // the helper.
        NativeAdHelper nativeAdHelper = new NativeAdHelper(getActivity());
        nativeAdHelper.show(frameLayout);
        return view;
    }
}
