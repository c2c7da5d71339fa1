/*
 * Listener handed the TimeRange chosen when an item is selected.
 */
package app.callback;

import app.model.TimeRange;

public interface ItemSelectListener {
    void onSelect(TimeRange range);
}
