/* Stand-in for the chart library (MPAndroidChart, shipped by the app under obfuscated names m.e.c.a.*), which is not served here: only the members the app calls, written from its callers. */
package m.e.c.a.g.b;

/**
 * A data set that is drawn as a line.
 */
public interface ILineDataSet {
}
