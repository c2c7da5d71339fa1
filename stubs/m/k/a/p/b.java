/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.p;

/**
 * The value of the alpha property.
 */
public class b extends c {
    public b(Object target) {
        super(target, m.k.a.o.h_2.a);
    }
}
