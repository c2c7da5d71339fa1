/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.j;

/**
 * Turns a property value into the value the animation starts from.
 */
public interface b {
    Object d(Object value);
}
