package com.dormeren.weichat.util;

import java.util.Calendar;

/**
 * Date helpers.
 */
public class TimeUtil {

    /** The month as a comparable number: March 2021 gives 202103. */
    public static int getYearMonth(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 100 + calendar.get(Calendar.MONTH) + 1;
    }
}
