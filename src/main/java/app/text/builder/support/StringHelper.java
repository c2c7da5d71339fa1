package app.text.builder.support;

/**
 * Builds display text from parts.
 */
public class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
