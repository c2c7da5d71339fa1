package app.model;

import java.io.Serializable;

/**
 * The server's answer to a watched reward video: the reward, the new balance and the rewards left
 * today.
 */
public class VersionBean implements Serializable {

    public double reward;
    public String money;
    public int remainingCount;
}
