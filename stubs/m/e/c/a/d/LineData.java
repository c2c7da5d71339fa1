/* Stand-in for the chart library (MPAndroidChart, shipped by the app under obfuscated names m.e.c.a.*), which is not served here: only the members the app calls, written from its callers. */
package m.e.c.a.d;

import java.util.ArrayList;
import java.util.List;

import m.e.c.a.g.b.ILineDataSet;

/**
 * The data sets of a line chart and their common bounds.
 */
public class LineData {
    public final List<ILineDataSet> dataSets;
    public float xMin, xMax, yMin, yMax;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets == null ? new ArrayList<>() : dataSets;
        a();
    }

    /**
     * The number of data sets.
     */
    public int c() {
        return dataSets.size();
    }

    public ILineDataSet b(int index) {
        return dataSets.get(index);
    }

    /**
     * The data changed: works out the common bounds again.
     */
    public void a() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (ILineDataSet set : dataSets) {
            LineDataSet line = (LineDataSet) set;
            line.P0();
            if (!line.o.isEmpty()) {
                xMin = Math.min(xMin, line.xMin);
                xMax = Math.max(xMax, line.xMax);
                yMin = Math.min(yMin, line.yMin);
                yMax = Math.max(yMax, line.yMax);
            }
        }
    }
}
