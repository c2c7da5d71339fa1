package life.restart.core;

import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's values, kept by MMKV across app starts: this life's properties (H*, SUM), the
 * inherited talent (EXT), the achievements reached (ACHV, "id,time" each; CACHV their count) and
 * the talents and events ever met (RTLT, REVT counts).
 */
public class Store {
    public static final String SEPARATOR = ";";
    public final MMKV mmkv;

    public Store(MMKV mmkv) {
        this.mmkv = mmkv;
    }

    public int getInt(String key) {
        return mmkv.decodeInt(key, 0);
    }

    public void putInt(String key, int value) {
        mmkv.encode(key, value);
    }

    public String getString(String key) {
        return mmkv.decodeString(key, "");
    }

    public void putString(String key, String value) {
        mmkv.encode(key, value);
    }

    /**
     * A list value, stored joined; an empty list when never set.
     */
    public ArrayList<String> getList(String key) {
        String joined = getString(key);
        return joined.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(joined.split(SEPARATOR)));
    }

    public void putList(String key, List<String> values) {
        putString(key, String.join(SEPARATOR, values));
    }

    /**
     * A value as the screens read it: ACHV is a list, any other key a count (0 when never set).
     */
    public Object get(String key) {
        return "ACHV".equals(key) ? getList(key) : (Object) getInt(key);
    }
}
