package app.util;

/**
 * The type of AppUtilKt.instance; nothing sets it.
 */
public class Config {
}
