/*
 * Writes a message to the Android debug log under the given tag.
 */
package log;

import android.util.Log;

public class LogUtils {
    public static void print(String tag, String msg) {
        Log.d(tag, msg);
    }
}
