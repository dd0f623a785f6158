/*
 * Loads the account's bound sign-in platforms when opened, shows whether Alipay is among them, and
 * lets one row toggle that binding. A click reads alipayBound: when true it asks for confirmation
 * and posts unbinding, otherwise it runs Alipay's authorization and posts the returned user id to
 * bindingLogged. Both requests go through post, which reloads the list after code 0, so the label
 * and the flag follow the server's answer.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.apkfuns.logutils.LogUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.alipay.ALiLoginUtils;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 账号绑定: whether the account is bound to Alipay, the one sign-in platform the app has. The
 * state comes from bindingList ({"code":0,"data":[{"loginPluginId":"alipayLoginPlugin"}]}); a
 * bound account can be unbound after a confirmation, an unbound one is bound through Alipay's
 * sign-in.
 */
public class BindingActivity extends BaseActivity {

    /**
     * Matched against each entry's loginPluginId in the list and sent as loginPluginId with every
     * bind or unbind request.
     */
    private static final String ALIPAY = "alipayLoginPlugin";

    private TextView tvAlipayState;
    /**
     * False until the list has loaded, so a click before then takes the bind path.
     */
    private boolean alipayBound;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
        TitleBar tbTitle = findViewById(R.id.tb_title);
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });
        tvAlipayState = findViewById(R.id.tv_alipay_state);
        findViewById(R.id.ll_alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alipayBound) {
                    MessageDialog.show(BindingActivity.this, "", "确定解除支付宝绑定?", "确定", "取消")
                            .setOkButton(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    // post adds loginPluginId to this empty map, so the body
                                    // carries only the platform.
                                    post("unbinding", new HashMap<String, Object>());
                                    return false;
                                }
                            });
                } else {
                    ALiLoginUtils aLiLoginUtils = new ALiLoginUtils(BindingActivity.this);
                    // The listener is set before authV2 starts the authorization; the user id it
                    // reports is sent as uniqueId.
                    aLiLoginUtils.setAuthAlipayListener(new ALiLoginUtils.AuthAlipayListener() {
                        @Override
                        public void authAlipayResult(String userId) {
                            Map<String, Object> params = new HashMap<>();
                            params.put("uniqueId", userId);
                            post("bindingLogged", params);
                        }
                    });
                    aLiLoginUtils.authV2();
                }
            }
        });
        getBindingList();
    }

    //查询已绑定的平台
    public void getBindingList() {
        // Tagged with the activity and authorized by the stored token, which is empty when none is
        // saved.
        OkGo.<String>post("https://api.mall.example/mall/api/socialUser/bindingList")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("已绑定平台 = " + response.body());
                        try {
                            // A null or non-JSON body fails here or on the next line and ends in
                            // the catch, leaving the label as it was.
                            com.alibaba.fastjson.JSONObject json = JSON.parseObject(response.body());
                            if (json.getIntValue("code") == 0) {
                                JSONArray data = json.getJSONArray("data");
                                // Reset before the scan so an unbind the server accepted shows as
                                // unbound; e.g. data
                                // [{"loginPluginId":"x"},{"loginPluginId":"alipayLoginPlugin"}]
                                // sets it true, and a missing or empty data leaves it false.
                                alipayBound = false;
                                for (int i = 0; data != null && i < data.size(); i++) {
                                    if (ALIPAY.equals(data.getJSONObject(i).getString("loginPluginId"))) {
                                        alipayBound = true;
                                    }
                                }
                                tvAlipayState.setText(alipayBound ? "已绑定" : "未绑定");
                            } else if (json.getIntValue("code") == 235) {
                                CommonUtils.saveUserInfo(BindingActivity.this);
                                gotoActivity(LoginActivity2.class, true);
                            } else {
                                // Any other code shows the server's msg and keeps the current
                                // label.
                                ToastUtil.showToast(json.getString("msg"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** Binds (bindingLogged) or unbinds (unbinding) Alipay, then reloads the state. */
    private void post(String action, Map<String, Object> params) {
        // Added to the caller's map in place, so both actions send the platform id.
        params.put("loginPluginId", ALIPAY);
        OkGo.<String>post("https://api.mall.example/mall/api/socialUser/" + action)
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d(action + " = " + response.body());
                        try {
                            com.alibaba.fastjson.JSONObject json = JSON.parseObject(response.body());
                            // msg is shown whatever the code; only code 0 triggers the reload that
                            // updates alipayBound and the label.
                            ToastUtil.showToast(json.getString("msg"));
                            if (json.getIntValue("code") == 0) {
                                getBindingList();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
