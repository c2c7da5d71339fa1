/* Stand-in for the chart library (MPAndroidChart), which is not served here: only the members the app calls, written from its callers. */
package com.github.mikephil.charting.components;

import android.graphics.DashPathEffect;

/**
 * A y axis: its grid line effect and whether its zero line is drawn.
 */
public class YAxis extends ComponentBase {
    public DashPathEffect gridDashPathEffect;
    public boolean drawZeroLine = true;
}
