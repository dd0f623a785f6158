package com.dormeren.weichat.util;

import android.content.Context;

/**
 * Facts about the device's screen.
 */
public class DeviceUtils {

    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
