package com.pelbelia.common.event;

/**
 * Asks the mall to switch page: data names the page (e.g. "class") and id the item to show on it.
 */
public class PageJumpEvent {

    private final String data;
    private final String id;

    public PageJumpEvent(String type, String data, String id) {
        this.data = data;
        this.id = id;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }
}
