/* Stand-in for the Gravity engine tracking SDK (cn.gravity.android), which can not be had here: only the members the app calls. It keeps what it is told and sends nothing. */
package cn.gravity.android;

import org.json.JSONObject;

public interface RegisterCallback {
    void onFailed(String msg, JSONObject response);

    void onSuccess(JSONObject response, JSONObject originResponse);
}
