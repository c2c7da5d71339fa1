/*
 * A serializable holder for one text value, set by its constructor.
 */
package app.model;

import java.io.Serializable;

public class SingleText implements Serializable {
    public String text;

    public SingleText(String text) {
        this.text = text;
    }
}
