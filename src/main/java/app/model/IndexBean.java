/*
 * A serializable class whose constructor takes an index but stores nothing.
 */
package app.model;

import java.io.Serializable;

public class IndexBean implements Serializable {
    public IndexBean(int index) {
    }
}
