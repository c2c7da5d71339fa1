/*
 * A serializable record of an address and a count held in times.
 */
package app.model;

import java.io.Serializable;

public class PingHistoryItem implements Serializable {
    public String address;
    public int times;
}
