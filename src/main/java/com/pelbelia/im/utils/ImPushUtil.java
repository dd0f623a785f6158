package com.pelbelia.im.utils;

/**
 * The chat push registration. No push service is connected in this app, so nothing is registered
 * and logout has nothing to undo.
 */
public class ImPushUtil {

    private static ImPushUtil sInstance;

    private ImPushUtil() {
    }

    public static synchronized ImPushUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ImPushUtil();
        }
        return sInstance;
    }

    public void logout() {
    }
}
