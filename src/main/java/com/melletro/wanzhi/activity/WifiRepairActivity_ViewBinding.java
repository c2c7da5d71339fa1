/*
 * Butter Knife binder for WifiRepairActivity. The constructor stores the required views on the
 * activity and routes restart-button clicks to clickView; unbind reverses this and may run only
 * once.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;

public class WifiRepairActivity_ViewBinding extends BaseActivity_ViewBinding{
  public WifiRepairActivity target;

  /**
   * Held separately from target.tv_restart so unbind can remove the listener after the field is
   * nulled.
   */
  public View viewRestart;

  @UiThread
  public WifiRepairActivity_ViewBinding(final WifiRepairActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.img_anim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'img_anim'", ImageView.class);
    // This single view is both a field and a click target. It is found once and then cast, so the
    // error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_restart, "field 'tv_restart' and method 'clickView'");
    target.tv_restart = Utils.castView(view, R.id.tv_restart, "field 'tv_restart'", TextView.class);
    viewRestart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    target.rl_anim = Utils.findRequiredViewAsType(source, R.id.rl_anim, "field 'rl_anim'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiRepairActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_anim = null;
    target.tv_restart = null;
    target.rl_anim = null;
    target.recyclerView = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    viewRestart.setOnClickListener(null);
    viewRestart = null;

    super.unbind();
  }
}
