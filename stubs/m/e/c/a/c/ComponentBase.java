/* Stand-in for the chart library (MPAndroidChart, shipped by the app under obfuscated names m.e.c.a.*), which is not served here: only the members the app calls, written from its callers. */
package m.e.c.a.c;

import android.graphics.Color;

/**
 * What every chart component has: whether it is drawn (a_4), its text colour (e) and size.
 */
public class ComponentBase {
    public boolean a_4 = true;
    public int e = Color.DKGRAY;
    public float textSize = 10f;

    /**
     * Sets the text size, in dp.
     */
    public void a(float size) {
        textSize = size;
    }
}
