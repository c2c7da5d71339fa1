/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.j;

/**
 * An animation setting (duration and easing).
 */
public class a {
    public long duration = 300;
}
