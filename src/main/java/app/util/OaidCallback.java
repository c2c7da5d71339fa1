package app.util;

/**
 * Receives the device's OAID, or the reason it could not be read.
 */
public interface OaidCallback {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception exception);
}
