package life.restart.core;

/**
 * An achievement: reached when its property (AGE, SUM, TMS for the retries, or one of CHR, INT,
 * STR, MNY, SPR) reaches its value at the end of a life.
 */
public class Achievement {
    public int id;
    public String name;
    public String description;
    public int grade;
    public String property;
    public int value;
    public boolean reached;

    public boolean isMet(Store store, int retries) {
        if ("TMS".equals(property)) {
            return retries >= value;
        }
        return store.getInt("SUM".equals(property) ? "SUM" : "H" + property) >= value;
    }
}
