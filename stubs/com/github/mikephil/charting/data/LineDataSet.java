/* Stand-in for the chart library (MPAndroidChart), which is not served here: only the members the app calls, written from its callers. */
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * A line's entries and look: colours, circle colours, line width, circle radius, circle hole radius
 * and colour, dash, highlight, value text size, value colours, whether values are drawn and their
 * formatter.
 */
public class LineDataSet implements ILineDataSet {
    public List<Entry> entries;
    public final String label;
    public List<Integer> colors = new ArrayList<>();
    public List<Integer> circleColors = new ArrayList<>();
    public float lineWidth = 1f;
    public float circleRadius = 4f;
    public float circleHoleRadius = 2f;
    public DashPathEffect dashPathEffect;
    public boolean highlightEnabled = true;
    public int highLightColor = Color.GRAY;
    public float valueTextSize = 17f;
    public List<Integer> valueColors = new ArrayList<>();
    public boolean drawValues = true;
    public ValueFormatter valueFormatter;
    public int circleHoleColor = Color.WHITE;
    public float xMin, xMax, yMin, yMax;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        colors.add(Color.rgb(140, 234, 255));
        circleColors.add(Color.rgb(140, 234, 255));
        valueColors.add(Color.BLACK);
        notifyDataSetChanged();
    }

    /**
     * The entries changed: works out their bounds again.
     */
    public void notifyDataSetChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry entry : entries) {
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }
}
