/* Stand-in for the chart library (MPAndroidChart, shipped by the app under obfuscated names m.e.c.a.*), which is not served here: only the members the app calls, written from its callers. */
package m.e.c.a.d;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

import m.e.c.a.e.ValueFormatter;
import m.e.c.a.g.b.ILineDataSet;

/**
 * A line's entries (o) and look: colours (a_4), circle colours (D), line width (A), circle radius
 * (F), circle hole radius (w) and colour (y), dash (x), highlight (e, t), value text size (m_3),
 * value colours (b_3), whether values are drawn (B) and their formatter (f).
 */
public class LineDataSet implements ILineDataSet {
    public List<Entry> o;
    public final String label;
    public List<Integer> a_4 = new ArrayList<>();
    public List<Integer> D = new ArrayList<>();
    public float A = 1f;
    public float F = 4f;
    public float w = 2f;
    public DashPathEffect x;
    public boolean e = true;
    public int t = Color.GRAY;
    public float m_3 = 17f;
    public List<Integer> b_3 = new ArrayList<>();
    public boolean B = true;
    public ValueFormatter f;
    public int y = Color.WHITE;
    public float xMin, xMax, yMin, yMax;

    public LineDataSet(List<Entry> entries, String label) {
        this.o = entries == null ? new ArrayList<>() : entries;
        this.label = label;
        a_4.add(Color.rgb(140, 234, 255));
        D.add(Color.rgb(140, 234, 255));
        b_3.add(Color.BLACK);
        P0();
    }

    /**
     * The entries changed: works out their bounds again.
     */
    public void P0() {
        xMin = yMin = Float.MAX_VALUE;
        xMax = yMax = -Float.MAX_VALUE;
        for (Entry entry : o) {
            xMin = Math.min(xMin, entry.x);
            xMax = Math.max(xMax, entry.x);
            yMin = Math.min(yMin, entry.y);
            yMax = Math.max(yMax, entry.y);
        }
    }
}
