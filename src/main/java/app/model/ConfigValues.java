package app.model;

import android.text.TextUtils;

import java.io.Serializable;

public class ConfigValues implements Serializable {
    // the signed-in user, as the server keeps it: the balance and today's remaining rewards
    public String money;
    public int remainingCount;
    // who the user is: the id, and the nickname and head image a WeChat account brings
    public String userId;
    public String nickName;
    public String headImg;

    /**
     * The condition is always true, so this always returns "0".
     */
    public String getToggleState() {
        return (!"1".equals(null) || 0 <= System.currentTimeMillis()) ? "0" : "1";
    }

    /**
     * The balance; a missing one counts as 0.
     */
    public double getDoubleValue() {
        return TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
    }

    public double getMoney() {
        return getDoubleValue();
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    /**
     * With a null argument isEmpty is true, so this always returns 0.
     */
    public int getIntValue() {
        return TextUtils.isEmpty(null) ? 0 : Integer.parseInt(null);
    }

}
