/* Stand-in for the chart library (MPAndroidChart), which is not served here: only the members the app calls, written from its callers. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * The x axis: grid lines, position, label count and label formatter.
 */
public class XAxis extends ComponentBase {
    public boolean drawGridLines = true;
    public XAxisPosition position = XAxisPosition.BOTTOM;
    public int labelCount = 6;
    public ValueFormatter valueFormatter;

    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
