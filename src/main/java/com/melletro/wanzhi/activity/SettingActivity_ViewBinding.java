/*
 * Connects SettingActivity to its inflated layout. The constructor finds each required view in
 * source, stores four of them in the activity's fields and routes clicks on six views to
 * clickMenu. Each clickable view is also kept here so unbind can detach its listener. unbind then
 * clears the activity's fields and can run only once. A second call throws before anything is
 * touched, so the order is construct once, then unbind once.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and nulled by unbind. A null value marks the bindings as already
   * cleared.
   */
  public SettingActivity target;

  public View contactView;

  public View loginOutView;

  /**
   * Holds the rl_head view.
   */
  public View menuView;

  /**
   * Holds the rl_privatePolicy view.
   */
  public View aboutUsView;

  /**
   * Holds the rl_setting view.
   */
  public View feedbackView;

  /**
   * Holds the rl_pushSetting view.
   */
  public View openPushView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view in turn. Each one is copied into its own field before the
    // next lookup overwrites this local.
    View view;
    target.img_head = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'img_head'", ImageView.class);
    target.tv_nickName = Utils.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tv_nickName'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    // tv_contact is looked up once for both the field check and the click. castView only checks
    // that it is a TextView, and the cast result is not kept.
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'clickMenu'");
    Utils.castView(view, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    contactView = view;
    // ButterKnife's debouncing listener filters rapid repeat clicks before clickMenu applies its
    // own 1500 ms gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_loginOut, "field 'tv_loginOut' and method 'clickMenu'");
    Utils.castView(view, R.id.tv_loginOut, "field 'tv_loginOut'", TextView.class);
    loginOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    // rl_head and the rows below are bound only for clicks, so their lookups do not cast.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'clickMenu'");
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privatePolicy, "method 'clickMenu'");
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'clickMenu'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pushSetting, "method 'clickMenu'");
    openPushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Reading and nulling target first makes a repeated unbind fail fast instead of clearing views
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_head = null;
    target.tv_nickName = null;
    target.tv_id = null;
    target.img_switch = null;

    // Each listener captures the activity, so it is removed before the view reference is dropped.
    // Otherwise the views would keep the activity reachable.
    contactView.setOnClickListener(null);
    contactView = null;
    loginOutView.setOnClickListener(null);
    loginOutView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    openPushView.setOnClickListener(null);
    openPushView = null;

    // The base binding is released after this class's own views.
    super.unbind();
  }
}
