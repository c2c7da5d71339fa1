/*
 * Fills each ping history row from a PingSample: the timestamp as month and day above an AM/PM
 * marker with 24-hour time, then a loss rate, packet counts, delays and host.
 */
package com.melletro.wanzhi.adapter;

import com.melletro.wanzhi.R;
import com.melletro.wanzhi.base.recyclerviewbase.BaseQuickAdapter;
import com.melletro.wanzhi.base.recyclerviewbase.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import app.model.PingSample;

public class PingHistoryAdapter extends BaseQuickAdapter {

    public PingHistoryAdapter(List<PingSample> data) {
        super(R.layout.item_ping_list_layout, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        PingSample sample = (PingSample) item;
        helper.setText(R.id.tv_time, new SimpleDateFormat("MM月dd日").format(new Date(sample.timestamp)) + "\n" + new SimpleDateFormat("aaHH:mm").format(new Date(sample.timestamp)));
        // Integer percent of packets lost, truncated: sent 3 and received 2 give 100 / 3 = 33.
        // sent must be above zero, because it is the divisor.
        int rate = ((sample.sent - sample.received) * 100) / sample.sent;
        helper.setText(R.id.tv_rate, rate + "%");
        helper.setText(R.id.tv_rec, "" + sample.sent);
        helper.setText(R.id.tv_send, "" + sample.received);
        helper.setText(R.id.tv_min, sample.minDelay + "ms");
        helper.setText(R.id.tv_avg, sample.lost + "ms");
        helper.setText(R.id.tv_max, sample.maxDelay + "ms");
        helper.setText(R.id.tv_date, sample.host);
    }
}
