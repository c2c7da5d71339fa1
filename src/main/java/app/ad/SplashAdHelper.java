package app.ad;

/**
 * The splash ad's helper types.
 */
public class SplashAdHelper {
    /**
     * Told about a splash ad being loaded.
     */
    public interface SplashAdListener {
    }
}
