package app.model;

import java.io.Serializable;

/**
 * The ad ids of the tracking config, saved under "adConfigInfo".
 */
public class AdConfig implements Serializable {
    public String appId;
    public String splashId;
    public String interstitialId;
    public String nativeId;
    public String rewardId;

    public String getSplashCodeId() {
        return splashId;
    }
}
