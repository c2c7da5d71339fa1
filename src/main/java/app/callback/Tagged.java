/*
 * Empty marker interface; implementing it adds no methods to a type.
 */
package app.callback;

public interface Tagged {
}
