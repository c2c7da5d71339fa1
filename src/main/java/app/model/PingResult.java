package app.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The switch config saved under "appConfigInfo" (AppConfig's switches), kept as text; getters
 * parse them and treat null or "" as 0.
 */
public class PingResult implements Serializable {
    public String splashAd;
    public String value;
    public String splashStatus;
    public String infoStreamAd;
    public String videoAd;
    public String insertScreenAd;
    // switches that no splash config sets: they keep their defaults
    public String auditStatus;
    public String status;
    public String appSound;

    public String getType() {
        return null;
    }
    
    /**
     * True only when the ad state is 0 and insertScreenAd is 0 or blank. Non-numeric text throws
     * NumberFormatException.
     */
    public boolean canShowInnerAd() {
        return getAdState() == 0 && (TextUtils.isEmpty(insertScreenAd) ? 0 : Integer.parseInt(insertScreenAd)) == 0;
    }

    /**
     * True only when both value and splashAd parse to 0 or are blank.
     */
    public boolean canShowScreenAd() {
        return getAdState() == 0 && (TextUtils.isEmpty(splashAd) ? 0 : Integer.parseInt(splashAd)) == 0;
    }

    public int getAuditStatus() {
        return TextUtils.isEmpty(auditStatus) ? 0 : Integer.parseInt(auditStatus);
    }

    public int getStatus() {
        return TextUtils.isEmpty(status) ? 0 : Integer.parseInt(status);
    }

    public String getAppSound() {
        return appSound;
    }

    public int getIntValue() {
        return getAdState();
    }

    /**
     * Blank value counts as 0; "3" gives 3; "3.5" throws.
     */
    public int getAdState() {
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }
}
