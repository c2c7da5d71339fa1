/*
 * Listener receiving a single HostInfo result through its onResult method.
 */
package app.callback;

import app.model.HostInfo;

public interface ObjectResultListener {
    void onResult(HostInfo infoBean);
}
