/*
 * Shows a two-column grid of device kinds: either a fixed list of four or, when the "type"
 * argument is nonzero, the history branch. onCreateView chooses the data from the arguments and
 * hands it to DeviceListAdapter, which also gets a back reference to this fragment. Each item
 * click opens an AgreementDialog that receives an ItemClickListener for the tapped adapter and
 * position.
 */
package com.melletro.wanzhi.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.adapter.DeviceListAdapter;
import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;

import java.util.ArrayList;

import app.model.KeyCount;
import app.ui.dialog.AgreementDialog;
import app.ui.handler.ItemClickListener;
import app.model.LogBean;
import app.util.AppUtilKt;

public class DeviceListFragment extends Fragment {

    public RecyclerView recyclerView;

    public DeviceListAdapter adapter;

    public View emptyView;

    public ArrayList<KeyCount> dataList;

    /**
     * Read from the "type" argument; it stays 0 when the fragment has no arguments.
     */
    public int type = 0;//0是默认列表，其他读取历史记录

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_list, null);
        emptyView = inflater.inflate(R.layout.layout_empty_history, null);
        recyclerView = view.findViewById(R.id.deviceRecyclerView);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // With no arguments this block is skipped and dataList stays null, so the grid shows the
        // empty view rather than the four defaults.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            if (type == 0) {
                dataList = new ArrayList<>();
                dataList.add(new KeyCount("空调", R.drawable.icon_device_ac));
                dataList.add(new KeyCount("电视", R.drawable.icon_device_tv));
                dataList.add(new KeyCount("机顶盒", R.drawable.icon_device_box));
                dataList.add(new KeyCount("投影仪", R.drawable.icon_device_projector));
            } else {
                // dataList stays null in this branch, so the adapter starts with no items and gets
                // the empty view below.
                dataList = null;
                //历史记录
                SharedPreferences mSp = getActivity().getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
                // historyData defaults to null, and TextUtils.isEmpty treats both null and "" as
                // empty, so parsing runs only on non-empty stored text.
                String historyText = mSp.getString("historyData", null);
                if (!TextUtils.isEmpty(historyText)) {
                    LogBean logBean = AppUtilKt.fromJson(historyText, LogBean.class);
                }
            }

        }
        adapter = new DeviceListAdapter(dataList);
        adapter.fragment = this;
        recyclerView.setAdapter(adapter);
        if (dataList == null){
         adapter.setEmptyView(emptyView);
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                new AgreementDialog(getActivity(), new ItemClickListener((DeviceListAdapter) adapter, position));
            }
        });
        return view;
    }
}
