/*
 * An empty class with no fields or methods that is not marked Serializable.
 */
package app.model;

public class PlainBean {
}
