package app.model;

import java.io.Serializable;

/**
 * Note the constructor order is port first, then address; the tag starts null.
 */
public class ProbeTarget implements Serializable {
    public String tag;
    public String address;
    public int port;

    public ProbeTarget(int port, String address) {
        this.port = port;
        this.address = address;
    }
}
