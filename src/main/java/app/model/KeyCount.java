/*
 * A serializable key and count pair, built either empty or with both values set.
 */
package app.model;

import java.io.Serializable;

public class KeyCount implements Serializable {

    public String key;
    public int count;

    public KeyCount() {}

    public KeyCount(String key, int count) {
        this.key = key;
        this.count = count;
    }
}
