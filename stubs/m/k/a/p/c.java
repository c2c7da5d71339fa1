/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.p;

/**
 * The value of one property of one target while it animates.
 */
public class c {
    public final Object target;
    public final m.k.a.o.a property;
    public m.k.a.a g;
    public m.k.a.j.b f;
    public Object i;
    public Object start;

    public c(Object target, m.k.a.o.a property) {
        this.target = target;
        this.property = property;
    }

    public void p(Object startValue) {
        start = startValue;
    }

    public void b(m.k.a.j.b evaluator) {
        f = evaluator;
    }
}
