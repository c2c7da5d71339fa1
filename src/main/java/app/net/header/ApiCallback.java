/*
 * Receives an API result on success, or an error code, message and tag on failure.
 */
package app.net.header;

public interface ApiCallback {
    void onSuccess(Object result);

    void onFailure(String errorCode, String errorMsg, String errorTag);
}
