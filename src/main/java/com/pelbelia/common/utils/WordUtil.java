package com.pelbelia.common.utils;

import com.dormeren.weichat.base.BaseApplication;

/**
 * Reads the app's string resources without a Context at hand.
 */
public class WordUtil {

    public static String getString(int res) {
        return BaseApplication.getContext().getString(res);
    }
}
