/*
 * Rebuilds each known achievement's reached flag from the store's ACHV list by matching the part
 * of each entry before the comma against the achievement's id.
 */
package life.restart.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The achievements, each marked reached when the store lists it.
 */
public class AchievementLoader {
    public final List<Achievement> all;

    public AchievementLoader(List<Achievement> all) {
        this.all = all;
    }

    public List<Achievement> load(Store store) {
        List<String> reached = store.getList("ACHV");
        List<Achievement> result = new ArrayList<>();
        for (Achievement achievement : all) {
            // The flag is reset first, so a flag left by an earlier call can't survive once the id
            // is gone from the list.
            achievement.reached = false;
            for (String entry : reached) {
                // For example, the entry "12,5" splits to "12" and matches id 12.
                if (entry.split(",")[0].equals(String.valueOf(achievement.id))) {
                    achievement.reached = true;
                }
            }
            // The same objects as in all are flagged and returned, not copies.
            result.add(achievement);
        }
        return result;
    }
}
