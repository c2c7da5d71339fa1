/*
 * Butter Knife binder for WifiHealthTestActivity. The constructor looks up each required view in
 * the source layout, stores it on the activity's fields and wires the device row's click to
 * clickView. unbind clears those fields and the listener, and it must run at most once per binder.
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

public class WifiHealthTestActivity_ViewBinding extends BaseActivity_ViewBinding{
  /**
   * Cleared to null by unbind; that null is how a second unbind is detected.
   */
  public WifiHealthTestActivity target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  public View viewDeviceConnect;

  @UiThread
  public WifiHealthTestActivity_ViewBinding(final WifiHealthTestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_deviceNum = Utils.findRequiredViewAsType(source, R.id.tv_deviceNum, "field 'tv_deviceNum'", TextView.class);
    target.img_anim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'img_anim'", ImageView.class);
    target.tv_wifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifiName, "field 'tv_wifiName'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_deviceConnect, "method 'clickView'");
    viewDeviceConnect = view;
    // The debouncing listener forwards the click to clickView, where it opens the
    // connected-devices screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // The order of these ids sets the list index, and nextStep uses that index as its step number;
    // reordering them changes which row each step writes.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.tv_st_00, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_st_01, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_st_02, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_st_05, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.tv_st_07, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    WifiHealthTestActivity target = this.target;
    // A second unbind throws rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_deviceNum = null;
    target.img_anim = null;
    target.tv_wifiName = null;
    target.tv_status = null;
    target.textViews = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    viewDeviceConnect.setOnClickListener(null);
    viewDeviceConnect = null;

    super.unbind();
  }
}
