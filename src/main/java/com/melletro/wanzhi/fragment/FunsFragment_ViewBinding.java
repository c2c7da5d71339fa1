/*
 * Binds FunsFragment's views the way ButterKnife expects: the constructor looks up the required
 * views in the source view and assigns the two grids, and unbind clears them once.
 */
package com.melletro.wanzhi.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calsalix.weatherlib.R;

public class FunsFragment_ViewBinding implements Unbinder {
  public FunsFragment target;

  @UiThread
  public FunsFragment_ViewBinding(FunsFragment target, View source) {
    this.target = target;

    target.gv_funs = Utils.findRequiredViewAsType(source, R.id.gv_funs, "field 'gv_funs'", GridView.class);
    target.gv_funs2 = Utils.findRequiredViewAsType(source, R.id.gv_funs2, "field 'gv_funs2'", GridView.class);
    FrameLayout layout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FunsFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gv_funs = null;
    target.gv_funs2 = null;
  }
}
