package com.dormeren.weichat.util;

/**
 * Small text helpers.
 */
public class TextUtil {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** null becomes "". */
    public static String filterNull(String text) {
        return text == null ? "" : text;
    }

    /** Hides the middle four digits of a mobile number: 13812345678 reads 138****5678. */
    public static String getStarMobile(String mobile) {
        if (mobile == null || mobile.length() < 11) {
            return filterNull(mobile);
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }
}
