package com.dormeren.weichat.util;

import android.content.res.Resources;

/**
 * dp to px on the screen's density.
 */
public class DensityUtil {

    public static int dip2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
