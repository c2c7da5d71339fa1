/* Stand-in for the reflection helper that the app ships under an obfuscated name (m.h.a.a.e): only the members the app calls, written from its callers. */
package m.h.a.a;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * Wraps an object (or a class) for reflective calls. b is the wrapped value, a_4 its class.
 */
public class e_2 {
    public final Object b;
    public final Class<?> a_4;

    public e_2(Object value, Class<?> type) {
        this.b = value;
        this.a_4 = type;
    }

    public static e_2 g(Object obj) {
        return new e_2(obj, obj == null ? Object.class : obj.getClass());
    }

    public static e_2 j(String className) {
        try {
            Class<?> cls = Class.forName(className);
            return new e_2(cls, cls);
        } catch (ClassNotFoundException e) {
            throw new c(e);
        }
    }

    public static Class<?>[] m(Object[] args) {
        Class<?>[] types = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            types[i] = args[i] == null ? Void.class : args[i].getClass();
        }
        return types;
    }

    public static e_2 h(Constructor<?> constructor, Object[] args) {
        try {
            return g(accessible(constructor).newInstance(args));
        } catch (Exception e) {
            throw new c(e);
        }
    }

    /**
     * Calls a method without arguments on the wrapped object and wraps its result.
     */
    public e_2 call(String name) {
        try {
            Method method = findMethod(a_4, name);
            return g(accessible(method).invoke(b));
        } catch (Exception e) {
            throw new c(e);
        }
    }

    /**
     * True when each actual argument type can be passed to the declared parameter type.
     */
    public boolean f(Class<?>[] declared, Class<?>[] actual) {
        if (declared.length != actual.length) {
            return false;
        }
        for (int i = 0; i < declared.length; i++) {
            if (actual[i] != Void.class && !wrapper(declared[i]).isAssignableFrom(wrapper(actual[i]))) {
                return false;
            }
        }
        return true;
    }

    private static Method findMethod(Class<?> type, String name) throws NoSuchMethodException {
        for (Class<?> t = type; t != null; t = t.getSuperclass()) {
            try {
                return t.getDeclaredMethod(name);
            } catch (NoSuchMethodException ignored) {
            }
        }
        throw new NoSuchMethodException(name);
    }

    private static <T extends AccessibleObject> T accessible(T object) {
        object.setAccessible(true);
        return object;
    }

    private static Class<?> wrapper(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == char.class) return Character.class;
        return Void.class;
    }

    /**
     * Method handles for looking up a class's constructors: e(Class[]) one by its parameter types,
     * f() all of them.
     */
    public static class a {
        public static final Method e;
        public static final Method f;

        static {
            try {
                e = Class.class.getMethod("getDeclaredConstructor", Class[].class);
                f = Class.class.getMethod("getDeclaredConstructors");
            } catch (NoSuchMethodException ex) {
                throw new ExceptionInInitializerError(ex);
            }
        }
    }

    /**
     * A reflective call that failed.
     */
    public static class c extends RuntimeException {
        public c(Throwable cause) {
            super(cause);
        }
    }
}
