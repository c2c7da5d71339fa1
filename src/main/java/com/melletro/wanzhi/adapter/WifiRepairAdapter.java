/*
 * Shows repair steps as rows of address, result and a logo whose drawable id is index. An enabled
 * item shows a spinning arrow. Otherwise the arrow is hidden with its animation cleared, and a
 * success mark shows.
 */
package com.melletro.wanzhi.adapter;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

import app.model.PingItem;

public class WifiRepairAdapter extends BaseQuickAdapter {

    public WifiRepairAdapter(List<PingItem> data) {
        super(R.layout.item_repair_wifi_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PingItem pingItem = (PingItem) item;
        helper.setText(R.id.tv_name, pingItem.address);
        helper.setText(R.id.tv_sub, pingItem.result);
        if (pingItem.enabled) {
            // A fresh animation is loaded on each bind, and the linear interpolator keeps the spin
            // at one even speed.
            Animation operatingAnim = AnimationUtils.loadAnimation(mContext, R.anim.rotate_anim);
            LinearInterpolator lin = new LinearInterpolator();
            operatingAnim.setInterpolator(lin);
            helper.setVisible(R.id.img_arrow, true);
            helper.setVisible(R.id.img_success, false);
            helper.getView(R.id.img_arrow).startAnimation(operatingAnim);
        } else {
            helper.setVisible(R.id.img_arrow, false);
            helper.setVisible(R.id.img_success, true);
            // Needed because rows are recycled: without it, a row bound earlier to an enabled item
            // would keep running the spin.
            helper.getView(R.id.img_arrow).clearAnimation(); //取消动画执行
        }
        helper.setImageResource(R.id.img_logo, pingItem.index);
    }

}
