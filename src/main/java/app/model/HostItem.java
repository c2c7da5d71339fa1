/*
 * Pairs a host with a remark; the constructor sets only the host, so remark starts null.
 */
package app.model;

public class HostItem {
    public String host;
    public String remark;

    public HostItem(String host) {
        this.host = host;
    }
}
