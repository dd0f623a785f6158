package com.pelbelia.common.utils;

import com.dormeren.weichat.R;

/**
 * Icons chosen by a value.
 */
public class CommonIconUtil {

    /** The icon for a user's sex: 1 male, 2 female; any other value has none (0). */
    public static int getSexIcon(int sex) {
        if (sex == 1) {
            return R.drawable.icon_sex_male;
        } else if (sex == 2) {
            return R.drawable.icon_sex_female;
        }
        return 0;
    }
}
