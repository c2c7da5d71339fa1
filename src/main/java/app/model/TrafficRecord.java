package app.model;

import java.io.Serializable;

/**
 * An app's mobile and Wi-Fi bytes for today and for this month, held as long, so large totals do
 * not overflow int.
 */
public class TrafficRecord implements Serializable {
    public String title;
    public long dayWifiBytes;
    public long monthWifiBytes;
    public long dayMobileBytes;
    public long monthMobileBytes;
}
