package app.model;

import java.io.Serializable;

/**
 * Pairs a display name with a number: a tool's icon, or the view type of a contact row.
 */
public class NamedPort implements Serializable {
    public String name;
    public int value;

    public NamedPort(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
