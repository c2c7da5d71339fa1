/*
 * initView loads the samples once from AppPrefs into pingRecords, the list the adapter shows.
 * updateEmptyView switches between the list and the empty text. The title bar's right-hand text
 * opens ClearHistoryDialog with a handler that carries this activity.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.adapter.PingHistoryAdapter;
import com.melletro.wanzhi.base.BaseActivity;

import java.util.ArrayList;

import app.model.PingSample;
import app.network.monitor.AppPrefs;
import app.ui.dialog.ClearHistoryDialog;

/**
 * The stored ping samples, newest last; 清空 asks before clearing them.
 */
public class PingHistoryActivity extends BaseActivity {
    public RecyclerView recyclerView;
    public TextView tv_empty;
    /**
     * The same list object the adapter holds, so a change to it shows in the list after the
     * adapter is notified.
     */
    public ArrayList<PingSample> pingRecords;
    public PingHistoryAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_history;
    }

    @Override
    public void initView() {
        setTitleText("Ping历史");
        // tv_titleRight is already bound, because BaseActivity binds the views before it calls
        // initView.
        tv_titleRight.setText("清空");
        recyclerView = findViewById(R.id.recyclerView);
        tv_empty = findViewById(R.id.tv_empty);
        pingRecords = AppPrefs.getPingHistory(this);
        adapter = new PingHistoryAdapter(pingRecords);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        updateEmptyView();
    }

    @Override
    public void onTitleRightClick() {
        new ClearHistoryDialog(this, "清除历史", new ClearHistoryHandler(this));
    }

    /**
     * Shows the empty text in place of the list when there is no sample.
     */
    public void updateEmptyView() {
        // Exactly one of the list and the empty text is visible at a time.
        boolean empty = pingRecords.isEmpty();
        tv_empty.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Tells the clear dialog which screen's history it clears.
     */
    public static class ClearHistoryHandler implements ClearHistoryDialog.ClearHistoryCallback {
        public final PingHistoryActivity activity;

        public ClearHistoryHandler(PingHistoryActivity activity) {
            this.activity = activity;
        }
    }
}
