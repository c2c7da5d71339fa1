/*
 * Names a group of hosts with an interval; the constructor never sets hosts, so it starts null.
 */
package app.model;

import java.util.ArrayList;

public class PingGroup {
    public String name;
    public int interval;
    public ArrayList<HostItem> hosts;

    public PingGroup(String name, int interval) {
        this.name = name;
        this.interval = interval;
    }
}
