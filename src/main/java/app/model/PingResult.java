package app.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Ping counts kept as text; getters parse them and treat null or "" as 0.
 */
public class PingResult implements Serializable {
    public String receivedText;
    public String sentText;
    public String lostText;
    public String minText;
    public String maxText;
    public String avgText;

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

    /**
     * Blank sentText counts as 0; "3" gives 3; "3.5" throws.
     */
    public int getSentCount() {
        return TextUtils.isEmpty(sentText) ? 0 : Integer.parseInt(sentText);
    }
}
