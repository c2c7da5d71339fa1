/*
 * A serializable wrapper for a list of PingSample records, null until assigned.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PingSampleList implements Serializable {
    public ArrayList<PingSample> samples;
}
