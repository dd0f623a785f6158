package com.pelbelia.common.utils;

/**
 * String helpers.
 */
public class StringUtil {

    /** Joins the parts in order; a null part adds nothing. */
    public static String contact(String... args) {
        StringBuilder sb = new StringBuilder();
        for (String arg : args) {
            if (arg != null) {
                sb.append(arg);
            }
        }
        return sb.toString();
    }
}
