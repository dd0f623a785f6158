/*
 * Runs a sign-in screen that takes a phone number and an SMS code, with an Alipay authorization as
 * an alternative. Requesting a code stores a timestamp in timeStamp. login sends whichever value
 * the last request stored, or zero if no code was requested. A successful server login writes the
 * profile and tokens to shared preferences, then opens password setup or goes through
 * getConfigOnlyLogin, checkUidAndToken, loginLive and onLoginSuccess to sign into the live module
 * and open the main or recommendation screen. Each code request starts a countdown on the
 * send-code label, and onDestroy stops it.
 */
package com.dormeren.weichat.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.live.TXLiveBase;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.alipay.ALiLoginUtils;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.LogonBean;
import com.dormeren.weichat.bean.pluginlogin.PluginLoginBean;
import com.dormeren.weichat.ui.activity.my.WebJudouViewActivity;
import com.dormeren.weichat.util.CountDownUtil;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.SpUtil;
import com.dormeren.weichat.MainActivity;
import com.pelbelia.main.activity.RecommendActivity;
import com.pelbelia.main.http.MainHttpUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivityV2 extends BaseActivity {
    @BindView(R.id.tb_currency_set_title)
    TitleBar tbCurrencySetTitle;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.tv_agree_on)
    TextView tvAgreeOn;
    @BindView(R.id.chk_userTerms)
    CheckBox chkUserTerms;
    @BindView(R.id.bt_login)
    Button btLogin;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.setup_xieyi)
    LinearLayout setupXieyi;

    /**
     * Milliseconds taken at the last tap on the send-code label, and zero until that tap. The same
     * value goes out with both the code request and the login request.
     */
    private long timeStamp;
    /** The code countdown this screen started; only that one is stopped when the screen goes. */
    private CountDownUtil.TimerListener codeCountdown;
    /**
     * Auth code from the last Alipay authorization. It is forwarded as uniqueId when the plugin
     * account is not yet bound.
     */
    private String userIdThird;
    private String nickName;
    private String iconUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login2);
        // Binding has to follow setContentView, because ButterKnife finds the views in the layout
        // just set, and initView uses those fields immediately.
        ButterKnife.bind(this);
        // Registers this screen in AppManager's list, so that a bound plugin login can close it
        // together with the other listed screens through finishActivityList.
        AppManager.addActivityList(this);
        initView();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).
                statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    public void initView() {
        // The clear button starts hidden. The watcher shows it only while the phone field holds
        // text: typing one digit shows it, and deleting that digit hides it again.
        ivClearPassword.setVisibility(View.GONE);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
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
                // The right title action switches to the LoginActivity2 screen.
                gotoActivity(LoginActivity2.class,true);
            }
        });
    }

    /**
     * Requests an SMS code for the trimmed phone number and includes the caller's timestamp, so
     * that login can later send the same value. A server code of 0 starts a countdown of total 60
     * with interval 1 on tvCode. Any other code shows the server's message. The wait dialog is
     * closed on every path.
     */
    public void sendCode(long timeStamp) {
        WaitDialog.show(this, "正发送验证码...");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", etName.getText().toString().trim());
        params.put("timeStamp", timeStamp);
        // Building the body from the map keeps timeStamp as a JSON number rather than a string.
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.mall.example/api/login/sendCode").tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        LogUtils.d("发送验证码 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                ToastUtil.showToast("验证码发送成功");
                                // The listener is also stored in codeCountdown, so onDestroy can
                                // stop this particular countdown.
                                CountDownUtil.countTextView(60, 1, codeCountdown = new CountDownUtil.TimerListener() {
                                    @Override
                                    public void onCreate() {

                                    }

                                    // onStart shows the remaining total followed by " S" and makes
                                    // the label unclickable, so a second request cannot start
                                    // during the countdown. onEnd restores the label text and
                                    // makes it clickable again.
                                    @Override
                                    public void onStart(int total, int interval) {
                                        if (tvCode != null) {
                                            tvCode.setText(total + " S");
                                            tvCode.setClickable(false);
                                        }
                                    }

                                    @Override
                                    public void onEnd() {
                                        CountDownUtil.stop();
                                        if (tvCode != null) {
                                            tvCode.setText("发送验证码");
                                            tvCode.setClickable(true);
                                        }

                                    }
                                });
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Reached when fastjson cannot parse the body, or when parsing yields
                            // null and getCode then throws. The user sees the same toast as for a
                            // network error.
                            WaitDialog.dismiss();
                            ToastUtil.showToast("网络异常请稍后再试...");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                        ToastUtil.showToast("网络异常请稍后再试...");
                    }
                });
    }

    /**
     * One handler for every listed id, dispatched on the view id. The login button checks the
     * phone number, then the code, then the terms box, and shows only the first failing prompt.
     * For example, with a number typed but no code entered, it asks for the code even if the terms
     * box is unchecked. The Alipay branch also requires the terms box first.
     */
    @OnClick({R.id.iv_clear_password, R.id.bt_login, R.id.tv_code, R.id.tv_agree_on, R.id.iv_alipay, R.id.iv_wechat, R.id.iv_qq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_password:
                etName.setText("");
                break;
            case R.id.bt_login:
                if (TextUtil.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                } else if (TextUtil.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showToast("请输入验证码");
                } else if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《剧豆用户协议》");
                } else {
                    login(timeStamp);
                }
                break;
            case R.id.tv_code:
                if (TextUtil.isEmpty(etName.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                } else {
                    // The timestamp is taken at tap time and stored before the request is sent, so
                    // the later login reuses exactly the value this request carried.
                    timeStamp = System.currentTimeMillis();
                    sendCode(timeStamp);
                }
                break;
            case R.id.tv_agree_on:
                WebJudouViewActivity.forward(this, "https://api.mall.example/resources/app/agreement.html");
                break;
            case R.id.iv_alipay:
                if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《剧豆用户协议》");
                } else {
                    ALiLoginUtils aLiLoginUtils = new ALiLoginUtils(this);
                    aLiLoginUtils.authV2();
                    // When authorization completes, the returned code is kept in userIdThird and
                    // used as the uniqueId for a plugin login under the alipayLoginPlugin id.
                    aLiLoginUtils.setAuthAlipayListener(new ALiLoginUtils.AuthAlipayListener() {
                        @Override
                        public void authAlipayResult(String authCode) {
                            userIdThird = authCode;
                            pluginLoginApp("alipayLoginPlugin", authCode);

                        }
                    });
                }
                break;
            case R.id.iv_wechat:
                if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《剧豆用户协议》");
                }
                break;
            case R.id.iv_qq:
                if (!chkUserTerms.isChecked()) {
                    ToastUtil.showToast("请阅读并勾选同意《剧豆用户协议》");
                }
                break;
        }
    }

    /**
     * Signs in through a third-party plugin id and the unique id it returned. A status of
     * BINDING_SUCCESS saves the same preference keys as login and closes every screen in
     * AppManager's list. NOT_BINDING opens RegisterAndBindingActivity with the data needed to
     * bind. With code 0 and any other status, the only effect is that the dialog closes. A nonzero
     * code shows the server's message.
     */
    public void pluginLoginApp(String loginPluginId, String uniqueId) {
        WaitDialog.show(this, "正在登录...");
        Map<String, Object> params = new HashMap<>();
        params.put("loginPluginId", loginPluginId);
        params.put("uniqueId", uniqueId);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.mall.example/api/socialUser/pluginLogin").tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        PluginLoginBean pluginLoginBean = JSON.parseObject(response.body(), PluginLoginBean.class);
                        if (pluginLoginBean.getCode() == 0) {
                            if (pluginLoginBean.getPluginStatus().equals("BINDING_SUCCESS")) {
                                SharePrefUtil.saveString(RegisterActivityV2.this, "userId", pluginLoginBean.getUser().getUserId());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "phoneNumber", pluginLoginBean.getUser().getMobile());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "token", pluginLoginBean.getToken());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "avator", pluginLoginBean.getUser().getAvatarImg());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "userNickname", pluginLoginBean.getUser().getUsername());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "birthday", pluginLoginBean.getUser().getBirthday());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "sex", pluginLoginBean.getUser().getSex());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "status", pluginLoginBean.getUser().getStatus());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "rongToken", pluginLoginBean.getRongToken());
                                WaitDialog.dismiss();
                                AppManager.finishActivityList();
                            } else if (pluginLoginBean.getPluginStatus().equals("NOT_BINDING")) {
                                Bundle bundle = new Bundle();
                                bundle.putString("loginPluginId", loginPluginId);
                                // The bundle takes uniqueId from userIdThird rather than from the
                                // parameter. On the Alipay path both hold the same auth code.
                                bundle.putString("uniqueId", userIdThird);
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
                        super.onError(response);
                        WaitDialog.dismiss();
                        ToastUtil.showToast("网络异常请稍后再试...");
                    }
                });
    }


    /**
     * Posts the phone number, the code and the timestamp from the last code request, without a
     * wait dialog. On code 0 it stores the user fields and tokens under fixed preference keys.
     * Accounts flagged by isIsSettingPW then go to SetPasswordActivity with the code and number,
     * and all others continue into the live-module sign-in chain. A nonzero code shows the
     * server's message.
     */
    public void login(long timeStamp) {
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", etName.getText().toString().trim());
        params.put("code", etCode.getText().toString().trim());
        params.put("timeStamp", timeStamp);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.mall.example/api/login/login").tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取用户信息 = " + response.code());
                        try {
                            // A body that cannot be parsed, or that parses to null, throws inside
                            // this try block and ends in the generic network toast.
                            LogonBean logonBean = JSON.parseObject(response.body(), LogonBean.class);
                            if (logonBean.getCode() == 0) {
                                SharePrefUtil.saveString(RegisterActivityV2.this, "userId", logonBean.getUser().getUserId());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "phoneNumber", logonBean.getUser().getMobile());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "token", logonBean.getToken());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "avator", logonBean.getUser().getAvatarImg());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "userNickname", logonBean.getUser().getUsername());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "birthday", logonBean.getUser().getBirthday());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "birthday", logonBean.getUser().getBirthday());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "sex", logonBean.getUser().getSex());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "status", logonBean.getUser().getStatus());
                                SharePrefUtil.saveString(RegisterActivityV2.this, "rongToken", logonBean.getRongToken());
                                if (logonBean.isIsSettingPW()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("code", etCode.getText().toString().trim());
                                    bundle.putString("mobile", etName.getText().toString().trim());
                                    gotoActivity(SetPasswordActivity.class, bundle, false);
                                } else {
                                    getConfigOnlyLogin();

                                }

                            } else {
                                ToastUtil.showToast(logonBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("网络异常请稍后再试...");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast("网络异常请稍后再试...");
                    }
                });
    }

    /**
     * Returns without any message when the live SDK is not initialised, which leaves the user on
     * this screen. Otherwise it fetches the shared config and continues only if a non-null config
     * comes back.
     */
    private void getConfigOnlyLogin() {
        if (!TXLiveBase.getInstance().isInited()) {
            return;
        }
        CommonHttpUtil.getConfig(new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean returnBean) {
                if (returnBean != null) {
                    checkUidAndToken();
                }
            }
        });
    }

    private void checkUidAndToken() {
        // Both values are read in one call. Index 0 is uid and index 1 is token, in the same order
        // as the arguments.
        String[] keys = SpUtil.getInstance().getMultiStringValue("uid", "token");
        String uid = keys[0];
        String token = keys[1];
        // If either value is empty, no live session is stored and a fresh live login runs. If both
        // are present, the user goes straight to MainActivity and this screen closes.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            loginLive();
        } else {
            MainActivity.forward(RegisterActivityV2.this, false);
            finish();
        }
    }

    // Logs into the live module with the stored phone number and a shared password.
    private void loginLive() {
        // The phone number comes from the preference that login wrote from the server's user
        // record, not from the input field.
        String phoneNumber = SharePrefUtil.getString(this, "phoneNumber", "");
        String pass = "YOUR_LIVE_PASSWORD";
        MainHttpUtil.login(phoneNumber, pass, new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                onLoginSuccess(code, msg, info);
            }
        });
    }

    /**
     * Acts only when code is 0 and info has at least one entry. info[0] is parsed as JSON holding
     * id, token and isreg, and isreg equal to 1 marks a first login. The login info is stored
     * first, then the base user info is requested. When that answers, an isreg of 1 opens
     * RecommendActivity, any other value opens MainActivity, and this screen finishes. A failed
     * code or an empty info array leaves the screen open.
     */
    private void onLoginSuccess(int code, String msg, String[] info) {
        if (code == 0 && info.length > 0) {
            com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
            String uid = obj.getString("id");
            String token = obj.getString("token");
            boolean isFirstLogin = obj.getIntValue("isreg") == 1;
            CommonAppConfig.getInstance().setLoginInfo(uid, token, true);
            MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
                @Override
                public void callback(UserBean userBean) {
                    if (isFirstLogin) {
                        RecommendActivity.forward(RegisterActivityV2.this, isFirstLogin);
                    } else {
                        MainActivity.forward(RegisterActivityV2.this, isFirstLogin);
                    }
                    finish();
                }
            });
        }
    }

    private void loginIM(String uid) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // codeCountdown is still null here if no code request ever succeeded, and it is passed as
        // it is. The stop happens before the superclass teardown.
        CountDownUtil.stop(codeCountdown);
        super.onDestroy();
    }
}
