package com.dormeren.weichat.bean.live;

/**
 * A user shown by avatar at the top of a live room.
 */
public class TopUser {

    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
