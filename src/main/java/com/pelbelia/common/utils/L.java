package com.pelbelia.common.utils;

import android.util.Log;

/**
 * Short log calls.
 */
public class L {

    private static final String TAG = "pelbelia";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
