/* Stand-in for the chart library (MPAndroidChart), which is not served here: only the members the app calls, written from its callers. */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/**
 * The data sets of a line chart and their common bounds.
 */
public class LineData {
    public final List<ILineDataSet> dataSets;
    public float xMin, xMax, yMin, yMax;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    /**
     * The number of data sets.
     */
    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /**
     * The data changed: works out the common bounds again from the sets' own bounds, which each set
     * works out when its entries change.
     */
    public void notifyDataChanged() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            LineDataSet line = (LineDataSet) set;
            if (!line.entries.isEmpty()) {
                xMin = Math.min(xMin, line.xMin);
                xMax = Math.max(xMax, line.xMax);
                yMin = Math.min(yMin, line.yMin);
                yMax = Math.max(yMax, line.yMax);
            }
        }
    }
}
