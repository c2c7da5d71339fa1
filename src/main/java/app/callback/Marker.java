package app.callback;

public interface Marker {
    /**
     * The loudness word for a level in dB.
     */
    String marker(double db);
}
