/* Stand-in for the chart library (MPAndroidChart), which is not served here: only the members the app calls, written from its callers. */
package com.github.mikephil.charting.components;

/**
 * The chart's description text.
 */
public class Description extends ComponentBase {
    public String text = "";
}
