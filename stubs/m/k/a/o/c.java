/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.o;

/**
 * A property whose value is given in its own unit and converted to pixels.
 */
public class c extends a {
    public final float density;

    public c(String name, float density) {
        super(name);
        this.density = density;
    }

    public float a(float value) {
        return value * density;
    }
}
