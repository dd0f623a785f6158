package com.pelbelia.im.utils;

/**
 * The chat login. No chat service is connected in this app: it keeps the user it was logged in
 * with and the name and avatar it was given, until logout.
 */
public class ImMessageUtil {

    private static ImMessageUtil sInstance;

    private String mUid;
    private String mUserName;
    private String mAvatar;

    private ImMessageUtil() {
    }

    public static synchronized ImMessageUtil getInstance() {
        if (sInstance == null) {
            sInstance = new ImMessageUtil();
        }
        return sInstance;
    }

    public void loginImClient(String uid) {
        mUid = uid;
    }

    public void logoutImClient() {
        mUid = null;
        mUserName = null;
        mAvatar = null;
    }

    /** The name and avatar the logged-in user shows in chats. */
    public void setJMessageUserInfo(String userName, String avatar) {
        mUserName = userName;
        mAvatar = avatar;
    }
}
