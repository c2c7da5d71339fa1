package s.a.a;

import android.content.Context;
import android.widget.Toast;

/**
 * The game library's toast helper.
 */
public class a {
    public static Toast c(Context context, CharSequence text, int duration) {
        return Toast.makeText(context, text, duration);
    }
}
