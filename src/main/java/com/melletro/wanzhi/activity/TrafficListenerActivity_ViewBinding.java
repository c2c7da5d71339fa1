/*
 * Binds the traffic screen's views into a TrafficListenerActivity after inflation. Each required
 * view is looked up in source, cast to its field type and stored on the target. The day, month,
 * mobile and Wi-Fi tabs get debouncing listeners that forward to clickView. unbind clears every
 * field, then detaches the four listeners through the saved views, and it throws if called a
 * second time.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;

public class TrafficListenerActivity_ViewBinding extends BaseActivity_ViewBinding {
    public TrafficListenerActivity target;

    /**
     * The four tab views are kept here because unbind clears the activity fields first and still
     * needs these views to remove their listeners.
     */
    public View tvDayView;
    public View tvMonthView;
    public View tvMobileView;
    public View tvWifiView;

    @UiThread
    public TrafficListenerActivity_ViewBinding(TrafficListenerActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Each lookup fails binding with an exception naming its description if the id is missing
        // or the view is not of the given class, so the layout must contain all of these views.
        target.tv_downloadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_downloadSpeed, "field 'tv_downloadSpeed'", TextView.class);
        target.tv_uploadSpeed = Utils.findRequiredViewAsType(source, R.id.tv_uploadSpeed, "field 'tv_uploadSpeed'", TextView.class);
        target.tv_currentTraffic = Utils.findRequiredViewAsType(source, R.id.tv_currentTraffic, "field 'tv_currentTraffic'", TextView.class);
        target.tv_wifiNum = Utils.findRequiredViewAsType(source, R.id.tv_wifiNum, "field 'tv_wifiNum'", TextView.class);
        target.tv_mobileNum = Utils.findRequiredViewAsType(source, R.id.tv_mobileNum, "field 'tv_mobileNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'tv_day' and method 'clickView'");
        target.tv_day = Utils.castView(view, R.id.tv_day, "field 'tv_day'", TextView.class);
        tvDayView = view;
        // All four tabs share clickView, which tells them apart by view id; the debouncing
        // listener suppresses a click that follows too closely on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'clickView'");
        target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
        tvMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        // The result is not stored; the call only requires the layout to contain tv_listTitle as a
        // TextView.
        Utils.findRequiredViewAsType(source, R.id.tv_listTitle, "field 'tv_listTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_mobile, "field 'tv_mobile' and method 'clickView'");
        target.tv_mobile = Utils.castView(view, R.id.tv_mobile, "field 'tv_mobile'", TextView.class);
        tvMobileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wifi, "field 'tv_wifi' and method 'clickView'");
        target.tv_wifi = Utils.castView(view, R.id.tv_wifi, "field 'tv_wifi'", TextView.class);
        tvWifiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clickView(clicked);
            }
        });
        // dayLine and monthLine are plain Views, so they need no cast.
        target.dayLine = Utils.findRequiredView(source, R.id.dayLine, "field 'dayLine'");
        target.monthLine = Utils.findRequiredView(source, R.id.monthLine, "field 'monthLine'");
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.lineChartOfDay = Utils.findRequiredViewAsType(source, R.id.lineChartOfDay, "field 'lineChartOfDay'", LineChart.class);
        target.lineChartOfMonth = Utils.findRequiredViewAsType(source, R.id.lineChartOfMonth, "field 'lineChartOfMonth'", LineChart.class);
    }

    @Override
    public void unbind() {
        TrafficListenerActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_downloadSpeed = null;
        target.tv_uploadSpeed = null;
        target.tv_currentTraffic = null;
        target.tv_wifiNum = null;
        target.tv_mobileNum = null;
        target.tv_day = null;
        target.tv_month = null;
        target.tv_mobile = null;
        target.tv_wifi = null;
        target.dayLine = null;
        target.monthLine = null;
        target.recyclerView = null;
        target.lineChartOfDay = null;
        target.lineChartOfMonth = null;

        // Listeners are detached through the saved views because the activity's tab fields are
        // already null at this point.
        tvDayView.setOnClickListener(null);
        tvDayView = null;
        tvMonthView.setOnClickListener(null);
        tvMonthView = null;
        tvMobileView.setOnClickListener(null);
        tvMobileView = null;
        tvWifiView.setOnClickListener(null);
        tvWifiView = null;

        // The base binding is released after this screen's views and listeners.
        super.unbind();
    }
}
