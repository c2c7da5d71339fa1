package life.restart.core;

/**
 * A talent: its points add to the points a life starts with; grade 0 to 3 is its rarity.
 */
public class Talent {
    public int id;
    public String name;
    public String description;
    public int grade;
    public int points;
    public int iconRes;
}
