/* Stand-in for the chart library (MPAndroidChart, shipped by the app under obfuscated names m.e.c.a.*), which is not served here: only the members the app calls, written from its callers. */
package m.e.c.a.c;

import android.graphics.DashPathEffect;

/**
 * A y axis: its grid line effect (t) and whether its zero line is drawn (D).
 */
public class YAxis extends ComponentBase {
    public DashPathEffect t;
    public boolean D = true;
}
