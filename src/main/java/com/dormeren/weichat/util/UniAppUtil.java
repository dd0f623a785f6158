package com.dormeren.weichat.util;

import android.content.Context;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.dormeren.weichat.bean.home.UpdataBean;
import com.dormeren.weichat.ui.popup.UpdatePopup;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.pelbelia.common.config.SharePrefUtil;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import update.UpdateAppUtils;

/**
 * The quiet update check at start-up: asks the server for the newest version of the given
 * platform and, when it is newer than versionCode, offers it in UpdatePopup, whose update button
 * hands it to UpdateAppUtils. A forced update can't be cancelled. Being up to date, an error code or
 * a failed request shows nothing.
 */
public class UniAppUtil {

    private static final String UPDATE_INFO_URL = "https://api.mall.example/shop-mall/api/version/getUpdateInfo";

    /**
     * @param os          "android" for the app itself
     * @param mpId        the mini program asked about, "" for the app
     * @param versionCode the installed version code
     * The last three arguments are not read by this check (MainFragment passes "", "", "0").
     */
    public static void getUpdateInfo(String os, String mpId, final int versionCode, Context context,
                                     String extra1, String extra2, String extra3) {
        Map<String, Object> params = new HashMap<>();
        params.put("os", os);
        params.put("mpId", mpId);
        params.put("versionCode", versionCode);
        OkGo.<String>post(UPDATE_INFO_URL)
                .tag(context)
                .headers("token", SharePrefUtil.getString(context, "token", ""))
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取app更新信息 = " + response.body());
                        try {
                            UpdataBean bean = JSON.parseObject(response.body(), UpdataBean.class);
                            if (bean.getCode() == 0 && bean.getData() != null
                                    && bean.getData().getVersionCode() > versionCode) {
                                showUpdatePopup(context, bean);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private static void showUpdatePopup(Context context, final UpdataBean bean) {
        final boolean forceUpdate = bean.getData().getForceUpdate() == 1;
        final UpdatePopup popup = new UpdatePopup(context, bean);
        popup.setPopOnClickListener(new UpdatePopup.ViewPopupOnClickListener() {
            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onSubmitClick(View v) {
                if (!forceUpdate) {
                    popup.dismiss();
                }
                UpdateAppUtils.getInstance()
                        .apkUrl(bean.getData().getDownloadUrl())
                        .updateTitle("发现新版本" + bean.getData().getVersion())
                        .updateContent(bean.getData().getUpdateDesc())
                        .update();
            }
        });
        new XPopup.Builder(context)
                .dismissOnBackPressed(!forceUpdate)
                .dismissOnTouchOutside(!forceUpdate)
                .asCustom(popup)
                .show();
    }
}
