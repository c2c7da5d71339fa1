package app.model;

import java.io.Serializable;

/**
 * One notice of the scrolling notice bar.
 */
public class ReserveBean implements Serializable {
    public String content;
}
