package life.restart.core;

/**
 * A judgement of a property: it applies from its threshold on; text is the line shown.
 */
public class SummaryBean {
    public int threshold;
    public String judge;
    public String unit;
    public int grade;
    public String text;

    @Override
    public String toString() {
        return "SummaryBean{" + threshold + ", " + judge + ", " + text + "}";
    }
}
