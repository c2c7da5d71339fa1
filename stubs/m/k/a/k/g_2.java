/* Stand-in for the press-feedback animation library that the app ships under obfuscated names (m.k.a.*): only the members the app calls, written from its callers. */
package m.k.a.k;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import m.k.a.f_2;

/**
 * Press feedback: while a finger is down the view is scaled to the pressed scale (0.9 unless set)
 * and it springs back on release.
 */
public class g_2 implements f_2 {
    public float pressedScale = 0.9f;

    public g_2 l(float scale, f_2.a... phases) {
        pressedScale = scale;
        return this;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void i(View view, m.k.a.j.a... configs) {
        view.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                v.animate().scaleX(pressedScale).scaleY(pressedScale).setDuration(100).start();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                v.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
            }
            return false;
        });
    }
}
