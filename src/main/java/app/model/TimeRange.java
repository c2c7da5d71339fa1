/*
 * A serializable start and end pair held as long values, both 0 by default.
 */
package app.model;

import java.io.Serializable;

public class TimeRange implements Serializable {

    public long startTime;
    public long endTime;

}
