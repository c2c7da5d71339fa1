package app.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The switch config saved under "appConfigInfo" (AppConfig's switches), kept as text; getters
 * parse them and treat null or "" as 0.
 */
public class PingResult implements Serializable {
    @SerializedName("splashAd")
    public String receivedText;
    @SerializedName("value")
    public String sentText;
    @SerializedName("splashStatus")
    public String lostText;
    @SerializedName("infoStreamAd")
    public String minText;
    @SerializedName("videoAd")
    public String maxText;
    @SerializedName("insertScreenAd")
    public String avgText;
    // switches that no splash config sets: they keep their defaults
    public String auditStatus;
    public String status;
    public String appSound;

    public String getType() {
        return null;
    }
    
    /**
     * True only when the sent count is 0 and the average is 0 or blank. Non-numeric text throws
     * NumberFormatException.
     */
    public boolean isHealthy() {
        return getSentCount() == 0 && (TextUtils.isEmpty(avgText) ? 0 : Integer.parseInt(avgText)) == 0;
    }

    /**
     * True only when both sent and received parse to 0 or are blank.
     */
    public boolean isReachable() {
        return getSentCount() == 0 && (TextUtils.isEmpty(receivedText) ? 0 : Integer.parseInt(receivedText)) == 0;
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
        return getSentCount();
    }

    /**
     * Blank sentText counts as 0; "3" gives 3; "3.5" throws.
     */
    public int getSentCount() {
        return TextUtils.isEmpty(sentText) ? 0 : Integer.parseInt(sentText);
    }
}
