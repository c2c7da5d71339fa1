/*
 * Binds MineFragment's push switch icon into its img_switch field and routes taps on five menu
 * rows to clickMenu through debouncing listeners. Each row view is kept in view1 to view5 so
 * unbind can remove its listener. unbind also clears img_switch and may run only once.
 */
package com.melletro.wanzhi.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalix.weatherlib.R;

public class MineFragment_ViewBinding implements Unbinder {
  public MineFragment target;

  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, throws IllegalStateException here before
    // any listener is set.
    target.img_switch = Utils.findRequiredViewAsType(source, R.id.img_switch, "field 'img_switch'", ImageView.class);
    // These five ids match the list in clickMenu's @OnClick. clickMenu adds its own 1500 ms
    // throttle after the debouncing applied here.
    view = Utils.findRequiredView(source, R.id.rl_aboutUs, "method 'clickMenu'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privatePolicy, "method 'clickMenu'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'clickMenu'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pushSetting, "method 'clickMenu'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'clickMenu'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMenu(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fragment's field be cleared after this.target is set to null, which
    // makes any later unbind throw.
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_switch = null;

    // Listeners are detached before the references are dropped, so views that survive the binding
    // stop calling into the fragment.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
