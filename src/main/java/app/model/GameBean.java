/*
 * An empty serializable class that holds no fields or behaviour.
 */
package app.model;

import java.io.Serializable;

public class GameBean implements Serializable {
}
