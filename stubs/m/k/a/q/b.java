/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.q;

/**
 * An easing curve: its type and parameters.
 */
public class b {
    public final int a;
    public float[] b;

    public b(int type) {
        this.a = type;
    }
}
