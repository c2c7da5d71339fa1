/*
 * A serializable wrapper around a list of PingHistoryItem entries; the list starts null.
 */
package app.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PingHistory implements Serializable {
    public ArrayList<PingHistoryItem> items;
}
