/* Stand-in for the OAID provider (the device's advertising id service), which can not be had here: it has no id to give and says so. */
package oaid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class OaidProvider {
    public interface Listener {
        void onResult(String oaid, Exception error);
    }

    public static void getOaid(Context context, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onResult(null, new UnsupportedOperationException("no OAID service on this device")));
    }
}
