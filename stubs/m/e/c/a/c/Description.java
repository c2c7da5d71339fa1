/* Stand-in for the chart library (MPAndroidChart, shipped by the app under obfuscated names m.e.c.a.*), which is not served here: only the members the app calls, written from its callers. */
package m.e.c.a.c;

/**
 * The chart's description text (f).
 */
public class Description extends ComponentBase {
    public String f = "";
}
