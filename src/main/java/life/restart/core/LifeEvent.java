package life.restart.core;

import java.util.Map;

/**
 * A thing that happens in a year of a life: its text, its effect on the properties, and whether
 * it ends the life.
 */
public class LifeEvent {
    public int id;
    public String event;
    public Map<String, Integer> effect;
    public boolean end;
}
