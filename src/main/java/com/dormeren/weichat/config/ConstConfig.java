/*
 * Holds app-wide constants and mutable static flags and counters that other code reads and writes
 * as shared global state. It also has one eagerly built singleton instance whose only job is to
 * report login status from the saved "token" preference.
 */
package com.dormeren.weichat.config;

import android.text.TextUtils;

import com.dormeren.weichat.base.BaseApplication;
import com.pelbelia.common.config.SharePrefUtil;

/**
 * 常量管理
 * */
public class ConstConfig {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static final ConstConfig ourInstance = new ConstConfig();

    public static ConstConfig getInstance() {
        return ourInstance;
    }

    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";


    public static String customizedTripId = "customizedTripId"; //判断行程是否属于定制行程
    public static String refreshHomeAllOrder = "0"; //判断是否需要刷新 我的购物列表数据

    public static String designByYourself = "0";

    public static String designedForYou = "1";

    /**
     * These counters and flags are plain statics with no synchronization; they live only as long
     * as the process and return to these starting values after a restart.
     */
    public static int refreshTrip = 0;
    public static int refreshMyMessage = 0;
    public static int refreshProperty = 0;
    public static int refreshUserInfo = 0;


    public static boolean isCurrentAccountRemoved = true;


    public static int MessageNoticeCount = 0;
    public static int MessageOrderCount = 0;

    public static boolean isPayPassword = false;//判断是否设置过交易密码   默认false未设置


    /**
     * The two path fields below are built from these ids by appending ".wgt".
     */
    public static final String UNI_APP_QIANDAO_ID = "__UNI__6024B11";
    public static final String UNI_APP_STORE_ID = "__UNI__1270BE0";
    public static final String UNI_APP_JISHI_ID = "__UNI__E283D08";
    public static final String UNI_APP_SHICHANG_ID = "__UNI__0ACE861";
    public static final String UNI_APP_YOUPIN_ID = "__UNI__3FC7BE3";
    public static final String UNI_APP_SHANGHU_ID = "__UNI__71C90FC";
    //优品
    public static String UNI_APP_PATH_YOUPIN_NAME = UNI_APP_YOUPIN_ID+".wgt";
    //后台
    public static String UNI_APP_PATH_SHANGHU_NAME = UNI_APP_SHANGHU_ID+".wgt";

    public static final String BootOrPush = "BootOrPush";
    public static final String Img = "Img";
    public static final String ImgVideo = "ImgVideo";//图片视屏

    /**
     * Each of these three values is the same text as its field name.
     */
    public static String ALLPLAY =  "ALLPLAY";
    public static String WIFIPLAY =  "WIFIPLAY";
    public static String NOPLAY =  "NOPLAY";

    public static int CHANGELANGUAGE = 0;


    /**
     * Logged in means the "token" preference is non-empty; a missing key reads as "" and counts as
     * logged out.
     */
    public boolean checkIsLogin(){
        return !TextUtils.isEmpty(SharePrefUtil.getString(BaseApplication.getContext(), "token", ""));
    }
}
