/*
 * Serializable received and sent counts, with average and maximum delay as doubles and an enabled
 * flag.
 */
package app.model;

import java.io.Serializable;

public class PingStats implements Serializable {
    public boolean enabled;
    public int receivedCount;
    public int sentCount;
    public double averageDelay;
    public double maxDelay;
}
