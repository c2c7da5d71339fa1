/*
 * Connects six views of MineFragmentOld's layout to its clickView method through debouncing click
 * listeners. Each view is held in view1 to view6 so that unbind can detach it. The fragment has no
 * ButterKnife-bound fields, so binding and unbinding touch only listeners.
 */
package com.melletro.wanzhi.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalix.weatherlib.R;

public class MineFragmentOld_ViewBinding implements Unbinder {
  public MineFragmentOld target;

  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public View view6;

  @UiThread
  public MineFragmentOld_ViewBinding(final MineFragmentOld target, View source) {
    this.target = target;

    View view;
    // A missing id throws IllegalStateException at bind time, with a message naming the method the
    // view was meant for.
    view = Utils.findRequiredView(source, R.id.rl_privatePolicy, "method 'clickView'");
    view1 = view;
    // All six listeners forward the tapped view to the same method, which switches on its id. The
    // debouncing drops a repeat click that arrives while one is still being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "method 'clickView'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_suggestion, "method 'clickView'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_contactUs, "method 'clickView'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_push, "method 'clickView'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.vw_placeholder, "method 'clickView'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field itself marks whether unbinding has happened. It is checked and cleared before the
    // views are touched, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops taps from reaching the fragment after unbinding; the view
    // references are then dropped.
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
    view6.setOnClickListener(null);
    view6 = null;
  }
}
