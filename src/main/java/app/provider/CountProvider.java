/*
 * An interface with one method that reports a count as an int.
 */
package app.provider;

public interface CountProvider {
    int getCount();
}
