/*
 * Presents two grids of tool shortcuts and turns each tap into starting an activity: traffic
 * monitoring, Wi-Fi tests and repair, noise and ping tests, phone lookup and details, and per-app
 * speed tests. ButterKnife binds both GridViews in onCreateView before their adapters and click
 * listeners are attached, and onDestroy releases the bindings. Most cases go through the static
 * launch helper. The speed-test cases pass their number as the "type" extra, and the phone-details
 * cases read phoneInfo from the hosting MainActivity.
 */
package com.melletro.wanzhi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melletro.wanzhi.MainActivity;
import com.melletro.wanzhi.R;
import com.melletro.wanzhi.activity.PhoneDetailsActivity;
import com.melletro.wanzhi.activity.QueryPhoneActivity;
import com.melletro.wanzhi.activity.TestAppSpeedActivity;
import com.melletro.wanzhi.activity.TestNoiceActivity;
import com.melletro.wanzhi.activity.TestPingActivity;
import com.melletro.wanzhi.activity.TrafficListenerActivity;
import com.melletro.wanzhi.activity.WifiConnectDeviceTestActivity;
import com.melletro.wanzhi.activity.WifiHealthTestActivity;
import com.melletro.wanzhi.activity.WifiRepairActivity;
import com.melletro.wanzhi.activity.WifiTestActivity;

import app.adapter.SpeedTestAdapter;
import app.adapter.ToolGridAdapter;

public class FunsFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and used by onDestroy to clear the bound grid
     * fields.
     */
    public Unbinder unbinder;

    @BindView(R.id.gv_funs)
    public GridView gv_funs;

    @BindView(R.id.gv_funs2)
    public GridView gv_funs2;

    public ToolGridAdapter toolGridAdapter;
    public SpeedTestAdapter speedTestAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_funs, null);
        // Binding must come before the adapter calls below, because gv_funs and gv_funs2 are null
        // until it fills them.
        unbinder = ButterKnife.bind(this, view);
        //功能
        toolGridAdapter = new ToolGridAdapter(getActivity());
        gv_funs.setAdapter(toolGridAdapter);
        gv_funs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position selects the action directly; positions outside 0 to 13 match
                // no case and do nothing.
                switch (position) {
                    case 0:
                        //流量监控
                        launch(FunsFragment.this, TrafficListenerActivity.class);
                        break;
                    case 1:
                        //设备检测
                        launch(FunsFragment.this, WifiConnectDeviceTestActivity.class);
                        break;
                    case 2:
                        //wifi修复
                        launch(FunsFragment.this, WifiRepairActivity.class);
                        break;
                    case 3:
                        //噪音检测
                        launch(FunsFragment.this, TestNoiceActivity.class);
                        break;
                    case 4:
                        launch(FunsFragment.this, QueryPhoneActivity.class);
                        break;
                    // Positions 5 to 9 all open the app speed test and pass the position as
                    // "type", so tapping position 7 starts it with type 7.
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        //应用网速测试
                        getActivity().startActivity(new Intent(getActivity(), TestAppSpeedActivity.class).putExtra("type", position));
                        break;
                    case 10:
                        //网络延时
                        launch(FunsFragment.this, TestPingActivity.class);
                        break;
                    case 11:
                        //WIFI体检
                        launch(FunsFragment.this, WifiHealthTestActivity.class);
                        break;
                    // This casts the host to MainActivity to read phoneInfo, so the case needs the
                    // fragment to sit in a MainActivity; otherwise the cast throws
                    // ClassCastException.
                    case 12:
                        //手机详情
                        PhoneDetailsActivity.start(getActivity(), ((MainActivity) getActivity()).phoneInfo);
                        break;
                    // Opens the same traffic activity as position 0.
                    case 13:
                        //网速表
                        launch(FunsFragment.this, TrafficListenerActivity.class);
                        break;
                }
            }
        });
        //测速工具
        speedTestAdapter = new SpeedTestAdapter(getActivity());
        gv_funs2.setAdapter(speedTestAdapter);
        gv_funs2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted by 6 before matching. Position 0 of the second grid
                // lands on case 6 and opens the app speed test with type 6, position 4 lands on
                // case 10, the ping test, and position 7 lands on case 13, the traffic activity.
                switch (position + 6) {
                    case 0:
                        //wifi测试
                        launch(FunsFragment.this, WifiTestActivity.class);

                        break;
                    case 1:
                        //设备检测
                        launch(FunsFragment.this, WifiConnectDeviceTestActivity.class);
                        break;
                    case 2:
                        //wifi修复
                        launch(FunsFragment.this, WifiRepairActivity.class);
                        break;
                    case 3:
                        //噪音检测
                        launch(FunsFragment.this, TestNoiceActivity.class);
                        break;
                    case 4:
                        launch(FunsFragment.this, QueryPhoneActivity.class);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                        //应用网速测试
                        getActivity().startActivity(new Intent(getActivity(), TestAppSpeedActivity.class).putExtra("type", position + 6));
                        break;
                    case 10:
                        //网络延时
                        launch(FunsFragment.this, TestPingActivity.class);
                        break;
                    case 11:
                        //手机详情
                        PhoneDetailsActivity.start(getActivity(), ((MainActivity) getActivity()).phoneInfo);
                        break;
                    case 12:
                        //手机详情
                        PhoneDetailsActivity.start(getActivity(), ((MainActivity) getActivity()).phoneInfo);
                        break;
                    case 13:
                        //网速表
                        launch(FunsFragment.this, TrafficListenerActivity.class);
                        break;
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Starts activtiyClass with the fragment's host as the intent context and no extras; the
     * fragment must be attached, since the call relies on getActivity and startActivity.
     */
    public static void launch(FunsFragment fragment, Class activtiyClass) {
        Intent intent = new Intent(fragment.getActivity(), activtiyClass);
        fragment.startActivity(intent);
    }
}
