/*
 * An empty abstract generic class, typed by T, with no members.
 */
package app.provider;

public abstract class GenericHolder<T> {}
