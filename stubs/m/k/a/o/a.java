/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.o;

/**
 * An animatable property of a view, by name.
 */
public class a {
    public final String name;

    public a(String name) {
        this.name = name;
    }
}
