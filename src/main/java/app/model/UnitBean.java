package app.model;

import java.io.Serializable;

/**
 * One earning record of the user: what it was for, how much and when.
 */
public class UnitBean implements Serializable {
    public String title;
    public String money;
    public String time;
}
