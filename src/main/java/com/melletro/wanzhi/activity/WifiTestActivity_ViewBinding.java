/*
 * Butter Knife binder for WifiTestActivity. The constructor finds each required view, stores the
 * ones that have fields, and sends clicks on the open, record and stop views to onClickView, which
 * branches on the view id. unbind nulls the fields, removes all three listeners and throws if
 * called twice.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;
import com.melletro.wanzhi.widget.ArcProgressBar;

public class WifiTestActivity_ViewBinding extends BaseActivity_ViewBinding{
  public WifiTestActivity target;

  /**
   * The three clickable views are held here only so unbind can clear their listeners; the record
   * and stop views have no field on the activity.
   */
  public View viewOpen;

  public View viewRecord;

  public View viewStop;

  @UiThread
  public WifiTestActivity_ViewBinding(final WifiTestActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    target.img_marker = Utils.findRequiredViewAsType(source, R.id.img_marker, "field 'img_marker'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ArcProgressBar.class);
    // tv_open is both a field and a click target, so it is found once, cast for the field, then
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClickView'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.ll_stop = Utils.findRequiredViewAsType(source, R.id.ll_stop, "field 'll_stop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_record, "field 'tv_record' and method 'onClickView'");
    // The cast result is discarded. The call only checks that the view is a TextView, since the
    // activity has no field for it.
    Utils.castView(view, R.id.tv_record, "field 'tv_record'", TextView.class);
    viewRecord = view;
    // All three listeners call the same onClickView, so each branch there depends on v.getId()
    // matching these ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stop, "field 'tv_stop' and method 'onClickView'");
    Utils.castView(view, R.id.tv_stop, "field 'tv_stop'", TextView.class);
    viewStop = view;
    // The debouncing wrapper forwards the click to the same handler as the other two buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.tv_speedLevel = Utils.findRequiredViewAsType(source, R.id.tv_speedLevel, "field 'tv_speedLevel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WifiTestActivity target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_result = null;
    target.img_marker = null;
    target.progressBar = null;
    target.tv_open = null;
    target.ll_stop = null;
    target.tv_speedLevel = null;
    target.recyclerView = null;

    // Each listener captured the activity, so each is removed before the references are dropped.
    viewOpen.setOnClickListener(null);
    viewOpen = null;
    viewRecord.setOnClickListener(null);
    viewRecord = null;
    viewStop.setOnClickListener(null);
    viewStop = null;

    // The base binder clears its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
