/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.q;

/**
 * An easing curve with an int parameter beside the float ones.
 */
public class c extends b {
    public int c;

    public c(int type) {
        super(type);
    }
}
