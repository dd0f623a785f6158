package com.pelbelia.common.event;

/**
 * Carries the text read from a scanned QR code.
 */
public class QREvent<T> {

    private final T content;

    public QREvent(String type, T content) {
        this.content = content;
    }

    /** The scanned text (null when none was read). */
    public String getData() {
        return content == null ? null : content.toString();
    }
}
