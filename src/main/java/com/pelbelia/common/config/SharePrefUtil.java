/*
 * Wraps one private SharedPreferences file in static typed save and get methods. Each method opens
 * the file with the passed Context only if the shared sp field is still null, so the first call's
 * context supplies the handle and later contexts are ignored. Writes use commit, and reads return
 * the caller's default when a key is absent. The nested interface collects the key names callers
 * pass in.
 */
package com.pelbelia.common.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存临时数据
 */

public class SharePrefUtil {

    /**
     * Name of the backing preferences file. Changing it switches to a new, empty store, and values
     * saved under the old name stay in the old file.
     */
    private static final String SP_NAME = "config";
    /**
     * Shared by every method and set on first use. Nothing in this class resets it to null, so it
     * persists for the life of the process.
     */
    private static SharedPreferences sp;
    private static String tag = SharePrefUtil.class.getSimpleName();

    public static void saveBoolean(Context context, String key, boolean value) {
        // Repeated in every method so that whichever method runs first can open the file.
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // commit writes synchronously before returning. Its boolean success result is discarded,
        // so callers cannot tell whether the save failed.
        sp.edit().putBoolean(key, value).commit();
    }

    public static void saveString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).commit();
    }

    public static void clear(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Removes every key in the config file, including the login token and the privacy-consent
        // flag listed in SharePreKEY.
        sp.edit().clear().commit();
    }

    public static void saveLong(Context context, String key, long value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putLong(key, value).commit();
    }

    public static void saveInt(Context context, String key, int value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putInt(key, value).commit();
    }

    public static void saveFloat(Context context, String key, float value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putFloat(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // Returns defValue when the key is missing. SharedPreferences throws ClassCastException if
        // the key holds a value of another type, which applies to each typed getter.
        return sp.getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getInt(key, defValue);
    }

    public static long getLong(Context context, String key, long defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getLong(key, defValue);
    }

    public static float getFloat(Context context, String key, float defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getFloat(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }

    /**
     * Fields in an interface are implicitly public static final, so these act as shared key
     * constants.
     */
    public interface SharePreKEY {

        //首次启动APP
        String isFirst = "isFirst";

        //登录返回的个人信息
        String token = "token";
        String userId = "userId";
        String userNickname = "userNickname";
        String phoneNumber = "phoneNumber";
        String address = "address";
        String birthday = "birthday";
        String avator = "avator";
        String sex = "sex";
        //用户状态
        String status = "status";
        String wifiPlaying = "wifiPlaying";
        String discussContent = "discussContent";
        String cityName = "cityName";


        String userAuth = "userAuth";

        /**
         * The stored key text is TO_OPEN_LIVE_ROOM, not the field name, so data written under this
         * constant can only be read back with the same string.
         */
        String toOpenLiveRoon = "TO_OPEN_LIVE_ROOM";

        String fortuneLevel = "fortuneLevel";
        String roomOnlineLevel = "roomOnlineLevel";
        String mLiveRoominformation = "mLiveRoominformation";
        //是否同意隐私政策
        String agreePrivacy = "agreePrivacy";
        //是否开关
        String iskaiguan = "iskaiguan";
        //显示隐藏热点开关
        String showOrHideHot = "showOrHideHot";
        //跳到时间限制界面的权限
        String timepermission = "timepermission";
        //语言
        String language = "language";
        //初始化程序
        String chushihua = "chushihua";
        //纬度
        String latitude = "latitude";
        //经度
        String longitude = "longitude";
        //融云token
        String rongToken = "rongToken";
        //    如果为1就需要关注
        String activityid = "activityid";
        //    极光推送
        String jpushToken = "jpushToken";
    }
}
