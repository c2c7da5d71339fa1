/*
 * Binds the ping test screen's views into a TestPingActivity after its layout is inflated. The
 * constructor looks up each required view in source, casts it to the field's type and stores it on
 * the target. It also wires tv_open to the activity's clickView through a debouncing listener.
 * unbind reverses this: it clears every field and the click listener, then hands off to the base
 * binding, and it may run only once per binding.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;
import com.melletro.wanzhi.widget.ArcProgressBar;

public class TestPingActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity; unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    public TestPingActivity target;

    /**
     * Kept apart from target.tv_open because unbind clears the activity field first and still
     * needs the view to detach its listener.
     */
    public View tvOpenView;

    @UiThread
    public TestPingActivity_ViewBinding(TestPingActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails binding with an exception naming this description when the layout
        // has no tv_open, so every view looked up here must exist in the inflated layout.
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'clickView'");
        target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
        tvOpenView = view;
        // The debouncing listener suppresses a click that follows too closely on another, so one
        // quick double tap does not run clickView twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        // The remaining views need no listeners; each lookup finds and casts in one step, and it
        // fails if the id is missing or the view has a different class.
        target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
        target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
        target.ll_networkStatus = Utils.findRequiredViewAsType(source, R.id.ll_networkStatus, "field 'll_networkStatus'", LinearLayout.class);
        target.tv_percent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tv_percent'", TextView.class);
        target.tv_sendCount = Utils.findRequiredViewAsType(source, R.id.tv_sendCount, "field 'tv_sendCount'", TextView.class);
        target.tv_receiveCount = Utils.findRequiredViewAsType(source, R.id.tv_receiveCount, "field 'tv_receiveCount'", TextView.class);
        target.img_marker = Utils.findRequiredViewAsType(source, R.id.img_marker, "field 'img_marker'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ArcProgressBar.class);
        target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    }

    @Override
    public void unbind() {
        TestPingActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_open = null;
        target.ll_edit = null;
        target.ll_result = null;
        target.ll_networkStatus = null;
        target.tv_percent = null;
        target.tv_sendCount = null;
        target.tv_receiveCount = null;
        target.img_marker = null;
        target.progressBar = null;
        target.tv_result = null;
        target.tv_status = null;
        target.tv_address = null;
        target.et_address = null;

        // The listener is detached after the fields are cleared, using the view saved at bind
        // time.
        tvOpenView.setOnClickListener(null);
        tvOpenView = null;

        // The base binding is released last, after this screen's own views.
        super.unbind();
    }
}
