/* Stand-in for the chart library (MPAndroidChart), which is not served here: only the members the app calls, written from its callers. */
package com.github.mikephil.charting.interfaces.datasets;

/**
 * A data set that is drawn as a line.
 */
public interface ILineDataSet {
}
