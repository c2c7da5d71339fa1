/*
 * Looks up the static get(String) method of the hidden android.os.SystemProperties class once, by
 * reflection, when this class loads.
 */
package app.network.monitor;

import java.lang.reflect.Method;

public class SystemPropertyAccess {

    public static final Method getPropertyMethod;

    static {
        Class<?> clClass = null;
        try {
            clClass = Class.forName("android.os.SystemProperties");
        } catch (final ClassNotFoundException e) {
            // If Class.forName fails, the system class loader is tried before giving up.
            try {
                clClass = ClassLoader.getSystemClassLoader().loadClass("android.os.SystemProperties");
            } catch (final ClassNotFoundException ignored) {
            }
        }
        Method p = null;
        if (null != clClass) {
            try {
                p = clClass.getMethod("get", String.class);
            } catch (final Exception e) {
            }
        }
        // Stays null when either the class or the method cannot be found, so callers must check it
        // before invoking.
        getPropertyMethod = p;
    }
}
