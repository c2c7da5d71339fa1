package app.callback;

public interface Marker {
}
