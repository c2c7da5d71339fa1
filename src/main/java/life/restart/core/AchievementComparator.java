/*
 * Sorts achievements by looking each id up in a map of reach times. Presence in that map, not the
 * achievement's reached flag, decides which group an achievement falls in.
 */
package life.restart.core;

import java.util.Comparator;
import java.util.Map;

/**
 * Reached achievements first, the latest first; then the others by grade, highest first.
 */
public class AchievementComparator implements Comparator<Achievement> {
    public final RestartManager manager;
    public final Map<Integer, Long> reachedAt;

    public AchievementComparator(RestartManager manager, Map<Integer, Long> reachedAt) {
        this.manager = manager;
        this.reachedAt = reachedAt;
    }

    @Override
    public int compare(Achievement a, Achievement b) {
        boolean reachedA = reachedAt.containsKey(a.id);
        boolean reachedB = reachedAt.containsKey(b.id);
        if (reachedA != reachedB) {
            // For example, a reached and b not gives -1, which puts a first.
            return reachedA ? -1 : 1;
        }
        if (reachedA) {
            // b's time is passed first, which reverses the order so a larger time sorts earlier.
            return Long.compare(reachedAt.get(b.id), reachedAt.get(a.id));
        }
        return Integer.compare(b.grade, a.grade);
    }
}
