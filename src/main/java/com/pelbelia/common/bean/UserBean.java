/*
 * A plain holder of a user's id, nickname and avatar, filled through setters and read back
 * unchanged; each is null until set.
 */
package com.pelbelia.common.bean;

/**
 * A user of the live/chat side: id, nickname and avatar.
 */
public class UserBean {

    private String id;
    private String userNiceName;
    private String avatar;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserNiceName() {
        return userNiceName;
    }

    public void setUserNiceName(String userNiceName) {
        this.userNiceName = userNiceName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
