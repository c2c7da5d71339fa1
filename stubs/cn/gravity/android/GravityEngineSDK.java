/* Stand-in for the Gravity engine tracking SDK (cn.gravity.android), which can not be had here: only the members the app calls. It keeps what it is told and sends nothing. */
package cn.gravity.android;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class GravityEngineSDK {
    public final Context context;
    public String clientId;
    public String loginId;
    public final List<String> events = new ArrayList<>();

    public GravityEngineSDK(Context context) {
        this.context = context;
    }

    public void register(String appKey, String clientId, String name, String channel, RegisterCallback callback, boolean debug) {
        this.clientId = clientId;
        callback.onSuccess(new JSONObject(), new JSONObject());
    }

    public void login(String userId) {
        loginId = userId;
    }

    public void trackAdPlayEndEvent(String mediation, String codeId, String slotId, String adType, String source,
                                    float ecpm, int seconds, boolean clicked) {
        events.add("ad_play_end " + adType + " " + source + " " + ecpm + " " + seconds + " " + clicked);
    }
}
