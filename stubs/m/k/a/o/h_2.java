/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.o;

/**
 * The view properties.
 */
public class h_2 {
    public static final a a = new a("alpha");
    public static final a b = new a("scale");
}
