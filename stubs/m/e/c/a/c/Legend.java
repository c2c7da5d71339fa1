/* Stand-in for the chart library (MPAndroidChart, shipped by the app under obfuscated names m.e.c.a.*), which is not served here: only the members the app calls, written from its callers. */
package m.e.c.a.c;

/**
 * The legend: form (k), form size (l), word wrap (u) and the space between entries (m_3).
 */
public class Legend extends ComponentBase {
    public LegendForm k = LegendForm.SQUARE;
    public float l = 8f;
    public boolean u = false;
    public float m_3 = 6f;

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }
}
