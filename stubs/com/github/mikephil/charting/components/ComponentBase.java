/* Stand-in for the chart library (MPAndroidChart), which is not served here: only the members the app calls, written from its callers. */
package com.github.mikephil.charting.components;

import android.graphics.Color;

/**
 * What every chart component has: whether it is drawn, its text colour and size.
 */
public class ComponentBase {
    public boolean enabled = true;
    public int textColor = Color.DKGRAY;
    public float textSize = 10f;

    /**
     * Sets the text size, in dp.
     */
    public void setTextSize(float size) {
        textSize = size;
    }
}
