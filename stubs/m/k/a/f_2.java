/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a;

/**
 * A touch feedback style.
 */
public interface f_2 {
    /**
     * The touch phases a setting applies to.
     */
    enum a { DOWN, UP }
}
