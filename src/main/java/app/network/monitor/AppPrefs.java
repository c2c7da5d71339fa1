/*
 * Reads saved app state back out of one private SharedPreferences file: JSON strings become model
 * objects through AppUtilKt.fromJson, and plain flags and the user id are read directly. Each
 * getter opens the file by the same name, so all of them share one key space, and none of them
 * writes to it. Missing or empty JSON gives a fresh object or an empty list instead of null. The
 * two history getters also guard against a parse that yields null or leaves the list field null.
 */
package app.network.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

import app.model.AdConfig;
import app.model.PingHistory;
import app.model.PingHistoryItem;
import app.model.PingResult;
import app.model.PingSample;
import app.model.PingSampleList;
import app.util.AppUtilKt;

public class AppPrefs {

    public static AdConfig getAdConfig(Context context) {

        SharedPreferences sp = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        String configInfo = sp.getString("adConfigInfo", null);
        // TextUtils.isEmpty is true both for a missing key (null default) and for a stored empty
        // string, so either case gives a default AdConfig.
        if (TextUtils.isEmpty(configInfo)) {
            return new AdConfig();
        } else {
            // The parsed result is returned as is, so a failed parse can still give whatever
            // fromJson returns.
            return AppUtilKt.fromJson(configInfo, AdConfig.class);
        }
    }

    public static PingResult getAppConfig(Context context) {

        SharedPreferences sp = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        String configJson = sp.getString("appConfigInfo", null);
        // Reads the switch config that the splash saves under this key.
        return TextUtils.isEmpty(configJson) ? new PingResult() : AppUtilKt.fromJson(configJson, PingResult.class);
    }

    public static ArrayList<PingSample> getPingHistory(Context context) {

        SharedPreferences sp = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        String pingHistoryJson = sp.getString("pingHistoryData", null);
        if (TextUtils.isEmpty(pingHistoryJson)) {
            return new ArrayList<>();
        } else {
            PingSampleList pingSampleList = AppUtilKt.fromJson(pingHistoryJson, PingSampleList.class);

            // Both null checks matter: a failed parse can yield null, and JSON without the samples
            // field leaves the list null. Either way the caller gets a new empty list, which is
            // not stored back.
            return (pingSampleList == null || pingSampleList.samples == null)
                    ? new ArrayList<>() : pingSampleList.samples;

        }
    }

    public static ArrayList<PingHistoryItem> getWifiRecordHistory(Context context) {

        SharedPreferences sp = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        String wifiHistoryJson = sp.getString("wifiRecordHistoryData", null);
        if (TextUtils.isEmpty(wifiHistoryJson)) {
            return new ArrayList<>();
        } else {
            PingHistory pingHistory = AppUtilKt.fromJson(wifiHistoryJson, PingHistory.class);
            // Same fallback as getPingHistory, here for the items list read under the WiFi record
            // key.
            if (pingHistory != null && pingHistory.items != null) {
                return pingHistory.items;
            }
            return new ArrayList<>();
        }
    }

    public static boolean isPushEnabled(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        // The defaults differ by flag: push counts as on until false is stored, while agreement
        // counts as off until true is stored.
        return sp.getBoolean("pushStatus", true);
    }

    public static boolean isAgreed(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        return sp.getBoolean("agree", false);
    }

    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE);
        // Gives an empty string, not null, when no id has been stored.
        return sp.getString("userId", "");
    }

}
