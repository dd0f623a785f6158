package com.pelbelia.common.event;

/**
 * Asks the home page to run the live login, carrying the id of the live room to open (or "").
 */
public class LoginLiveEvent<T> {

    private final String data;
    private final T id;

    public LoginLiveEvent(String data, T id) {
        this.data = data;
        this.id = id;
    }
}
