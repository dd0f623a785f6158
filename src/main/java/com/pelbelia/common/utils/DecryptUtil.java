package com.pelbelia.common.utils;

/**
 * The beauty SDK's licence key arrives encrypted for the PelbeLia build. No licence key is decoded
 * here: decrypt gives back an empty key, which leaves the beauty feature off.
 */
public class DecryptUtil {

    public static String decrypt(String encrypted) {
        return "";
    }
}
