/*
 * Collects a phone number and password, checks them and the terms box, and posts them as JSON
 * through OkGo while a wait dialog shows. On success it saves the user's fields through
 * SharePrefUtil, including phoneNumber, which GuideActivity's login reads, and then calls
 * AppManager.finishActivityList. A failure code or parse error dismisses the dialog with a toast,
 * and a network error dismisses it too. The screen also clears the password and links to password
 * recovery, registration and the user agreement.
 */
package com.dormeren.weichat.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.LogonBean;
import com.dormeren.weichat.ui.activity.my.WebJudouViewActivity;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.tb_currency_set_title)
    TitleBar tbCurrencySetTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_topassword)
    TextView tvTopassword;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_agree_on)
    TextView tvAgreeOn;
    @BindView(R.id.chk_userTerms)
    CheckBox chkUserTerms;
    @BindView(R.id.setup_xieyi)
    LinearLayout setupXieyi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_live);
        ButterKnife.bind(this);
        initView();

        // Adds this activity to AppManager's list, the same list that finishActivityList acts on
        // after login, on back press and from the title bar.
        AppManager.addActivityList(LoginActivity.this);

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)    //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
                .navigationBarColor(R.color.white) //底部导航栏颜色
                .navigationBarDarkIcon(true) //如果导航栏底部是亮色的，设置为true才能让导航栏上某些图标染成黑色
                .init();
    }

    public void initView() {
        //顶部标题
        tbCurrencySetTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                AppManager.finishActivityList();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {

            }
        });
        //密码
        ivClearPassword.setVisibility(View.GONE);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear-password icon starts hidden and shows only while the password field
                // holds text.
                if (charSequence.toString().length() > 0) {
                    ivClearPassword.setVisibility(View.VISIBLE);
                } else {
                    ivClearPassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        tbCurrencySetTitle.setOnTitleBarListener(new OnTitleBarListener() {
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

    public void login() {
        WaitDialog.show(this, "正在登录...");
        Map<String, Object> paramsMap = new HashMap<>();
        // Both fields are trimmed before sending, and timeStamp is the current time in
        // milliseconds.
        paramsMap.put("mobile", etName.getText().toString().trim());
        paramsMap.put("password", etPassword.getText().toString().trim());
        paramsMap.put("timeStamp", System.currentTimeMillis());
        //把参数转换成json对象
        JSONObject jsonObject = new JSONObject(paramsMap);
        // Tagging the request with this activity lets OkGo find and cancel it by that tag.
        OkGo.<String>post("https://service.example/mall/api/login/login")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            // An exception thrown while parsing the body or reading the result
                            // lands in the catch block, which shows the network-error toast.
                            LogonBean requestBean = JSON.parseObject(response.body(), LogonBean.class);
                            if (requestBean.getCode() == 0) {
                                // The user fields are saved before finishActivityList, so they are
                                // already stored when this screen closes.
                                SharePrefUtil.saveString(LoginActivity.this, "userId", requestBean.getUser().getUserId());
                                SharePrefUtil.saveString(LoginActivity.this, "phoneNumber", requestBean.getUser().getMobile());
                                SharePrefUtil.saveString(LoginActivity.this, "token", requestBean.getToken());
                                SharePrefUtil.saveString(LoginActivity.this, "avator", requestBean.getUser().getAvatarImg());
                                SharePrefUtil.saveString(LoginActivity.this, "userNickname", requestBean.getUser().getUsername());
                                SharePrefUtil.saveString(LoginActivity.this, "birthday", requestBean.getUser().getBirthday());
                                SharePrefUtil.saveString(LoginActivity.this, "sex", requestBean.getUser().getSex());
                                SharePrefUtil.saveString(LoginActivity.this, "status", requestBean.getUser().getStatus());
                                // Every branch, including onError, dismisses the wait dialog shown
                                // at the start of login.
                                WaitDialog.dismiss();
                                AppManager.finishActivityList();
                            } else {
                                WaitDialog.dismiss();
                                ToastUtil.showToast(requestBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            WaitDialog.dismiss();
                            ToastUtil.showToast("网络异常,请稍后再试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onBackPressedSupport() {
        // Back finishes every activity in AppManager's list before the normal back handling runs.
        AppManager.finishActivityList();
        super.onBackPressedSupport();
    }

    @OnClick({R.id.iv_clear_password, R.id.tv_topassword, R.id.bt_login, R.id.tv_register, R.id.tv_agree_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_password:
                etPassword.setText("");
                break;
            case R.id.tv_topassword:
                gotoActivity(ForgetPasswordActivity.class);
                break;
            case R.id.bt_login:
                // The login checks run in order, and the first one that fails shows its toast and
                // sends nothing. For example, a filled account with an empty password shows the
                // password prompt even when the terms box is unchecked.
                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showToast("请输入账号");
                    return;
                } else if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtil.showToast("请输入密码");
                    return;
                } else if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《示例用户协议》");
                    return;
                } else {
                    login();
                }
                break;
            case R.id.tv_register:
                gotoActivity(RegisterAndBindingActivity.class);
                break;
            case R.id.tv_agree_on:
                WebJudouViewActivity.forward(LoginActivity.this, "https://service.example/mall/resources/app/agreement.html");
                break;
        }
    }
}
