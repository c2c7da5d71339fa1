package com.melletro.wanzhi.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.adapter.ContactAdapter;
import com.melletro.wanzhi.base.BaseActivity;
import com.melletro.wanzhi.widget.LetterView;

import java.util.ArrayList;
import java.util.Arrays;

import app.listener.SelectItemClickListener;
import app.ui.dialog.AgreementDialog;

/**
 * The brand picker of a device type (extra "type"): the brands grouped by the first letter of
 * their pinyin, with a side index; a brand opens the device's remote panel.
 */
public class SelectActivity extends BaseActivity {
    // the position the list starts at
    public static int START_INDEX = 0;
    // the device type the picked remote is for
    public String deviceType;
    public ContactAdapter adapter;
    public LinearLayoutManager layoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select;
    }

    @Override
    public void initView() {
        setTitleText("选择品牌");
        adapter = new ContactAdapter(this, this, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.brands))), null);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        layoutManager.scrollToPosition(START_INDEX);
        ((LetterView) findViewById(R.id.letterView)).setCharacterListener(character -> {
            for (int i = 0; i < adapter.items.size(); i++) {
                if (adapter.items.get(i).value == 0 && adapter.items.get(i).name.equals(character)) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
    }

    /**
     * A brand was tapped: after the agreement, the remote panel of this device type opens.
     */
    public void openPicker() {
        deviceType = getIntent().getStringExtra("type");
        new AgreementDialog(this, new SelectItemClickListener(this));
    }
}
