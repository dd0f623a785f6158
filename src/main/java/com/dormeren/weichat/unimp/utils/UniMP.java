/*
 * Sets up the mini-program SDK and opens a mini-program after asking the server whether a newer
 * package exists. openUniMP requests storage permissions, reads the locally installed version
 * code, and posts it through getUpdateInfo. When an update is reported, downloadWgt saves the
 * package under the SDK base path and releases it to the run path, and startUniMP then opens the
 * app. Once permissions are granted, the no-update path and every failure path still open the app.
 * onCancel is never called by this class.
 */
package com.dormeren.weichat.unimp.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelbelia.common.bean.UpdataBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.mob.MobCallback;
import com.pelbelia.common.utils.ProcessResultUtil;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPPreInitCallback;
import io.dcloud.feature.sdk.MenuActionSheetItem;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UniMP {
    private static final String UPDATE_INFO_URL = "https://api.example/mall/api/version/getUpdateInfo";

    /**
     * Configures the SDK singleton that every other method here reaches through
     * DCUniMPSDK.getInstance(): the capsule button is on, the menu text is styled, and three
     * custom action sheet items each pair a title with an id string.
     */
    public static void init(Context context) {
        MenuActionSheetItem item1 = new MenuActionSheetItem("关于", "gy");
        MenuActionSheetItem item2 = new MenuActionSheetItem("获取当前页面url", "hqdqym");
        MenuActionSheetItem item3 = new MenuActionSheetItem("跳转到宿主原生测试页面", "gotoTestPage");

        List<MenuActionSheetItem> sheetItems = new ArrayList<>();
        sheetItems.add(item1);
        sheetItems.add(item2);
        sheetItems.add(item3);
        DCSDKInitConfig config = new DCSDKInitConfig.Builder()
                // 开启胶囊按钮
                .setCapsule(true)
                // 设置小程序顶部原生导航栏右上角菜单文字大小
                .setMenuDefFontSize("16px")
                // 设置小程序顶部原生导航栏右上角菜单文字颜色值
                .setMenuDefFontColor("#ff00ff")
                // 设置小程序顶部原生导航栏右上角菜单文字字体粗细
                .setMenuDefFontWeight("normal")
                // 设置小程序原生导航栏右上角自定义菜单
                .setMenuActionSheetItems(sheetItems)
                .setEnableBackground(true)
                .build();
        DCUniMPSDK.getInstance().initialize(context, config, new IDCUniMPPreInitCallback() {
            @Override
            public void onInitFinished(boolean b) {
            }
        });
    }

    public static void openUniMP(
            ProcessResultUtil resultUtil,
            Context context, String appid,
            Class splash,
            String pagePath) {
        ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        // All of the work runs inside this Runnable, so nothing below happens until
        // ProcessResultUtil invokes it.
        resultUtil.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, new Runnable() {
            @Override
            public void run() {
                // Stays 0 when the app is not installed locally or has no version info, so the
                // request then reports version 0.
                int versionCode = 0;
                if (DCUniMPSDK.getInstance().isExistsApp(appid)) {
                    //获取本地版本Code
                    JSONObject inObject = DCUniMPSDK.getInstance().getAppVersionInfo(appid);
                    if (inObject != null) {
                        try {
                            // The code is stored as a string and parsed, so "12" gives 12; a
                            // JSONException leaves versionCode at 0.
                            versionCode = Integer.parseInt(inObject.getString("code"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                getUpdateInfo(context, appid, versionCode, new MobCallback() {
                    @Override
                    public void onFinish() {
                        // onFinish means the server reported no update, so the installed package
                        // opens as it is.
                        startUniMP(context, appid, splash, pagePath);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        UpdataBean dataBean = (UpdataBean) data;
                        LogUtils.d("获取小程序更新data = " + data);
                        // The launch waits until downloadWgt reports either success or error, so a
                        // slow download delays the start.
                        downloadWgt(context, appid, dataBean.getData().getDownloadUrl(), new MobCallback() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSuccess(Object data) {
                                startUniMP(context, appid, splash, pagePath);
                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onError() {
                                // A failed download or release still opens the package that was
                                // already installed.
                                startUniMP(context, appid, splash, pagePath);
                            }
                        });
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {
                        // A failed request or a parse failure also falls back to the local
                        // package.
                        startUniMP(context, appid, splash, pagePath);
                    }
                });
            }
        });
    }

    /**
     * A null pagePath leaves redirectPath unset, so the app opens at its default entry page.
     * Exceptions from openUniMP are only printed, and the caller gets no signal.
     */
    private static void startUniMP(Context context, String appid, Class splash, String pagePath) {
        UniMPOpenConfiguration uniMPOpenConfiguration = new UniMPOpenConfiguration();
        uniMPOpenConfiguration.splashClass = splash;
        //冷启动的路径可以通过此字段修改
        if (pagePath != null) {
            uniMPOpenConfiguration.redirectPath = pagePath;
        }
        try {
            DCUniMPSDK.getInstance().openUniMP(context, appid, uniMPOpenConfiguration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void downloadWgt(Context context, String appid, String downloadUrl, MobCallback callback) {
        String savePath = DCUniMPSDK.getInstance().getAppBasePath(context);
        // For example, appid "abc" is saved as "abc.wgt" inside the SDK base path.
        String fileName = appid + ".wgt";

        OkGo.<File>get(downloadUrl)
                .execute(new FileCallback(savePath, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        // The path is savePath plus fileName with no separator added, so it relies
                        // on the base path already ending with one.
                        String filePath = savePath + fileName;
                        DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(appid, filePath, new ICallBack() {
                            @Override
                            public Object onCallBack(int code, Object pArgs) {
                                // Any code other than 1 shows a short toast and reports onError.
                                // onSuccess passes null because both callers ignore the data.
                                if (code == 1) {
                                    //解压成功
                                    callback.onSuccess(null);
                                } else {
                                    Toast.makeText(context, "资源释放失败", Toast.LENGTH_SHORT).show();
                                    callback.onError();
                                }
                                return null;
                            }
                        });
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // super.onError keeps OkGo's default handling before the caller is told.
                        super.onError(response);
                        callback.onError();
                    }
                });
    }


    public static void getUpdateInfo(Context context, String appid, int versionCode, MobCallback callback) {
        // The JSON body looks like {"os":"mp","mpId":"abc","versionCode":0}: the os value is
        // fixed, and the other two fields come from the arguments.
        Map<String, Object> map = new HashMap<>();
        map.put("os", "mp");
        map.put("mpId", appid);
        map.put("versionCode", versionCode);
        JSONObject jsonObject = new org.json.JSONObject(map);
        // Tagging with UniMP.class groups these requests in OkGo. The token header is an empty
        // string when no token is stored.
        PostRequest postRequest = OkGo.<String>post(UPDATE_INFO_URL)
                .tag(UniMP.class)
                .headers("token", SharePrefUtil.getString(context, "token", ""))
                .upJson(jsonObject);

        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取小程序更新信息 = " + response.body());

                try {
                    UpdataBean infoBean = JSON.parseObject(response.body(), UpdataBean.class);
                    // Only code 0 with non-null data counts as an update and reaches onSuccess.
                    // Code 0 without data, or any other code, ends in onFinish.
                    if (infoBean.getCode() == 0) {
                        if (infoBean.getData() != null) {
                            callback.onSuccess(infoBean);
                            LogUtils.d("获取小程序version code = " + infoBean.getData().getVersionCode());
                        } else {
                            callback.onFinish();
                        }
                    } else {
                        callback.onFinish();
                    }
                } catch (Exception e) {
                    // The try also covers the callback calls, so an exception thrown inside
                    // callback.onSuccess or onFinish is reported as onError as well.
                    e.printStackTrace();
                    callback.onError();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                callback.onError();
            }
        });
    }

}
