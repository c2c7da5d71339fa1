package app.model;

import java.io.Serializable;

/**
 * Serializable marker type with no fields; any instance serializes to an empty object.
 */
public class ReserveBean implements Serializable {
}
