/*
 * Drives the login screen: a phone/password form and an Alipay button each post JSON to a mall
 * API, and a reply with code 0 stores the returned user fields and tokens under fixed
 * SharePrefUtil keys. Both paths then call getConfigOnlyLogin. It goes on only once the TXLiveBase
 * SDK is initialised and the common config loads. checkUidAndToken then either opens MainActivity,
 * when a uid and token are already in SpUtil, or logs in to the live service with the stored phone
 * number. That second login records uid and token in CommonAppConfig, fetches base info, and opens
 * RecommendActivity for a first registration or MainActivity otherwise. The terms checkbox must be
 * ticked before any login or the forgot-password link, and the background image scrolls while the
 * screen is shown.
 */
package com.dormeren.weichat.ui.activity.login;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.live.TXLiveBase;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.alipay.ALiLoginUtils;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.LogonBean;
import com.dormeren.weichat.bean.pluginlogin.PluginLoginBean;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.ui.activity.my.WebJudouViewActivity;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.custom.RatioImageView;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.SpUtil;
import com.dormeren.weichat.MainActivity;
import com.pelbelia.main.activity.RecommendActivity;
import com.pelbelia.main.http.MainHttpUtil;

import io.dcloud.nineoldandroids.animation.ObjectAnimator;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * 登录
 */
public class LoginActivity2 extends BaseActivity {
    @BindView(R.id.tb_currency_set_title)
    TitleBar tbCurrencySetTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv1)
    TextView tv_register;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.bg)
    RatioImageView mBg;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.chk_userTerms)
    CheckBox chkUserTerms;
    @BindView(R.id.tv_agree_on)
    TextView tvAgreeOn;
    @BindView(R.id.setup_xieyi)
    LinearLayout setupXieyi;

    /**
     * Background scroll animator; created only when the image is taller than the root, and
     * cancelled and cleared in onDestroy.
     */
    private ObjectAnimator mAnimator;

    private String openId = "";

    /**
     * Passed with the third-party id to RegisterAndBindingActivity when the server reports that
     * the account is not bound yet.
     */
    private String nickName;
    private String iconUrl;

    private String mLoginType = "phone";
    /**
     * Id returned by Alipay authorisation; it is sent as uniqueId to the binding screen in the
     * NOT_BINDING case.
     */
    private String userIdThird;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login2);
        ButterKnife.bind(this);
        // initView runs before the login check, so the listeners are in place even if the screen
        // finishes right away.
        initView();

        // Added to AppManager's list, which the back press and the first title-bar listener clear
        // through finishActivityList.
        AppManager.addActivityList(this);
        // A user who is already logged in leaves this screen at once; otherwise
        // CommonUtils.saveUserInfo is called with this activity.
        if (ConstConfig.getInstance().checkIsLogin()) {
            finish();
        } else {
            CommonUtils.saveUserInfo(this);
        }
        // Underlines the agreement link text and smooths its edges.
        tvAgreeOn.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
        tvAgreeOn.getPaint().setAntiAlias(true);


        // 背景图比根布局高时，上下往返滚动
        mBg.post(new Runnable() {
            @Override
            public void run() {
                // post defers the measurement until after layout so both heights are real; the
                // null checks cover views cleared before the task runs.
                if (mBg != null && mRoot != null) {
                    // Example: a 1200px image in a 1000px root gives offset 200, so the image
                    // slides from 0 to -200 and back, 3 seconds each way, without end. An offset
                    // of 0 or less leaves the image still and mAnimator null.
                    int offset = mBg.getHeight() - mRoot.getHeight();
                    if (offset > 0) {
                        mAnimator = ObjectAnimator.ofFloat(mBg, "translationY", 0, -offset);
                        mAnimator.setInterpolator(new LinearInterpolator());
                        mAnimator.setDuration(3000);
                        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
                        mAnimator.start();
                    }
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text plus a transparent navigation bar with dark icons for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.transparent)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Sets the title-bar actions and ties the clear icon's visibility to whether the password
     * field holds text.
     */
    public void initView() {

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
                gotoActivity(RegisterActivityV2.class);
            }
        });

        // Starts hidden because the password field begins empty; the watcher below shows or hides
        // it on every edit.
        ivClearPassword.setVisibility(View.GONE);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any character, even a space, shows the icon; only an empty field hides it.
                if (s.toString().length() > 0) {
                    ivClearPassword.setVisibility(View.VISIBLE);
                } else {
                    ivClearPassword.setVisibility(View.GONE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Setting a listener again replaces the one above, so the left button finishes only this
        // activity and the right one opens registration.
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
                gotoActivity(RegisterActivityV2.class);
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the endless scroll so the animator stops driving the image after the screen is
        // gone.
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    /**
     * Posts mobile, trimmed password and a millisecond timestamp as JSON. The wait dialog shown
     * here is dismissed in every outcome: success, a non-zero code, a parse failure or a network
     * error.
     */
    public void login() {
        WaitDialog.show(this, "正在登录...");

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", etName.getText().toString().trim());
        map.put("password", etPassword.getText().toString().trim());
        map.put("timeStamp", System.currentTimeMillis());
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.mall.example/mall/api/login/login")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取用户信息");
                        try {
                            LogonBean logonBean = JSON.parseObject(response.body(), LogonBean.class);
                            // Code 0 means success. The user fields and both tokens are saved
                            // before the post-login chain starts, including phoneNumber, which
                            // loginLive later reads.
                            if (logonBean.getCode() == 0) {
                                SharePrefUtil.saveString(LoginActivity2.this, "userId", logonBean.getUser().getUserId());
                                SharePrefUtil.saveString(LoginActivity2.this, "phoneNumber", logonBean.getUser().getMobile());
                                SharePrefUtil.saveString(LoginActivity2.this, "token", logonBean.getToken());
                                SharePrefUtil.saveString(LoginActivity2.this, "avator", logonBean.getUser().getAvatarImg());
                                SharePrefUtil.saveString(LoginActivity2.this, "userNickname", logonBean.getUser().getUsername());
                                SharePrefUtil.saveString(LoginActivity2.this, "birthday", logonBean.getUser().getBirthday());
                                SharePrefUtil.saveString(LoginActivity2.this, "sex", logonBean.getUser().getSex());
                                SharePrefUtil.saveString(LoginActivity2.this, "status", logonBean.getUser().getStatus());
                                SharePrefUtil.saveString(LoginActivity2.this, "rongToken", logonBean.getRongToken());

                                // The dialog closes right after the config request is sent, not
                                // when the chain ends.
                                getConfigOnlyLogin();
                                WaitDialog.dismiss();
                            } else {
                                WaitDialog.dismiss();
                                // A non-zero code shows the server's own message as the toast.
                                ToastUtil.showToast(logonBean.getMsg());
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            WaitDialog.dismiss();
                            ToastUtil.showToast("网络异常,请稍后再试11");
                        }


                    }

                    // Closes the dialog before OkGo's default error handling.
                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();

                        super.onError(response);
                    }
                });
    }

    /**
     * One handler for every bound click. Apart from registration, the agreement page and the clear
     * icon, each action first requires the terms checkbox.
     */
    @OnClick({R.id.iv_clear_password, R.id.iv_wechat, R.id.tv_agree_on, R.id.iv_qq, R.id.iv_alipay, R.id.tv1, R.id.tv_topassword, R.id.bt_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1://账号注册
                gotoActivity(RegisterActivityV2.class);
                break;
            case R.id.tv_topassword://忘记密码
                if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《星橙用户协议》");
                    return;
                }
                gotoActivity(ForgetPasswordActivity.class);
                break;
            case R.id.tv_agree_on://用户协议
                WebJudouViewActivity.forward(this, "https://api.mall.example/mall/resources/app/agreement.html");
                break;
            case R.id.iv_clear_password:
                // Clearing the text makes the watcher hide this icon again.
                etPassword.setText("");
                break;
            // When authorisation reports an Alipay id, it is kept in userIdThird and used as
            // uniqueId for the plugin login, with an empty openId.
            case R.id.iv_alipay://支付宝登录
                if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《星橙用户协议》");
                    return;
                }
                ALiLoginUtils iLoginUtils = new ALiLoginUtils(LoginActivity2.this);
                iLoginUtils.authV2();
                iLoginUtils.setAuthAlipayListener(new ALiLoginUtils.AuthAlipayListener() {
                    @Override
                    public void authAlipayResult(String aliPayId) {
                        userIdThird = aliPayId;
                        pluginLoginApp("alipayLoginPlugin", aliPayId, "");
                    }
                });
                break;
            case R.id.iv_qq://QQ
                if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《星橙用户协议》");
                    return;
                }
                break;
            case R.id.iv_wechat://微信
                if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《星橙用户协议》");
                    return;
                }

                break;
            // Checks run in order: account, then password, then terms. The first one that fails
            // shows its toast and stops. Whitespace-only input counts as empty because of trim.
            case R.id.bt_login://登录
                if (StringUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showToast("请输入账号");
                    return;
                } else if (StringUtils.isEmpty(etPassword.getText().toString().trim())) {
                    ToastUtil.showToast("请输入密码");
                    return;
                } else if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《星橙用户协议》");
                    return;
                }

                login();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        AppManager.finishActivityList();
        super.onBackPressedSupport();
    }

    //第三方登录
    public void pluginLoginApp(String loginPluginId, String uniqueId, String openId) {
        WaitDialog.show(this, "正在登录...");

        Map<String, Object> map = new HashMap<>();
        map.put("loginPluginId", loginPluginId);
        map.put("uniqueId", uniqueId);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.mall.example/mall/api/socialUser/pluginLogin")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        PluginLoginBean pluginLoginBean = JSON.parseObject(response.body(), PluginLoginBean.class);
                        // Code 0 branches on pluginStatus. BINDING_SUCCESS saves the same keys as
                        // the password login and continues the same chain. NOT_BINDING opens the
                        // binding screen. Any other status only closes the dialog.
                        if (pluginLoginBean.getCode() == 0) {
                            WaitDialog.dismiss();
                            if (pluginLoginBean.getPluginStatus().equals("BINDING_SUCCESS")) {
                                SharePrefUtil.saveString(LoginActivity2.this, "userId", pluginLoginBean.getUser().getUserId());
                                SharePrefUtil.saveString(LoginActivity2.this, "phoneNumber", pluginLoginBean.getUser().getMobile());
                                SharePrefUtil.saveString(LoginActivity2.this, "token", pluginLoginBean.getToken());
                                SharePrefUtil.saveString(LoginActivity2.this, "avator", pluginLoginBean.getUser().getAvatarImg());
                                SharePrefUtil.saveString(LoginActivity2.this, "userNickname", pluginLoginBean.getUser().getUsername());
                                SharePrefUtil.saveString(LoginActivity2.this, "birthday", pluginLoginBean.getUser().getBirthday());
                                SharePrefUtil.saveString(LoginActivity2.this, "sex", pluginLoginBean.getUser().getSex());
                                SharePrefUtil.saveString(LoginActivity2.this, "status", pluginLoginBean.getUser().getStatus());
                                SharePrefUtil.saveString(LoginActivity2.this, "rongToken", pluginLoginBean.getRongToken());

                                WaitDialog.dismiss();
                                getConfigOnlyLogin();
                            } else if (pluginLoginBean.getPluginStatus().equals("NOT_BINDING")) {
                                // On the Alipay path userIdThird holds the same id that was passed
                                // in as uniqueId.
                                Bundle bundle = new Bundle();
                                bundle.putString("loginPluginId", loginPluginId);
                                bundle.putString("uniqueId", userIdThird);
                                bundle.putString("openId", openId);
                                bundle.putString("nickName", nickName);
                                bundle.putString("userAvatar", iconUrl);
                                gotoActivity(RegisterAndBindingActivity.class, bundle, false);
                            }
                        } else {
                            WaitDialog.dismiss();
                            ToastUtil.showToast(pluginLoginBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        WaitDialog.dismiss();
                        super.onError(response);
                    }
                });
    }

    /**
     * Continues only when the live SDK is initialised; otherwise it returns and the user stays
     * here with the mall session already saved. A null config also stops the chain.
     */
    private void getConfigOnlyLogin() {
        TXLiveBase txLiveBase = TXLiveBase.getInstance();
        if (!txLiveBase.isInited()) {
            return;
        }
        CommonHttpUtil.getConfig(new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean configBean) {
                if (configBean != null) {
                    checkUidAndToken();
                }
            }
        });
    }

    /**
     * Reads the live-service uid and token from SpUtil. If either is empty, it logs in to the live
     * service; if both exist, it opens MainActivity and closes this screen.
     */
    private void checkUidAndToken() {
        String[] strings = SpUtil.getInstance().getMultiStringValue("uid", "token");
        String uid = strings[0];
        String token = strings[1];
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            loginLive();
        } else {
            MainActivity.forward(LoginActivity2.this, false);
            finish();
        }
    }

    /**
     * Logs in to the live service with the phone number saved by the mall login, or an empty
     * string if none was saved. Only the success callback is handled here.
     */
    private void loginLive() {
        MainHttpUtil.login(SharePrefUtil.getString(LoginActivity2.this, "phoneNumber", ""), "YOUR_LIVE_PASSWORD", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                onLoginSuccess(code, msg, info);
            }
        });
    }

    private void onLoginSuccess(int code, String msg, String[] info) {
        // Needs code 0 and at least one info entry, whose first element is JSON with id, token and
        // isreg. Example: {"id":"7","token":"t","isreg":1} opens RecommendActivity; any other
        // isreg opens MainActivity. Otherwise nothing happens.
        if (code == 0 && info.length > 0) {
            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
            String uid = obj.getString("id");
            String token = obj.getString("token");
            boolean isFirstLogin = obj.getIntValue("isreg") == 1;
            // The uid and token are stored before the base-info request, which runs with them.
            CommonAppConfig.getInstance().setLoginInfo(uid, token, true);
            boolean mFirstLogin = isFirstLogin;
            MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
                @Override
                public void callback(UserBean bean) {
                    // The returned bean is not used; the callback only picks the next screen once
                    // the request completes, then closes this one.
                    if (mFirstLogin) {
                        RecommendActivity.forward(LoginActivity2.this, true);
                    } else {
                        MainActivity.forward(LoginActivity2.this, false);
                    }
                    finish();
                }
            });
        }
    }

    private void loginIM(String hush) {
        finish();
    }
}
