/*
 * Connects VideoWithdrawActivity to its layout. The constructor looks up ten views into the
 * activity's fields and wires four clickable views to its clickView; unbind reverses all of it.
 * Each lookup uses Butter Knife's required-view helpers, which throw with the quoted field or
 * method description when a view is missing or has another type.
 */
package com.melletro.wanzhi.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.BaseActivity_ViewBinding;
import com.melletro.wanzhi.widget.MyCountNumberView;

public class VideoWithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * The four click views are kept so that unbind can detach their listeners.
     */
    public View backView;
    /**
     * Set to null by unbind; a second unbind call then sees null and throws.
     */
    public VideoWithdrawActivity target;
    public View withdrawView;
    public View shareView;
    public View ruleView;

    @UiThread
    public VideoWithdrawActivity_ViewBinding(VideoWithdrawActivity target, View source) {
        // The base class binds its own views before this class fills the activity's fields.
        super(target, source);
        this.target = target;
        target.gv_days = Utils.findRequiredViewAsType(source, R.id.gv_days, "field 'gv_days'", GridView.class);
        target.gv_records = Utils.findRequiredViewAsType(source, R.id.gv_records, "field 'gv_records'", GridView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", MyCountNumberView.class);
        target.tv_subMoney = Utils.findRequiredViewAsType(source, R.id.tv_subMoney, "field 'tv_subMoney'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.tv_subDay = Utils.findRequiredViewAsType(source, R.id.tv_subDay, "field 'tv_subDay'", TextView.class);
        target.tv_seeSubTime = Utils.findRequiredViewAsType(source, R.id.tv_seeSubTime, "field 'tv_seeSubTime'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.tv_noRecordTip = Utils.findRequiredViewAsType(source, R.id.tv_noRecordTip, "field 'tv_noRecordTip'", TextView.class);
        target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
        View viewFindRequiredView = Utils.findRequiredView(source, R.id.img_back, "method 'clickView'");
        this.backView = viewFindRequiredView;
        // DebouncingOnClickListener ignores further clicks until the main thread has moved past
        // the previous one, so a quick double tap reaches clickView once.
        viewFindRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        // The withdraw, share and rule views follow the same pattern; clickView tells all four
        // apart by view id.
        View viewFindRequiredView2 = Utils.findRequiredView(source, R.id.vw_withdraw, "method 'clickView'");
        this.withdrawView = viewFindRequiredView2;
        viewFindRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        View viewFindRequiredView3 = Utils.findRequiredView(source, R.id.vw_share, "method 'clickView'");
        this.shareView = viewFindRequiredView3;
        viewFindRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
        View viewFindRequiredView4 = Utils.findRequiredView(source, R.id.vw_rule, "method 'clickView'");
        this.ruleView = viewFindRequiredView4;
        viewFindRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first so a repeated call fails at the guard. The fields are nulled so
        // the activity keeps no view references, and the listeners are removed before their views
        // are dropped. super.unbind runs last.
        VideoWithdrawActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.gv_days = null;
        target.gv_records = null;
        target.tv_money = null;
        target.tv_subMoney = null;
        target.progressBar = null;
        target.tv_subDay = null;
        target.tv_seeSubTime = null;
        target.viewFlipper = null;
        target.tv_noRecordTip = null;
        target.img_play = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.withdrawView.setOnClickListener(null);
        this.withdrawView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.ruleView.setOnClickListener(null);
        this.ruleView = null;
        super.unbind();
    }
}
