/*
 * Callback pair reporting when an action starts and when it stops.
 */
package app.callback;

public interface ActionCallback {
    void onStart();
    void onStop();
}
