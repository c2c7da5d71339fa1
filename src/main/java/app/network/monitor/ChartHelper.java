/*
 * Builds and refreshes a two-line MPAndroidChart LineChart that compares a flow series with a WiFi
 * series. setupChart must run first: it stores the chart in the chart field and sets the
 * empty-state text, and updateChart works only on that stored chart. The first updateChart call
 * builds the LineData from two sets made by createDataSet and styles the axes, touch handling and
 * legend. Later calls, once the chart holds data, only swap the entry lists in place and ask the
 * chart to redraw.
 */
package app.network.monitor;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;

import app.net.client.AppUtils;

public class ChartHelper {

    /**
     * Set by setupChart; while it is null, updateChart shows a toast and draws nothing.
     */
    public LineChart chart;

    /**
     * 设置图表样式
     */
    public LineChart setupChart(LineChart chart) {
        this.chart = chart;
        Description description = new Description();
        // Replaces the default description with a single space, so no description text shows.
        description.text = " ";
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
        // Existing data means an earlier call built the chart, so only the entries change here and
        // the styling below is not applied again.
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {
            // The new-data path adds the WiFi set first, so the flow set is at index 1. Needs at
            // least two sets; a LineData with only one would fail here even though the check only
            // asks for more than zero.
            LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(1);
            // The new list replaces the set's entries directly; notifyDataSetChanged makes the set
            // recompute its value range before the LineData and the chart are told to refresh.
            set1.entries = flowEntries;
            set1.notifyDataSetChanged();
            LineDataSet set2 = (LineDataSet) chart.getData().getDataSetByIndex(0);
            set2.entries = wifiEntries;
            set2.notifyDataSetChanged();
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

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
            // This order fixes the indexes that the refresh path relies on: WiFi at index 0, flow
            // at index 1.
            dataSets.add(set2);
            dataSets.add(set1);//加上第2条曲线
            LineData data = new LineData(dataSets);
            // set data
            chart.setData(data);
            chart.invalidate();
            XAxis xAxis = chart.getXAxis();

            xAxis.drawGridLines = false;
            xAxis.position = XAxis.XAxisPosition.BOTTOM;
            xAxis.setTextSize(10.0f);
            xAxis.textColor = Color.WHITE;

            // One x label per flow entry, clamped to the range 2 to 25. For example, 30 entries
            // give 25 labels and a single entry gives 2; the WiFi list is not counted.
            int size = flowEntries.size();
            if (size > 25) {
                size = 25;
            }

            if (size < 2) {
                size = 2;
            }
            xAxis.labelCount = size;

            xAxis.valueFormatter = new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // isHour is captured from this first call, and the refresh path never replaces
                    // the formatter, so later calls with a different isHour keep this one. With
                    // isHour, 13.0 shows as "13:00"; without it, 0 shows blank and 7.6 shows "7".
                    if (!isHour && (value == 0)) {
                        return "";
                    }
                    return isHour ? (int) (value) + ":00" : (int) (value) + "";
                }
            };

            //右方Labels禁止
            chart.getAxisRight().enabled = false;

            //左侧Y轴：属性
            YAxis axisLeft = chart.getAxisLeft();
            // The left axis is hidden, so its dash effect and zero-line settings only show if the
            // axis is enabled again.
            axisLeft.enabled = false;
            axisLeft.gridDashPathEffect = new DashPathEffect(new float[]{10, 10}, 0);
            axisLeft.drawZeroLine = false;

            // enable touch gestures
            chart.setTouchEnabled(true);
            chart.setDragEnabled(true);
            // Scaling is allowed along x only: general and y scaling, pinch zoom and double-tap
            // zoom are off. Dragging with slow deceleration stays on.
            chart.setScaleEnabled(false);
            chart.setScaleXEnabled(true);
            chart.setScaleYEnabled(false);
            chart.setPinchZoom(false);
            chart.setDoubleTapToZoomEnabled(false);
            chart.setHighlightPerDragEnabled(false);
            chart.setDragDecelerationEnabled(true);
            chart.setDragDecelerationFrictionCoef(0.99f);

            Legend legend = chart.getLegend();
            // The legend is disabled; the form and spacing settings below only take effect if it
            // is turned back on.
            legend.enabled = false;
            legend.setTextSize(10.0f);
            legend.form = Legend.LegendForm.CIRCLE;
            legend.formSize = 10.0f;
            legend.wordWrapEnabled = true;
            legend.xEntrySpace = 10.0f;
        }
    }

    /**
     * Makes one styled set: the line and its points take the given color, sizes are converted from
     * dp to pixels, and values get a time formatter but are not drawn.
     */
    public final LineDataSet createDataSet(ArrayList<Entry> entries, String title, int color) {
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(entries, title);
        if (set1.colors == null) {
            set1.colors = new ArrayList<>();
        }
        // Clearing first leaves exactly one color, so the whole line and every point use the given
        // color instead of a default list.
        set1.colors.clear();
        set1.colors.add(color);
        //设置lineDataSet 点的颜色
        if (set1.circleColors == null) {
            set1.circleColors = new ArrayList<>();
        }
        set1.circleColors.clear();
        set1.circleColors.add(color);

        set1.lineWidth = Utils.convertDpToPixel(1.0f);//设置折线的宽度
        set1.circleRadius = Utils.convertDpToPixel(3.0f);//设置点的大小
        set1.dashPathEffect = new DashPathEffect(new float[]{5, 5}, 0);

        set1.circleHoleRadius = Utils.convertDpToPixel(2.0f);
        set1.highlightEnabled = true;

        set1.highLightColor = Color.parseColor("#8e8e8e");
        set1.valueTextSize = Utils.convertDpToPixel(9.0f);
        set1.valueColors.clear();
        set1.valueColors.add(Color.WHITE);
        set1.drawValues = false; //折线上方是否显示值

        set1.valueFormatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Zero shows blank; any other value is cast to long and passed to
                // AppUtils.formatTime. This is only seen if drawing values is turned on.
                return value == 0 ? "" : AppUtils.formatTime((long) value);
            }
        };

        set1.circleHoleColor = Color.BLACK;

        return set1;
    }
}
