package app.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ConfigValues implements Serializable {
    /**
     * The condition is always true, so this always returns "0".
     */
    public String getToggleState() {
        return (!"1".equals(null) || 0 <= System.currentTimeMillis()) ? "0" : "1";
    }

    /**
     * With a null argument isEmpty is true, so this always returns 0.0.
     */
    public double getDoubleValue() {
        return TextUtils.isEmpty(null) ? 0 : Double.parseDouble(null);
    }

    /**
     * Always returns 0, for the same reason as getDoubleValue.
     */
    public int getIntValue() {
        return TextUtils.isEmpty(null) ? 0 : Integer.parseInt(null);
    }

}
