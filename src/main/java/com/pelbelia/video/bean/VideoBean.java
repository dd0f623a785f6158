package com.pelbelia.video.bean;

/**
 * A short video of the live side: its id and the address of its file.
 */
public class VideoBean {

    /** The video file's address. */
    private String href;

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
