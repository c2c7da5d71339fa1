/*
 * Looks up the title bar views in the activity's layout and stores them in BaseActivity's fields.
 * Each view is optional, so a layout without a title bar still binds, and each click listener is
 * set only when its view was found. unbind clears those fields and may run once, since a second
 * call throws.
 */
package com.melletro.wanzhi.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletro.wanzhi.R;

/**
 * Binds the title bar, where the layout has one: back finishes, the right text and icons call
 * the screen's hooks.
 */
public class BaseActivity_ViewBinding implements Unbinder {
    /**
     * Set until unbind nulls it, which is how a second unbind is caught.
     */
    public BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;
        // A plain lookup rather than a required one: with no back view, nothing is wired and
        // nothing fails.
        View back = source.findViewById(R.id.img_back);
        if (back != null) {
            back.setOnClickListener(v -> target.finish());
        }
        target.tv_title = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        if (target.tv_title != null) {
            // The title is copied once, from the activity's title as it is at bind time.
            target.tv_title.setText(target.getTitle());
        }
        target.tv_titleRight = Utils.findOptionalViewAsType(source, R.id.tv_titleRight, "field 'tv_titleRight'", TextView.class);
        target.img_right1 = Utils.findOptionalViewAsType(source, R.id.img_right1, "field 'img_right1'", ImageView.class);
        target.img_right2 = Utils.findOptionalViewAsType(source, R.id.img_right2, "field 'img_right2'", ImageView.class);
        // Utils.findOptionalViewAsType gives null for an id the layout lacks, so each listener is
        // guarded by its own null check.
        if (target.tv_titleRight != null) {
            target.tv_titleRight.setOnClickListener(v -> target.onTitleRightClick());
        }
        if (target.img_right1 != null) {
            target.img_right1.setOnClickListener(v -> target.onRightIcon1Click());
        }
        if (target.img_right2 != null) {
            target.img_right2.setOnClickListener(v -> target.onRightIcon2Click());
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tv_title = null;
        target.tv_titleRight = null;
        target.img_right1 = null;
        target.img_right2 = null;
        // Clearing target here makes any later unbind take the throwing branch above.
        target = null;
    }
}
