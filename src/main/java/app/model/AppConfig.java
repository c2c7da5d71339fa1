package app.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable config whose getters never return empty: a null or empty id falls back to a fixed
 * string.
 */
public class AppConfig implements Serializable {
    public String label;
    public String adAppId;
    public String bannerAppId;
    public String feedAppId;
    public String splashAppId;

    /**
     * Null or "" both yield the fallback id, so callers need no empty check.
     */
    public String getAdAppId() {
        return TextUtils.isEmpty(adAppId) ?  "YOUR_AD_APP_ID" : adAppId;
    }

    public String getBannerAppId() {
        return TextUtils.isEmpty(bannerAppId) ?  "YOUR_BANNER_APP_ID" : bannerAppId;
    }

    public String getFeedAppId() {
        return TextUtils.isEmpty(feedAppId) ?  "YOUR_FEED_APP_ID" : feedAppId;
    }

    public String getSplashAppId() {
        return TextUtils.isEmpty(splashAppId) ?  "YOUR_SPLASH_APP_ID" : splashAppId;
    }
}
