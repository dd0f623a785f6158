/*
 * Lets a user who signed in with an SMS code choose a password. The confirm button checks that the
 * two trimmed entries are non-empty and equal, then setPassword posts them with that login's code
 * and mobile under the stored token. A wait dialog covers the request and is dismissed on both
 * success and error. The reply's code decides the exit: 0 closes every activity registered with
 * AppManager, 235 goes to LoginActivity2, and any other code shows the server's message.
 */
package com.dormeren.weichat.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 设置密码: after an SMS-code login of an account without a password. The extras code and mobile
 * are those of that login; the session token it stored goes in the header.
 */
public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    /**
     * From the "code" extra and sent back unchanged with the new password; null if the extra was
     * absent.
     */
    private String code;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);
        // Closed together with the login screens once the password is set.
        AppManager.addActivityList(this);

        // Read once here; setPassword relies on these fields, so they are set before the button
        // can be pressed.
        code = getIntent().getStringExtra("code");
        mobile = getIntent().getStringExtra("mobile");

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
    }

    @OnClick({R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_sure:
                // Both entries are trimmed before comparing, so "abc1 " and "abc1" count as equal
                // and the trimmed value is what gets sent; a password of only spaces counts as
                // empty.
                String password = etPassword.getText().toString().trim();
                if (TextUtil.isEmpty(password)) {
                    ToastUtil.showToast("请输入密码");
                } else if (!password.equals(etPasswordAgain.getText().toString().trim())) {
                    ToastUtil.showToast("两次输入的密码不一致，请重新输入");
                } else {
                    setPassword(password);
                }
                break;
        }
    }

    //设置密码
    public void setPassword(String password) {
        WaitDialog.show(this, "正在设置密码...");
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params.put("mobile", mobile);
        params.put("password", password);
        // Current time in milliseconds, sent with the request body.
        params.put("timeStamp", System.currentTimeMillis());
        // The map becomes an org.json JSONObject, which upJson sends as the JSON request body.
        JSONObject jsonObject = new JSONObject(params);
        // Tagged with this activity so OkGo requests can be cancelled by that tag.
        OkGo.<String>post("https://api.mall.example/mall/api/userinfo/settingPW/v2").tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        LogUtils.d("设置密码 = " + response.body());
                        try {
                            // A body that is not JSON makes parseObject throw, and the catch then
                            // shows the generic network message.
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                ToastUtil.showToast(baseBean.getMsg());
                                // Signed in already: leave the whole login flow.
                                AppManager.finishActivityList();
                            } else if (baseBean.getCode() == 235) {
                                CommonUtils.saveUserInfo(SetPasswordActivity.this);
                                gotoActivity(LoginActivity2.class, true);
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("网络异常请稍后再试...");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dismissed here as well, so a failed request does not leave the dialog
                        // covering the screen.
                        WaitDialog.dismiss();
                        ToastUtil.showToast("网络异常请稍后再试...");
                    }
                });
    }
}
