/*
 * A serializable entry with an index and an address; enabled starts true, and result stays null
 * until it is set.
 */
package app.model;

import java.io.Serializable;

public class PingItem implements Serializable {
    public int index;
    public String address;
    public boolean enabled = true;
    public String result;

    public PingItem(int index, String address) {
        this.index = index;
        this.address = address;
    }
}
