/* Stand-in for the chart library's LineChart (MPAndroidChart), which is not served here: only the members the app calls, written from its callers; it draws its data sets as lines. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws each data set of its LineData as a line with circles at its entries, x labels below;
 * without data it shows the no-data text.
 */
public class LineChart extends View {
    public LineData data;
    public Description description = new Description();
    public String noDataText = "No chart data available.";
    public int noDataTextColor = Color.BLACK;
    public boolean drawGridBackground;
    public boolean drawBorders;
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();
    public final Legend legend = new Legend();
    public boolean touchEnabled, dragEnabled, scaleEnabled, scaleXEnabled, scaleYEnabled, pinchZoom,
            doubleTapToZoom, highlightPerDrag, dragDeceleration;
    public float dragDecelerationFrictionCoef;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setNoDataTextColor(int color) {
        noDataTextColor = color;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    /**
     * The data changed: a redraw, from the bounds the data and its sets already hold.
     */
    public void notifyDataSetChanged() {
        // Only a redraw here, unlike MPAndroidChart, which first works out its axis ranges, legend
        // and offsets again and leaves the redraw to invalidate().
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    /**
     * These setters only store their flags: this stub has no touch handling, so drag, scale, zoom
     * and highlight do nothing whatever is set, unlike MPAndroidChart, whose gestures these switch
     * on and off.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDrag = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDeceleration = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = coef;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textSize = Utils.convertDpToPixel(xAxis.textSize);
        if (data == null || data.xMax < data.xMin) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(noDataTextColor);
            paint.setTextSize(textSize * 1.4f);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        // Borders, grid lines, the y axes, the legend and the description are never drawn here,
        // whatever their settings, unlike MPAndroidChart, which draws its axes, grid lines, legend
        // and description by default.
        float pad = Utils.convertDpToPixel(8);
        float left = pad, top = pad, right = getWidth() - pad, bottom = getHeight() - pad - textSize * 1.5f;
        float xSpan = Math.max(data.xMax - data.xMin, 1f);
        float ySpan = Math.max(data.yMax - Math.min(data.yMin, 0f), 1f);
        for (ILineDataSet set : data.dataSets) {
            LineDataSet line = (LineDataSet) set;
            Path path = new Path();
            for (int i = 0; i < line.entries.size(); i++) {
                Entry entry = line.entries.get(i);
                float x = left + (entry.x - data.xMin) / xSpan * (right - left);
                float y = bottom - (entry.y - Math.min(data.yMin, 0f)) / ySpan * (bottom - top);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.circleColors.isEmpty() ? Color.GRAY : line.circleColors.get(0));
                canvas.drawCircle(x, y, line.circleRadius, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(line.lineWidth);
            paint.setColor(line.colors.isEmpty() ? Color.GRAY : line.colors.get(0));
            canvas.drawPath(path, paint);
        }
        if (xAxis.enabled) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(xAxis.textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            int count = Math.max(xAxis.labelCount, 2);
            for (int i = 0; i < count; i++) {
                float value = data.xMin + xSpan * i / (count - 1);
                String label = xAxis.valueFormatter == null ? String.valueOf((int) value) : xAxis.valueFormatter.getFormattedValue(value);
                canvas.drawText(label, left + (right - left) * i / (count - 1), getHeight() - pad, paint);
            }
        }
    }
}
