/*
 * Binds and unbinds the tv_content view of WithdrawRuleActivity. The constructor stores the
 * activity and assigns it the TextView found under R.id.tv_content in the given view, and unbind
 * clears both references.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melletro.wanzhi.R;

public class WithdrawRuleActivity_ViewBinding implements Unbinder {

    public WithdrawRuleActivity activity;

    @UiThread
    public WithdrawRuleActivity_ViewBinding(WithdrawRuleActivity activity, View view) {
        this.activity = activity;
        activity.tv_content = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tv_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawRuleActivity activity = this.activity;
        // A second unbind finds activity already null and throws, so each binding can be unbound
        // only once.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.tv_content = null;
    }
}
