package com.pelbelia.common.bean;

/**
 * One user level from the live config: the level number and its badge picture.
 */
public class LevelBean {

    private int level;
    private String thumb;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
