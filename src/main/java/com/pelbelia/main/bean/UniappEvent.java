package com.pelbelia.main.bean;

/**
 * Asks for a uni-app mini program (its id) to be opened at a page path.
 */
public class UniappEvent {

    private final String mpId;
    private final String url;

    public UniappEvent(String mpId, String url) {
        this.mpId = mpId;
        this.url = url;
    }

    public String getMpId() {
        return mpId;
    }

    public String getUrl() {
        return url;
    }
}
