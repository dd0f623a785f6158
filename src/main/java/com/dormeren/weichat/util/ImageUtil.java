package com.dormeren.weichat.util;

/**
 * Image URIs for Fresco.
 */
public class ImageUtil {

    /** Fresco's URI for a drawable resource of this app. */
    public static String getFrescoDrawableUri(int resId) {
        return "res:///" + resId;
    }
}
