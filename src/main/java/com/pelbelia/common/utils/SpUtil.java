package com.pelbelia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormeren.weichat.base.BaseApplication;

/**
 * The live side's saved values (its login uid and token, its config, the first-login flag), in a
 * preferences file of their own, apart from the shop's SharePrefUtil "config" file.
 */
public class SpUtil {

    private static final String SP_NAME = "SharedPreferences";

    private static SpUtil sInstance;

    private final SharedPreferences mSharedPreferences;

    private SpUtil() {
        mSharedPreferences = BaseApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SpUtil getInstance() {
        if (sInstance == null) {
            sInstance = new SpUtil();
        }
        return sInstance;
    }

    /** The value, or "" when none is saved. */
    public String getStringValue(String key) {
        return mSharedPreferences.getString(key, "");
    }

    public void setStringValue(String key, String value) {
        mSharedPreferences.edit().putString(key, value).apply();
    }

    /** The values of the keys in the same order, "" for each one not saved. */
    public String[] getMultiStringValue(String... keys) {
        String[] values = new String[keys.length];
        for (int i = 0; i < keys.length; i++) {
            values[i] = getStringValue(keys[i]);
        }
        return values;
    }

    /** The value, or false when none is saved. */
    public boolean getBooleanValue(String key) {
        return mSharedPreferences.getBoolean(key, false);
    }

    public void setBooleanValue(String key, boolean value) {
        mSharedPreferences.edit().putBoolean(key, value).apply();
    }

    public void removeValue(String... keys) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
