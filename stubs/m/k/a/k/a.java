/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.k;

/**
 * Animation constants.
 */
public class a {
    // the value that stands for "the target's current size"
    public static final float d = 1000100.0f;
}
