package app.model;

/**
 * The result code of a WeChat payment, posted on the event bus.
 */
public class TabIndex {
    public int index;

    public TabIndex(int index) {
        this.index = index;
    }
}
