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
    // the switch config of the tracking config, saved under "appConfigInfo"; value is "1" when
    // the config's switch is "0" (enabled), else "0"
    public String value;
    public String splashStatus;
    public String splashAd;
    public String insertScreenAd;
    public String infoStreamAd;
    public String videoAd;

    /**
     * The saved value as a number, 0 when unset; the ad SDK is initialised only when it is 0.
     */
    public int getAdState() {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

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
