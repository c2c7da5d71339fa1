/*
 * Binds the count label, Wi-Fi name label and RecyclerView of WifiConnectDevicesActivity after the
 * base bindings; unbind releases them and throws on a repeat call.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;

public class WifiConnectDevicesActivity_ViewBinding extends BaseActivity_ViewBinding {
    public WifiConnectDevicesActivity target;

    @UiThread
    public WifiConnectDevicesActivity_ViewBinding(WifiConnectDevicesActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each field must exist in the layout with the expected type, or binding throws with the
        // quoted description.
        target.tv_deviceNum = Utils.findRequiredViewAsType(source, R.id.tv_deviceNum, "field 'tv_deviceNum'", TextView.class);
        target.tv_wifiName = Utils.findRequiredViewAsType(source, R.id.tv_wifiName, "field 'tv_wifiName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    WifiConnectDevicesActivity target = this.target;
        if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
    }
        // target is cleared first so the guard above catches a second unbind; super.unbind runs
        // last, after this class's fields are released.
        this.target = null;
        target.tv_deviceNum = null;
        target.tv_wifiName = null;
        target.recyclerView = null;
        super.unbind();
    }
}
