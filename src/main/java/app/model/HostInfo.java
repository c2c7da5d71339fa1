/*
 * A serializable record of three public text fields: host, name and note.
 */
package app.model;

import java.io.Serializable;

public class HostInfo implements Serializable {
    public String host;
    public String name;
    public String note;
}
