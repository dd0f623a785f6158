package com.pelbelia.common.http;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.config.HttpConstant;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.L;

/**
 * Requests to the live server shared by every module. Its replies are read by HttpCallback.
 */
public class CommonHttpUtil {

    /**
     * The live server's API root, on the shop's server root (HttpConstant.ServerURL); a run points
     * the host at its own server through the shop.server setting.
     */
    public static final String LIVE_URL = HttpConstant.ServerURL + "live/api/";

    /**
     * Fetches the app config and keeps it in CommonAppConfig. The callback gets the config, or
     * null when the request fails or the server gives none.
     */
    public static void getConfig(final CommonCallback<ConfigBean> callback) {
        OkGo.<String>post(LIVE_URL + "config")
                .tag(CommonHttpUtil.class)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        ConfigBean bean = null;
                        if (code == 0 && info.length > 0) {
                            try {
                                bean = JSON.parseObject(info[0], ConfigBean.class);
                            } catch (RuntimeException e) {
                                L.e("config unreadable: " + e.getMessage());
                            }
                            if (bean != null) {
                                CommonAppConfig.getInstance().setConfig(info[0], bean);
                            }
                        }
                        if (callback != null) {
                            callback.callback(bean);
                        }
                    }

                    @Override
                    public void onError() {
                        if (callback != null) {
                            callback.callback(null);
                        }
                    }
                });
    }

    /** Tells the live server which push id reaches the logged-in user ("" for none). */
    public static void updatePushId(String pushId) {
        CommonAppConfig config = CommonAppConfig.getInstance();
        OkGo.<String>post(LIVE_URL + "updatePushId")
                .tag(CommonHttpUtil.class)
                .params("uid", config.getUid())
                .params("token", config.getToken())
                .params("pushid", pushId)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        if (code != 0) {
                            L.e("push id not updated: " + msg);
                        }
                    }
                });
    }
}
