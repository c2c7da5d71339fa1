/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a;

/**
 * An animated target: the type and current value of its properties.
 */
public abstract class a {
    public abstract int getType(m.k.a.o.a property);

    public abstract float f(int type);

    public abstract float g(m.k.a.o.a property);
}
