/*
 * Binds TestAppSpeedActivity's gridView from the inflated layout and clears it on unbind. A second
 * unbind throws because target is already null. The base binding is set up before this field and
 * released after it.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;

public class TestAppSpeedActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TestAppSpeedActivity target;

  @UiThread
  public TestAppSpeedActivity_ViewBinding(TestAppSpeedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
  }

  @Override
  public void unbind() {
    TestAppSpeedActivity target = this.target;
    // Checking and then clearing target makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;

    super.unbind();
  }
}
