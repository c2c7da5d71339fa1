package app.ad;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Logs the outcome of the ad SDK's initialisation; TTAdSdk.isInitSuccess tells the rest.
 */
public class TTSdkInitCallback implements TTAdSdk.InitCallback {
    @Override
    public void success() {
        Log.d("TTAdSdk", "init success");
    }

    @Override
    public void fail(int code, String msg) {
        Log.d("TTAdSdk", "init fail " + code + " " + msg);
    }
}
