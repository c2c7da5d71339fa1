package app.model;

import java.io.Serializable;

/**
 * Packet and byte counters held as long, so large totals do not overflow int.
 */
public class TrafficRecord implements Serializable {
    public String title;
    public long rxPackets;
    public long txPackets;
    public long rxBytes;
    public long txBytes;
}
