/*
 * Binds HomeFragment's views from an inflated layout and routes taps on the reward image and ten
 * row views to target.clickView. The constructor looks up each required view by id and stores
 * typed references in the fragment's fields. It also keeps each clickable view in one of view1 to
 * view11 so that unbind can later detach its listener. unbind must run after the constructor, and
 * only once: it clears the fragment fields, then removes and drops each listener.
 */
package com.melletro.wanzhi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calsalix.weatherlib.R;
import com.melletro.wanzhi.widget.ArcProgressBar;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; unbind uses a null target to detect that the
   * bindings were already released.
   */
  public HomeFragment target;

  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  public View view6;

  public View view7;

  public View view8;

  public View view9;

  public View view10;

  public View view11;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch reference reused for every clickable view. Its value is copied to a viewN field
    // before the next lookup overwrites it; without that copy, unbind could not reach the earlier
    // view.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is not an ArcProgressBar, so a layout missing any of these ids fails at bind
    // time instead of on first use.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ArcProgressBar.class);
    target.makerView = Utils.findRequiredView(source, R.id.makerView, "field 'makerView'");
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // The reward image is both a field and a click target. It is fetched as a plain View, then
    // cast to ImageView for the field, and the same object becomes view1 so its listener can be
    // removed.
    view = Utils.findRequiredView(source, R.id.img_hundredReward, "field 'img_hundredReward' and method 'clickView'");
    target.img_hundredReward = Utils.castView(view, R.id.img_hundredReward, "field 'img_hundredReward'", ImageView.class);
    view1 = view;
    // DebouncingOnClickListener drops further clicks that arrive while one is still being
    // dispatched, so a double tap calls clickView once. Every row passes the tapped view, so
    // clickView can tell the rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    // The rows from here on are bound only for clicks and have no fragment field, so their viewN
    // field is the only reference this object keeps.
    view = Utils.findRequiredView(source, R.id.rl_zongheceshi, "method 'clickView'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yangshengjiankang, "method 'clickView'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xinyang, "method 'clickView'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wenhua, "method 'clickView'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shiyeganqing, "method 'clickView'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_renji, "method 'clickView'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qingganguanxi, "method 'clickView'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_qianneng, "method 'clickView'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jingji, "method 'clickView'");
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_caiyun, "method 'clickView'");
    view11 = view;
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
    // Copied to a local so the fragment's fields can still be cleared after this.target is nulled.
    // Nulling it first makes a second unbind throw instead of touching the views again.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.makerView = null;
    target.tv_start = null;
    target.tv_result = null;
    target.img_hundredReward = null;
    target.frameLayout = null;

    // Each listener is removed before its reference is dropped, so a view that outlives this
    // binding no longer calls into the fragment.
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
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
  }
}
