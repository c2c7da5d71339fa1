package app.model;

import java.io.Serializable;

/**
 * One day of the sign-in grid: its number, its reward and whether it is signed (status 1).
 */
public class WidgetBean implements Serializable {
    public int day;
    public String money;
    public int status;
}
