/*
 * Resets a forgotten password in two requests. A tap on the code label checks the phone field,
 * stamps the current time and posts the phone and the stamp to the send-code endpoint; on success
 * a 60-second countdown disables the label. A tap on the confirm button checks four fields in
 * order and posts the code, the phone, the new password and the same stamp to the reset endpoint,
 * closing the screen on success. Both requests share the stamp field and show a wait dialog that
 * each callback dismisses.
 */
package com.dormeren.weichat.ui.activity.login;

import android.os.Bundle;
import android.view.View;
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
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.util.CountDownUtil;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 忘记密码: phone number, SMS code and the new password twice. Nobody is signed in here, so the
 * requests carry no token.
 */
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_password_again)
    EditText etPasswordAgain;

    /**
     * Sent with the code request and again with the new password, as the server pairs the two.
     * Stays 0 until a code is requested.
     */
    private long timeStamp;
    /** The code countdown this screen started; only that one is stopped when the screen goes. */
    private CountDownUtil.TimerListener codeCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        // Must follow setContentView: it fills the @BindView fields and wires the @OnClick
        // handler, and until then they are null.
        ButterKnife.bind(this);
        // Only the left arrow does anything: it closes the screen without sending anything.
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

    @OnClick({R.id.tv_code, R.id.bt_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                if (TextUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                } else {
                    // Taken anew on every request; a later request overwrites it, so the reset
                    // always sends the newest value.
                    timeStamp = System.currentTimeMillis();
                    sendCode(timeStamp);
                }
                break;
            case R.id.bt_sure:
                // Checks run in the order phone, code, password, match, and only the first failure
                // is shown; e.g. a filled phone with a blank code gives 请输入验证码. Both passwords are
                // trimmed before comparing, so "abc " and "abc" match.
                String password = etPassword.getText().toString().trim();
                if (TextUtil.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                } else if (TextUtil.isEmpty(etCode.getText().toString().trim())) {
                    ToastUtil.showToast("请输入验证码");
                } else if (TextUtil.isEmpty(password)) {
                    ToastUtil.showToast("请输入新密码");
                } else if (!password.equals(etPasswordAgain.getText().toString().trim())) {
                    ToastUtil.showToast("两次输入的密码不一致，请重新输入");
                } else {
                    forgetPassword(timeStamp);
                }
                break;
        }
    }

    //发送验证码
    public void sendCode(long timeStamp) {
        WaitDialog.show(this, "正发送验证码...");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", etPhone.getText().toString().trim());
        params.put("timeStamp", timeStamp);
        // The map becomes an org.json object and is sent as a JSON body; timeStamp goes as a
        // number of milliseconds.
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.mall.example/mall/api/login/sendCode").tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        LogUtils.d("发送验证码 = " + response.body());
                        try {
                            // Any exception from parsing or reading the reply falls to the catch
                            // below, which shows the same toast as a network error.
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                ToastUtil.showToast("验证码发送成功");
                                // Counts 60 with a step of 1. The listener is also kept in
                                // codeCountdown by the assignment inside the argument, so
                                // onDestroy can stop this countdown.
                                CountDownUtil.countTextView(60, 1, codeCountdown = new CountDownUtil.TimerListener() {
                                    @Override
                                    public void onCreate() {
                                    }

                                    @Override
                                    public void onStart(int total, int interval) {
                                        // The callback can run after the views are gone, and the
                                        // check skips the update then. While counting, the label
                                        // reads e.g. "60 S" and ignores taps, so no second code
                                        // can be requested.
                                        if (tvCode != null) {
                                            tvCode.setText(total + " S");
                                            tvCode.setClickable(false);
                                        }
                                    }

                                    @Override
                                    public void onEnd() {
                                        // Restores the label text and makes it tappable again.
                                        CountDownUtil.stop();
                                        if (tvCode != null) {
                                            tvCode.setText("发送验证码");
                                            tvCode.setClickable(true);
                                        }
                                    }
                                });
                            } else {
                                // On a non-zero code no countdown starts, so the label stays
                                // tappable for a retry.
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

    //重置密码
    public void forgetPassword(long timeStamp) {
        WaitDialog.show(this, "正在提交...");
        Map<String, Object> params = new HashMap<>();
        params.put("code", etCode.getText().toString().trim());
        params.put("mobile", etPhone.getText().toString().trim());
        // Sent trimmed, the same text that passed the match check.
        params.put("password", etPassword.getText().toString().trim());
        params.put("timeStamp", timeStamp);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.mall.example/mall/api/userinfo/forgetPassword/v2").tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        WaitDialog.dismiss();
                        LogUtils.d("忘记密码 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            // The server's message is shown whether or not the reset worked; only
                            // code 0 closes the screen.
                            ToastUtil.showToast(baseBean.getMsg());
                            if (baseBean.getCode() == 0) {
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtil.showToast("网络异常请稍后再试...");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // When the request fails, the wait dialog closes, a generic toast shows
                        // and the form keeps what was typed.
                        super.onError(response);
                        WaitDialog.dismiss();
                        ToastUtil.showToast("网络异常请稍后再试...");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy; codeCountdown is still null if no code was sent
        // successfully, and it is passed to stop as it is.
        CountDownUtil.stop(codeCountdown);
        super.onDestroy();
    }
}
