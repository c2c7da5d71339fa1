/* Stand-in for the tracking and config SDK com.calsalix.lib_trackz, which can not be had here: only the members the app calls. The user info comes from the API server stand-in. */
package com.calsalix.lib_trackz;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calsalix.lib_trackz.bean.AdBean;
import com.calsalix.lib_trackz.bean.SwitchBean;
import com.calsalix.lib_trackz.bean.UserBean;
import com.calsalix.lib_trackz.callback.OnTrackListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The config (a switch list and the ad ids) is what this stand-in is given; the user info is
 * asked from the API server ("user/getInfo", with the app's token).
 */
public class TrackManager {
    public static TrackManager instance;
    public boolean debugMode;
    public Context context;
    public AdChannel channel;
    public AdAccessType accessType;
    public List<SwitchBean> switchList = new ArrayList<>();
    public AdBean adBean = new AdBean();

    public interface OnTrackConfigCallback {
        void onFinish(boolean isSuccess);
    }

    public TrackManager() {
        adBean.appId = "stand-in-app";
        adBean.splashId = "stand-in-splash";
        adBean.interstitialId = "stand-in-interstitial";
        adBean.nativeId = "stand-in-native";
        adBean.rewardId = "stand-in-reward";
    }

    public static TrackManager getInstance() {
        if (instance == null) {
            instance = new TrackManager();
        }
        return instance;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void init(Context context, AdChannel channel, AdAccessType accessType, OnTrackConfigCallback callback) {
        this.context = context.getApplicationContext();
        this.channel = channel;
        this.accessType = accessType;
        new Handler(Looper.getMainLooper()).post(() -> callback.onFinish(true));
    }

    public List<SwitchBean> getSwitchList() {
        return switchList;
    }

    public AdBean getAdBean() {
        return adBean;
    }

    public void getInfo(OnTrackListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                String host = System.getProperty("wanzhi.api.host", "203.0.113.10:3001");
                HttpURLConnection connection = (HttpURLConnection) new URL("http://" + host + "/api/sign_util/user/getInfo").openConnection();
                String token = context == null ? "" : context.getSharedPreferences("JUZHEN_KEYBOARD_DATA", Context.MODE_PRIVATE).getString("token", "");
                connection.setRequestProperty("authorization", token);
                InputStream in = connection.getResponseCode() == 200 ? connection.getInputStream() : connection.getErrorStream();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                JSONObject json = new JSONObject(out.toString("UTF-8"));
                if (json.optInt("code") != 100) {
                    String message = json.optString("message");
                    main.post(() -> listener.onFailure(message));
                    return;
                }
                UserBean user = new Gson().fromJson(json.getJSONObject("content").toString(), UserBean.class);
                main.post(() -> listener.onSuccess(user));
            } catch (Exception e) {
                main.post(() -> listener.onFailure(String.valueOf(e.getMessage())));
            }
        }).start();
    }
}
