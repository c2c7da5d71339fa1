/*
 * An empty serializable class with no fields or methods.
 */
package app.model;

import java.io.Serializable;

public class MessageBean implements Serializable {
}
