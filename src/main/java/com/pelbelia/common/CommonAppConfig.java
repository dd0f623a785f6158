package com.pelbelia.common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.dormeren.weichat.base.BaseApplication;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.bean.LevelBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.SpUtil;

import java.util.List;

/**
 * The live side's app-wide state: its login (uid and token, saved in SpUtil under "uid" and
 * "token"), its config (saved as JSON under "config"), the beauty settings and the EP gift cache.
 * The shop's own login is the "token" in SharePrefUtil, which checkIsLogin reads.
 */
public class CommonAppConfig {

    private static final String KEY_UID = "uid";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_CONFIG = "config";

    private static CommonAppConfig sInstance;

    private String mUid;
    private String mToken;
    private ConfigBean mConfig;
    private String mBeautyKey;
    private boolean mTiBeautyEnable;
    private String mEperGiftListJson;
    private Long mEpAmount;

    private CommonAppConfig() {
    }

    public static synchronized CommonAppConfig getInstance() {
        if (sInstance == null) {
            sInstance = new CommonAppConfig();
        }
        return sInstance;
    }

    /** True when this app is the PelbeLia build (its package is under com.pelbelia). */
    public static boolean isPelbeLiaApp() {
        Context context = BaseApplication.getContext();
        return context != null && context.getPackageName().startsWith("com.pelbelia");
    }

    /** True when the shop login holds a token. */
    public boolean checkIsLogin(Context context) {
        return !TextUtils.isEmpty(SharePrefUtil.getString(context, "token", ""));
    }

    /**
     * Keeps the live login; with save it is also written to SpUtil, so it outlives the process.
     */
    public void setLoginInfo(String uid, String token, boolean save) {
        mUid = uid;
        mToken = token;
        if (save) {
            SpUtil.getInstance().setStringValue(KEY_UID, uid);
            SpUtil.getInstance().setStringValue(KEY_TOKEN, token);
        }
    }

    public String getUid() {
        if (TextUtils.isEmpty(mUid)) {
            mUid = SpUtil.getInstance().getStringValue(KEY_UID);
        }
        return mUid;
    }

    public String getToken() {
        if (TextUtils.isEmpty(mToken)) {
            mToken = SpUtil.getInstance().getStringValue(KEY_TOKEN);
        }
        return mToken;
    }

    /** Forgets the live login, in memory and in SpUtil. */
    public void clearLoginInfo() {
        mUid = null;
        mToken = null;
        SpUtil.getInstance().removeValue(KEY_UID, KEY_TOKEN);
    }

    /** Keeps the config fetched from the server, and its JSON for later launches. */
    public void setConfig(String json, ConfigBean config) {
        mConfig = config;
        SpUtil.getInstance().setStringValue(KEY_CONFIG, json);
    }

    /** The last config fetched, or the one saved by an earlier launch; null when there is none. */
    public ConfigBean getConfig() {
        if (mConfig == null) {
            String json = SpUtil.getInstance().getStringValue(KEY_CONFIG);
            if (!TextUtils.isEmpty(json)) {
                try {
                    mConfig = JSON.parseObject(json, ConfigBean.class);
                } catch (RuntimeException e) {
                    L.e("saved config unreadable: " + e.getMessage());
                }
            }
        }
        return mConfig;
    }

    public void setBeautyKey(String beautyKey) {
        mBeautyKey = beautyKey;
    }

    public void setTiBeautyEnable(boolean tiBeautyEnable) {
        mTiBeautyEnable = tiBeautyEnable;
    }

    /** The config's level of that number, or null when the config has none. */
    public LevelBean getLevel(int level) {
        ConfigBean config = getConfig();
        List<LevelBean> levels = config == null ? null : config.getLevel();
        if (levels != null) {
            for (LevelBean bean : levels) {
                if (bean != null && bean.getLevel() == level) {
                    return bean;
                }
            }
        }
        return null;
    }

    /** The name of the votes a host receives, from the config ("" without one). */
    public String getVotesName() {
        ConfigBean config = getConfig();
        return config == null || config.getVotesName() == null ? "" : config.getVotesName();
    }

    /** The name of the coin users spend, from the config ("" without one). */
    public String getCoinName() {
        ConfigBean config = getConfig();
        return config == null || config.getCoinName() == null ? "" : config.getCoinName();
    }

    /** The EP gift list's JSON as last fetched, or null. */
    public String getEperGiftListJson() {
        return mEperGiftListJson;
    }

    public void setEperGiftListJson(String eperGiftListJson) {
        mEperGiftListJson = eperGiftListJson;
    }

    /** The EP balance as last fetched, 0 before any fetch. */
    public Long getEpAmount() {
        return mEpAmount == null ? 0L : mEpAmount;
    }

    public void setEpAmount(Long epAmount) {
        mEpAmount = epAmount;
    }
}
