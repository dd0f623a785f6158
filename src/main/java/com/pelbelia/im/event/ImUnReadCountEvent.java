package com.pelbelia.im.event;

/**
 * The number of unread chat messages, as text ("0" when none).
 */
public class ImUnReadCountEvent {

    private final String unReadCount;

    public ImUnReadCountEvent(String unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getUnReadCount() {
        return unReadCount;
    }
}
