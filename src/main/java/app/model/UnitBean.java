package app.model;

import java.io.Serializable;

/**
 * Serializable marker type with no fields or methods defined.
 */
public class UnitBean implements Serializable {
}
