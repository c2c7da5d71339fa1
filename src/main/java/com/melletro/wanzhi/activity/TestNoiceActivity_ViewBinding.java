package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.melletro.wanzhi.base.BaseActivity_ViewBinding;
import com.melletro.wanzhi.widget.ArcProgressBar;

public class TestNoiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  public TestNoiceActivity target;

  @UiThread
  public TestNoiceActivity_ViewBinding(TestNoiceActivity target, View source) {
    super(target, source);

    this.target = target;

    target.img_marker = Utils.findRequiredViewAsType(source, 2131231054, "field 'img_marker'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, 2131231836, "field 'progressBar'", ArcProgressBar.class);
    target.tv_result = Utils.findRequiredViewAsType(source, 2131232164, "field 'tv_result'", TextView.class);
    // Collects the five labels in order into one list; every id is required, so a missing view
    // fails the bind.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, 2131232135, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, 2131232136, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, 2131232137, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, 2131232138, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, 2131232139, "field 'textViews'", TextView.class));
  }

  @Override
  public void unbind() {
    TestNoiceActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_marker = null;
    target.progressBar = null;
    target.tv_result = null;
    target.textViews = null;

    super.unbind();
  }
}
