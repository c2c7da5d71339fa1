package app.model;

import java.io.Serializable;

/**
 * The result of a login: the token the server issued and the user it belongs to.
 */
public class NoticeBean implements Serializable {
    public String token;
    public String userId;
}
