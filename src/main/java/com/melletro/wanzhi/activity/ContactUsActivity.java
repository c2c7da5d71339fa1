package com.melletro.wanzhi.activity;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity;

/**
 * How to reach the app's makers: its contact number.
 */
public class ContactUsActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initView() {
        setTitleText("联系我们");
    }
}
