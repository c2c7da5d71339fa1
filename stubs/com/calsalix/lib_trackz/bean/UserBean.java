/* Stand-in for the tracking and config SDK com.calsalix.lib_trackz, which can not be had here: only the members the app calls. The user info comes from the API server stand-in. */
package com.calsalix.lib_trackz.bean;

/**
 * The signed-in user, as the server keeps it.
 */
public class UserBean {
    public String userId;
    public String money;
    public int remainingCount;
}
