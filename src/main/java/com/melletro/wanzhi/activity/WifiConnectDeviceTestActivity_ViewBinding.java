/*
 * Binds the animation image, count label and RecyclerView of WifiConnectDeviceTestActivity after
 * the base bindings, and unbind nulls them again.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;

public class WifiConnectDeviceTestActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WifiConnectDeviceTestActivity target;

    @UiThread
    public WifiConnectDeviceTestActivity_ViewBinding(WifiConnectDeviceTestActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup throws with the quoted description when the view is missing or has another
        // type, so a layout change fails at bind time rather than later.
        target.img_anim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'img_anim'", ImageView.class);
        target.tv_deviceNum = Utils.findRequiredViewAsType(source, R.id.tv_deviceNum, "field 'tv_deviceNum'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WifiConnectDeviceTestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes a second unbind throw at the guard instead of
        // running twice.
        this.target = null;
        target.img_anim = null;
        target.tv_deviceNum = null;
        target.recyclerView = null;
        super.unbind();
    }
}
