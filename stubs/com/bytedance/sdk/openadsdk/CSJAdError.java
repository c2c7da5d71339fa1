/* Stand-in for the ad SDK (com.bytedance.sdk.openadsdk), which can not be had here: only the members the app calls. Its splash ad shows a plain view, then reports show and close. */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    public final int code;
    public final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
