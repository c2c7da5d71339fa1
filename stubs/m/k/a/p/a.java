/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.p;

/**
 * The value of the scale property.
 */
public class a extends c {
    public a(Object target, m.k.a.o.a property) {
        super(target, property);
    }
}
