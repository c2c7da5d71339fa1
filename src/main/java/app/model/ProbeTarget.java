package app.model;

import java.io.Serializable;

/**
 * An app of the speed test: its icon, its name and, once tested, its latency text (null before).
 */
public class ProbeTarget implements Serializable {
    public String latency;
    public String name;
    public int iconId;

    public ProbeTarget(int iconId, String name) {
        this.iconId = iconId;
        this.name = name;
    }
}
