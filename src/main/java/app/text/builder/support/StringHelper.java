/*
 * Two thin wrappers: one starts a StringBuilder from a string, the other appends two strings and
 * returns the text. The builder itself keeps what was appended.
 */
package app.text.builder.support;

/**
 * Builds display text from parts.
 */
public class StringHelper {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
