/*
 * Base activity that sets the shared restart container layout and then calls initView, so
 * subclasses build their content only once that layout exists; initData stays empty and is not
 * called here.
 */
package com.calsalix.lib_restart.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calsalix.lib_restart.R;

import app.common.base.view.contract.IBaseView;

public abstract class RestartBaseActivity extends AppCompatActivity implements IBaseView {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_restart_public_activity);
        initView();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }
}
