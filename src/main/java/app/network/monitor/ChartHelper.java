package app.network.monitor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.net.client.AppUtils;

import m.e.c.a.c.Description;
import m.e.c.a.c.Legend;
import m.e.c.a.c.XAxis;
import m.e.c.a.c.YAxis;
import m.e.c.a.d.Entry;
import m.e.c.a.d.LineData;
import m.e.c.a.d.LineDataSet;
import m.e.c.a.e.ValueFormatter;
import m.e.c.a.g.b.ILineDataSet;
import m.e.c.a.k.Utils;

public class ChartHelper {

    public LineChart chart;

    /**
     * 设置图表样式
     */
    public LineChart setupChart(LineChart chart) {
        this.chart = chart;
        Description description = new Description();
        description.f = " ";
        chart.setDescription(description);
        chart.setNoDataText("暂未有数据");
        chart.setNoDataTextColor(Color.BLUE);

        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        return chart;
    }

    /**
     * 更新图表数据
     */
    public void updateChart(Context mContext, boolean isHour, ArrayList<Entry> flowEntries, ArrayList<Entry> wifiEntries) {

        if (chart == null) {
            AppUtils.showToast(mContext, "控件有误");
            return;
        }
        // Reuses existing sets when data is present, replacing entries in place so the styling set
        // below is kept.
        if (chart.getData() != null &&
                ((LineData) chart.getData()).c() > 0) {
            // The new-data path adds the WiFi set first, so the flow set is at index 1. Needs at
            // least two sets; a LineData with only one would fail here even though the check only
            // asks for more than zero.
            LineDataSet set1 = (LineDataSet) ((LineData) chart.getData()).b(1);
            set1.o = flowEntries;
            set1.P0();
            LineDataSet set2 = (LineDataSet) ((LineData) chart.getData()).b(0);
            set2.o = wifiEntries;
            set2.P0();
            ((LineData) chart.getData()).a();
            // Refreshes the chart after the data sets were told their entries changed.
            chart.m();

        } else {
            LineDataSet set1;
            LineDataSet set2;
            {
                // create a dataset and give it a type
                set1 = createDataSet(flowEntries, "流量", Color.parseColor("#3CDDFE"));
                set2 = createDataSet(wifiEntries, "WiFi", Color.parseColor("#FFA355"));
            }
            // create a data object with the data sets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            // Order fixes the index of each set, which the refresh branch reads back by position.
            dataSets.add(set2);
            dataSets.add(set1);//加上第2条曲线
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
            chart.invalidate();
            XAxis xAxis = chart.getXAxis();

            xAxis.q = false;
            xAxis.D = XAxis.XAxisPosition.BOTTOM;
            xAxis.a(10.0f);
            xAxis.e = Color.WHITE;

            // Label count is clamped to 2..25; for example 40 entries gives 25 and 1 entry gives
            // 2.
            int size = flowEntries.size();
            if (size > 25) {
                size = 25;
            }

            if (size < 2) {
                size = 2;
            }
            xAxis.o = size;

            xAxis.f = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // In non-hour mode the zero value gets no label; in hour mode 0 shows as
                    // "0:00".
                    if (!isHour && (value == 0)) {
                        return "";
                    }
                    return isHour ? (int) (value) + ":00" : (int) (value) + "";
                }
            };

            //右方Labels禁止
            chart.getAxisRight().a_4 = false;

            //左侧Y轴：属性
            YAxis axisLeft = chart.getAxisLeft();
            axisLeft.a_4 = false;
            axisLeft.t = new DashPathEffect(new float[]{10, 10}, 0);
            axisLeft.D = false;

            // enable touch gestures
            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            chart.setScaleEnabled(false);
            chart.setScaleXEnabled(true);
            chart.setScaleYEnabled(false);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setHighlightPerDragEnabled(false);
            chart.setDragDecelerationEnabled(true);
            // A coefficient close to 1 keeps the chart gliding long after a fling.
            chart.setDragDecelerationFrictionCoef(0.99f);

            Legend legend = chart.getLegend();
            legend.a_4 = false;
            legend.a(10.0f);
            legend.k = Legend.LegendForm.CIRCLE;
            legend.l = 10.0f;
            legend.u = true;
            legend.m_3 = 10.0f;
        }
    }

    public final LineDataSet createDataSet(ArrayList<Entry> entries, String title, int color) {
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(entries, title);
        // The set's colour lists are forced to hold exactly one colour each.
        if (set1.a_4 == null) {
            set1.a_4 = new ArrayList<>();
        }
        set1.a_4.clear();
        set1.a_4.add(color);
        //设置lineDataSet 点的颜色
        if (set1.D == null) {
            set1.D = new ArrayList<>();
        }
        set1.D.clear();
        set1.D.add(color);

        set1.A = Utils.d(1.0f);//设置折线的宽度
        set1.F = Utils.d(3.0f);//设置点的大小
        set1.x = new DashPathEffect(new float[]{5, 5}, 0);

        set1.w = Utils.d(2.0f);
        set1.e = true;

        set1.t = Color.parseColor("#8e8e8e");
        set1.m_3 = Utils.d(9.0f);
        set1.b_3.clear();
        set1.b_3.add(Color.WHITE);
        set1.B = false; //折线上方是否显示值

        DecimalFormat mFormat = new DecimalFormat("###,###,##0");
        set1.f = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero values print no text; others are formatted as times from the long value.
                return value == 0 ? "" : AppUtils.formatTime((long) value);
            }
        };

        set1.y = Color.BLACK;

        return set1;
    }
}
