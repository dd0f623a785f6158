package com.pelbelia.video.bean;

/**
 * A short video of the live side: its id and the address of its file.
 */
public class VideoBean {

    private String id;
    /** The video file's address. */
    private String href;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
