/*
 * One serializable record for a host at a timestamp, with received, sent and lost counts and
 * minimum and maximum delays.
 */
package app.model;

import java.io.Serializable;

public class PingSample implements Serializable {
    public String host;
    public long timestamp;
    public int received;
    public int sent;
    public int lost;
    public int minDelay;
    public int maxDelay;
}
