/*
 * Carries an id and a url together; both have a getter and a setter, and url can also be reached
 * directly as a public field.
 */
package com.dormeren.weichat.eventbus;

public class UniappEvent {
    private String mpId;
    public String  url;
    public UniappEvent(String mpId,String url) {
        this.mpId = mpId;
        this.url = url;
    }

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
