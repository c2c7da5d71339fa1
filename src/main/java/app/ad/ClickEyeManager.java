package app.ad;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.melletro.wanzhi.MyApplication;

import java.lang.ref.SoftReference;

import app.util.AppUtilKt;

/**
 * Where and how large the click-eye window (the splash ad shrunk into a corner) is, and how long
 * the shrink takes.
 */
public class ClickEyeManager {
    public static ClickEyeManager instance;
    public SoftReference<CSJSplashAd> splashAdRef;
    public int[] splashLocation = new int[2];
    public int decorWidth;
    public int decorHeight;
    public int clickEyeWidth;
    public int clickEyeHeight;
    // 0 puts the window at the left margin, anything else against the right edge
    public int clickEyePos = 1;
    public int clickEyeMargin = AppUtilKt.dp2px(MyApplication.getInstance(), 16);
    public int clickEyeBottomMargin = AppUtilKt.dp2px(MyApplication.getInstance(), 100);
    public long animationDuration = 300;
    public boolean isClickEyeShown = false;

    public static ClickEyeManager getInstance() {
        if (instance == null) {
            instance = new ClickEyeManager();
        }
        return instance;
    }
}
