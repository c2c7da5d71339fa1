package life.restart.core;

import android.util.Log;

/**
 * Logs the life's values at a point of the game.
 */
public class Logger {
    public void log(String tag, Store store) {
        Log.d("RestartManager::", tag + " AGE=" + store.getInt("HAGE") + " CHR=" + store.getInt("HCHR") + " INT=" + store.getInt("HINT")
                + " STR=" + store.getInt("HSTR") + " MNY=" + store.getInt("HMNY") + " SPR=" + store.getInt("HSPR") + " SUM=" + store.getInt("SUM"));
    }
}
