package com.melletro.wanzhi.base;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: shows getLayoutId() with its title bar, binds the views through the
 * screen's _ViewBinding, then calls initView(). The title bar's right-hand text and icons call the
 * hooks below.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public Unbinder unbinder;
    public TextView tv_title;
    public TextView tv_titleRight;
    public ImageView img_right1;
    public ImageView img_right2;
    // set to false by screens that show no ads
    public boolean enabled = true;

    public abstract int getLayoutId();

    public void initView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initView();
    }

    public void setTitleText(String title) {
        setTitle(title);
    }

    /**
     * setTitle and setTitleText both show the title in the title bar.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void onTitleRightClick() {
    }

    public void onRightIcon1Click() {
    }

    public void onRightIcon2Click() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
