package life.restart.core;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * All events by id, and the events each span of ages can draw from ("from-to": ids).
 */
public class EventMap {
    public final Map<Integer, LifeEvent> map = new LinkedHashMap<>();
    public Map<String, List<Integer>> ages = new LinkedHashMap<>();

    public List<Integer> eventsAt(int age) {
        for (Map.Entry<String, List<Integer>> span : ages.entrySet()) {
            String[] range = span.getKey().split("-");
            if (age >= Integer.parseInt(range[0]) && age <= Integer.parseInt(range[1])) {
                return span.getValue();
            }
        }
        return java.util.Collections.emptyList();
    }
}
