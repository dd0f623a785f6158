package com.pelbelia.live.bean;

import android.text.TextUtils;

/**
 * A user of a live room's user list: who they are, their level and guard type, and what they
 * gave the host (contribution). The numbers come as text.
 */
public class MemberListBean {

    private String id;
    private String user_nicename;
    private String avatar_thumb;
    private String sex;
    private String level;
    private String guard_type;
    private String contribution;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_nicename() {
        return user_nicename;
    }

    public void setUser_nicename(String user_nicename) {
        this.user_nicename = user_nicename;
    }

    public String getAvatar_thumb() {
        return avatar_thumb;
    }

    public void setAvatar_thumb(String avatar_thumb) {
        this.avatar_thumb = avatar_thumb;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getGuard_type() {
        return guard_type;
    }

    public void setGuard_type(String guard_type) {
        this.guard_type = guard_type;
    }

    public String getContribution() {
        return contribution;
    }

    public void setContribution(String contribution) {
        this.contribution = contribution;
    }

    /** True when the user gave the host something: contribution is set and not "0". */
    public boolean hasContribution() {
        return !TextUtils.isEmpty(contribution) && !"0".equals(contribution);
    }
}
