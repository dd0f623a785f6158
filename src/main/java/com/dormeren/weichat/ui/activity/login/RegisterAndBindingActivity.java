/*
 * Signs a user in by phone and SMS code in one of two modes, chosen in onCreate from the start
 * extras. isBinding is true when loginPluginId is non-empty; it picks the title and button text
 * and, on confirm, whether binding posts the outside account's five values with phone, code and
 * stamp, or register posts phone, code and stamp to the code sign-in endpoint. The code request
 * works as on the reset screen: it stamps the time, and a 60-second countdown locks the label. A
 * successful reply is stored by saveLogin, and then either AppManager's list is finished or
 * SetPasswordActivity is opened when register's reply asks for a password.
 */
package com.dormeren.weichat.ui.activity.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import com.dormeren.weichat.bean.LogonBean;
import com.dormeren.weichat.bean.pluginlogin.PluginLoginBean;
import com.dormeren.weichat.util.CountDownUtil;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 注册 / 绑定手机号. Started with the extras of an outside sign-in that is not yet bound
 * (loginPluginId, uniqueId, openId, nickName, userAvatar), it binds that account to a phone number
 * proven by an SMS code. Started without them (LoginActivity's register link), it registers by
 * phone and SMS code. Either way the user is signed in afterwards.
 */
public class RegisterAndBindingActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.bt_sure)
    Button btSure;

    /**
     * The five outside-account values, copied from the extras as given; null when there are no
     * extras, and empty when a key is missing.
     */
    private String loginPluginId;
    private String uniqueId;
    private String openId;
    private String nickName;
    private String userAvatar;
    /**
     * Sent with the code request and again with the code, as the server pairs the two.
     */
    private long timeStamp;
    /** The code countdown this screen started; only that one is stopped when the screen goes. */
    private CountDownUtil.TimerListener codeCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_binding);
        ButterKnife.bind(this);
        // Registers this screen in AppManager's list; the success paths below call
        // AppManager.finishActivityList rather than finish.
        AppManager.addActivityList(this);

        // getExtras is null when the screen is started without extras, and the five fields then
        // stay null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            loginPluginId = extras.getString("loginPluginId", "");
            uniqueId = extras.getString("uniqueId", "");
            openId = extras.getString("openId", "");
            nickName = extras.getString("nickName", "");
            userAvatar = extras.getString("userAvatar", "");
        }
        // The mode is fixed for the screen's life: title and button text are set once here, and
        // isBinding reads the same field later.
        if (isBinding()) {
            tbTitle.setTitle("绑定手机号");
            btSure.setText("绑定");
        } else {
            tbTitle.setTitle("注册");
            btSure.setText("注册");
        }

        // Only the back arrow acts; it closes this screen alone.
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

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; codeCountdown stays null if no code was sent successfully.
        CountDownUtil.stop(codeCountdown);
        super.onDestroy();
    }

    private boolean isBinding() {
        // TextUtils.isEmpty treats null and "" alike, so both the no-extras case and the
        // missing-key case mean register. Only this id is checked: e.g. a set loginPluginId with
        // an empty openId still binds.
        return !TextUtils.isEmpty(loginPluginId);
    }

    @OnClick({R.id.tv_code, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if (TextUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                } else {
                    // A fresh stamp for each request; the confirm step sends the latest one, or 0
                    // if no code was requested.
                    timeStamp = System.currentTimeMillis();
                    sendCode(timeStamp);
                }
                break;
            case R.id.bt_sure:
                // Phone, then code, is checked, and the first failure is shown; neither mode asks
                // for a password.
                if (TextUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                } else if (TextUtil.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showToast("请输入验证码");
                } else if (isBinding()) {
                    // Both branches send the same stored stamp.
                    binding(timeStamp);
                } else {
                    register(timeStamp);
                }
                break;
        }
    }

    //发送验证码
    public void sendCode(long timeStamp) {
        // Shown before posting; both callbacks dismiss it.
        WaitDialog.show(this, "正发送验证码...");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("timeStamp", timeStamp);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.mall.example/mall/api/login/sendCode").tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        LogUtils.d("发送验证码 = " + response.body());
                        try {
                            // Parse or read errors land in the catch and show the network toast.
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                ToastUtil.showToast("验证码发送成功");
                                // Counts 60 with a step of 1; the assignment inside the argument
                                // keeps the listener in codeCountdown for onDestroy.
                                CountDownUtil.countTextView(60, 1, codeCountdown = new CountDownUtil.TimerListener() {
                                    @Override
                                    public void onCreate() {
                                    }

                                    @Override
                                    public void onStart(int total, int interval) {
                                        // Skips the update if tvCode is gone; while counting, the
                                        // label reads e.g. "60 S" and ignores taps.
                                        if (tvCode != null) {
                                            tvCode.setText(total + " S");
                                            tvCode.setClickable(false);
                                        }
                                    }

                                    @Override
                                    public void onEnd() {
                                        // Restores the label and makes it tappable again.
                                        CountDownUtil.stop();
                                        if (tvCode != null) {
                                            tvCode.setText("发送验证码");
                                            tvCode.setClickable(true);
                                        }
                                    }
                                });
                            } else {
                                // On failure the server message is shown and no countdown starts.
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
                        WaitDialog.dismiss();
                        ToastUtil.showToast("网络异常请稍后再试...");
                    }
                });
    }

    //绑定手机号：第三方账号与手机号关联并登录
    public void binding(long timeStamp) {
        WaitDialog.show(this, "正在绑定...");
        Map<String, Object> params = new HashMap<>();
        // The extras go out unchanged, empty strings included; mobile and code are trimmed.
        params.put("loginPluginId", loginPluginId);
        params.put("uniqueId", uniqueId);
        params.put("openId", openId);
        params.put("nickName", nickName);
        params.put("userAvatar", userAvatar);
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("code", etCode.getText().toString().trim());
        params.put("timeStamp", timeStamp);
        JSONObject jsonObject = new JSONObject(params);
        // Tagged with the activity, like the other requests here, so OkGo can cancel them by tag.
        OkGo.<String>post("https://api.mall.example/mall/api/socialUser/binding").tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        LogUtils.d("绑定手机号 = " + response.body());
                        try {
                            // The binding reply is read as PluginLoginBean; user is read with no
                            // null check, so a code 0 reply without it ends in the catch below.
                            PluginLoginBean bean = JSON.parseObject(response.body(), PluginLoginBean.class);
                            if (bean.getCode() == 0) {
                                PluginLoginBean.UserBean user = bean.getUser();
                                // saveLogin takes the token, the rongToken, then the user's id,
                                // mobile, avatar, name, birthday, sex and status, in that order;
                                // swapping two arguments stores values under the wrong keys.
                                saveLogin(bean.getToken(), bean.getRongToken(), user.getUserId(), user.getMobile(),
                                        user.getAvatarImg(), user.getUsername(), user.getBirthday(), user.getSex(), user.getStatus());
                                // AppManager.finishActivityList is used instead of finish();
                                // onCreate added this screen to that list.
                                AppManager.finishActivityList();
                            } else {
                                // On a non-zero code the message is shown and the screen stays for
                                // another try.
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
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

    //手机号验证码注册（与验证码登录同一接口）
    public void register(long timeStamp) {
        WaitDialog.show(this, "正在注册...");
        Map<String, Object> params = new HashMap<>();
        // Only phone, code and stamp go out, as for a code sign-in.
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("code", etCode.getText().toString().trim());
        params.put("timeStamp", timeStamp);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.mall.example/mall/api/login/login").tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        LogUtils.d("注册 = " + response.body());
                        try {
                            // Read as LogonBean, not PluginLoginBean, and user is again read
                            // without a null check.
                            LogonBean bean = JSON.parseObject(response.body(), LogonBean.class);
                            if (bean.getCode() == 0) {
                                LogonBean.UserBean user = bean.getUser();
                                // Saved before the branch below, so the user is signed in whether
                                // or not a password is still to be set.
                                saveLogin(bean.getToken(), bean.getRongToken(), user.getUserId(), user.getMobile(),
                                        user.getAvatarImg(), user.getUsername(), user.getBirthday(), user.getSex(), user.getStatus());
                                // When isIsSettingPW is true, SetPasswordActivity gets the trimmed
                                // code and phone in a bundle; when false, AppManager's list is
                                // finished as after binding.
                                if (bean.isIsSettingPW()) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("code", etCode.getText().toString().trim());
                                    bundle.putString("mobile", etPhone.getText().toString().trim());
                                    gotoActivity(SetPasswordActivity.class, bundle, false);
                                } else {
                                    AppManager.finishActivityList();
                                }
                            } else {
                                // On a non-zero code the message is shown and nothing is saved.
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("网络异常请稍后再试...");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first, then the dialog closes and the generic toast
                        // shows; nothing is saved.
                        super.onError(response);
                        WaitDialog.dismiss();
                        ToastUtil.showToast("网络异常请稍后再试...");
                    }
                });
    }

    /**
     * Stores the signed-in user under the same keys as LoginActivity2.
     */
    private void saveLogin(String token, String rongToken, String userId, String mobile, String avatarImg,
                           String username, String birthday, String sex, String status) {
        // Keys differ from the parameter names in three places: mobile goes under phoneNumber,
        // avatarImg under avator and username under userNickname. Null values are passed on as
        // they are.
        SharePrefUtil.saveString(this, "userId", userId);
        SharePrefUtil.saveString(this, "phoneNumber", mobile);
        SharePrefUtil.saveString(this, "token", token);
        SharePrefUtil.saveString(this, "avator", avatarImg);
        SharePrefUtil.saveString(this, "userNickname", username);
        SharePrefUtil.saveString(this, "birthday", birthday);
        SharePrefUtil.saveString(this, "sex", sex);
        SharePrefUtil.saveString(this, "status", status);
        SharePrefUtil.saveString(this, "rongToken", rongToken);
    }
}
