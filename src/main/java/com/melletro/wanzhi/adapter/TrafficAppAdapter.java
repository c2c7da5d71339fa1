/*
 * Lists traffic per app. The title of each TrafficRecord is looked up through AppUtils to get the
 * app's icon and label. isDayMode and isMobileMode choose which byte count is shown, and
 * updateData swaps the list and both flags, then rebinds every row.
 */
package com.melletro.wanzhi.adapter;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

import java.util.List;

import app.model.TrafficRecord;
import app.net.client.AppUtils;

public class TrafficAppAdapter extends BaseQuickAdapter {

    /**
     * isDayMode picks today's (true) or this month's (false) bytes; isMobileMode picks mobile
     * (true) or Wi-Fi (false) bytes.
     */
    public boolean isDayMode = true;
    public boolean isMobileMode = true;

    public TrafficAppAdapter(List<TrafficRecord> data) {
        super(R.layout.item_app_traffic_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        TrafficRecord record = (TrafficRecord) item;
        ApplicationInfo ai = AppUtils.getApplicationInfo(mContext, record.title);
        Drawable icon = ai.loadIcon(mContext.getPackageManager());
        ((ImageView) helper.getView(R.id.img_logo)).setImageDrawable(icon);
        helper.setText(R.id.tv_name, ai.loadLabel(mContext.getPackageManager()));
        // For example, isDayMode true with isMobileMode false shows dayWifiBytes, and both false
        // shows monthWifiBytes.
        helper.setText(R.id.tv_traffic, AppUtils.formatBytes(isDayMode ? (isMobileMode ? record.dayMobileBytes : record.dayWifiBytes) : (isMobileMode ? record.monthMobileBytes : record.monthWifiBytes)));
    }

    public void updateData(List<TrafficRecord> data, boolean isDayMode, boolean isMobileMode) {
        setNewData(data);
        this.isMobileMode = isMobileMode;
        this.isDayMode = isDayMode;
        // The flags are set before this call, so every row reads the new mode on the full rebind.
        notifyDataSetChanged();
    }

}
