/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a;

import android.view.View;

/**
 * Entry point: the feedback styles of one view.
 */
public class h_2 {
    public static b e(View view) {
        return new b(view);
    }

    public static class b {
        public final View view;

        public b(View view) {
            this.view = view;
        }

        /**
         * The touch style of this view.
         */
        public f_2 a() {
            return new m.k.a.k.g_2();
        }
    }
}
