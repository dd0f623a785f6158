package com.dormeren.weichat.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as text in the long form "yyyy-MM-dd HH:mm:ss".
 */
public class StringDate {

    private static final String LONG_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** null when the text is not in the long form. */
    public static Date strToDateLong(String text) {
        return new SimpleDateFormat(LONG_FORMAT, Locale.getDefault()).parse(text, new ParsePosition(0));
    }

    public static String dateToStrLong(Date date) {
        return new SimpleDateFormat(LONG_FORMAT, Locale.getDefault()).format(date);
    }
}
