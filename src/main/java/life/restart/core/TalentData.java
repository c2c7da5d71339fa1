package life.restart.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All talents by id, and the three this life keeps.
 */
public class TalentData {
    public final Map<Integer, Talent> map = new LinkedHashMap<>();
    public final List<TalentEntry> talents = new ArrayList<>();
}
