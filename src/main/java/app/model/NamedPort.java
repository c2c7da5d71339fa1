package app.model;

import java.io.Serializable;

/**
 * Pairs a display name with a port; the port is not range-checked here.
 */
public class NamedPort implements Serializable {
    public String name;
    public int port;

    public NamedPort(String name, int port) {
        this.name = name;
        this.port = port;
    }
}
