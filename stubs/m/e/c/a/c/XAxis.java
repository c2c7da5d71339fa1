/* Stand-in for the chart library (MPAndroidChart, shipped by the app under obfuscated names m.e.c.a.*), which is not served here: only the members the app calls, written from its callers. */
package m.e.c.a.c;

import m.e.c.a.e.ValueFormatter;

/**
 * The x axis: grid lines (q), position (D), label count (o) and label formatter (f).
 */
public class XAxis extends ComponentBase {
    public boolean q = true;
    public XAxisPosition D = XAxisPosition.BOTTOM;
    public int o = 6;
    public ValueFormatter f;

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
