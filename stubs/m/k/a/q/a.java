/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.q;

/**
 * The default easing curve.
 */
public class a {
    public static final b a = new b(-2);
}
