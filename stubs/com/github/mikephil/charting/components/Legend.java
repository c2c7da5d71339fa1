/* Stand-in for the chart library (MPAndroidChart), which is not served here: only the members the app calls, written from its callers. */
package com.github.mikephil.charting.components;

/**
 * The legend: form, form size, word wrap and the space between entries.
 */
public class Legend extends ComponentBase {
    public LegendForm form = LegendForm.SQUARE;
    public float formSize = 8f;
    public boolean wordWrapEnabled = false;
    public float xEntrySpace = 6f;

    public enum LegendForm {
        SQUARE, CIRCLE, LINE
    }
}
