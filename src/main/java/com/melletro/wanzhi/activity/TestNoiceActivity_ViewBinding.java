/*
 * Binds TestNoiceActivity's marker image, arc progress bar, result text and five level labels from
 * the inflated layout. It clears all of them on unbind. The base binding is set up first and
 * released last, and a second unbind throws.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;
import com.melletro.wanzhi.widget.ArcProgressBar;

public class TestNoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TestNoiceActivity target;

  @UiThread
  public TestNoiceActivity_ViewBinding(TestNoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.img_marker = Utils.findRequiredViewAsType(source, R.id.img_marker, "field 'img_marker'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ArcProgressBar.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // The five labels are collected in tv_noice_1 to tv_noice_5 order. Each lookup is required and
    // throws if the view is missing, so none is null and the list always holds five views.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_noice_1, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_noice_2, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_noice_3, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_noice_4, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_noice_5, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    TestNoiceActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_marker = null;
    target.progressBar = null;
    target.tv_result = null;
    target.textViews = null;

    super.unbind();
  }
}
