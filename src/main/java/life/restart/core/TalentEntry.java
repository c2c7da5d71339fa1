package life.restart.core;

/**
 * A talent drawn for this life.
 */
public class TalentEntry {
    public final Talent talent;

    public TalentEntry(Talent talent) {
        this.talent = talent;
    }
}
