package app.model;

/**
 * The index argument is dropped; this type is not Serializable and holds nothing.
 */
public class TabIndex {
    public TabIndex(int index) {
    }
}
