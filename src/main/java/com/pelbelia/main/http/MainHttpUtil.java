package com.pelbelia.main.http;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.L;

/**
 * Requests of the live side's main module: its login and the logged-in user's data.
 */
public class MainHttpUtil {

    /**
     * Logs in to the live server. On code 0, info[0] holds the session (id, token, isreg); on
     * code 1002 it holds the ban (ban_reason, ban_tip).
     */
    public static void login(String phone, String pwd, HttpCallback callback) {
        OkGo.<String>post(CommonHttpUtil.LIVE_URL + "login")
                .tag(MainHttpUtil.class)
                .params("phone", phone)
                .params("pwd", pwd)
                .execute(callback);
    }

    /** The data of the user logged in through CommonAppConfig. */
    public static void getBaseInfo(CommonCallback<UserBean> callback) {
        CommonAppConfig config = CommonAppConfig.getInstance();
        getBaseInfo(config.getUid(), config.getToken(), callback);
    }

    /**
     * The data of the user with this uid and token. The callback gets null when the request fails
     * or the server refuses the session.
     */
    public static void getBaseInfo(String uid, String token, final CommonCallback<UserBean> callback) {
        OkGo.<String>post(CommonHttpUtil.LIVE_URL + "baseInfo")
                .tag(MainHttpUtil.class)
                .params("uid", uid)
                .params("token", token)
                .execute(new HttpCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String[] info) {
                        UserBean bean = null;
                        if (code == 0 && info.length > 0) {
                            try {
                                bean = JSON.parseObject(info[0], UserBean.class);
                            } catch (RuntimeException e) {
                                L.e("user data unreadable: " + e.getMessage());
                            }
                        } else {
                            L.e("no user data: " + msg);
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
}
