package com.pelbelia.common.event;

/**
 * Asks the home page to run the live login. Its subscribers read nothing from it, so the room id
 * the poster passes (or "") is not kept.
 */
public class LoginLiveEvent<T> {

    public LoginLiveEvent(String data, T id) {
    }
}
