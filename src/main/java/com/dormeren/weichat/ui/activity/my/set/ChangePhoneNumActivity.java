/*
 * Lets the user change the account phone number in two requests: ask for an SMS code for the typed
 * number, then submit that code with the number. A send-code tap stores the current time in
 * timeStamp and posts it with the number. The submit posts the same timeStamp with the code and
 * number, so both requests carry one value. When the code is sent, a countdown keeps the send text
 * unclickable until it ends. A successful change saves the number in shared preferences and closes
 * the screen, and onDestroy stops the countdown this screen started.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.CountDownUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 更改手机号
 */
public class ChangePhoneNumActivity extends BaseActivity {
    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.iv_clear_up)
    ImageView ivClearUp;
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tb_title)
    TitleBar tbTitle;

    /**
     * Set on each send-code tap and reused by the next submit; a second send replaces it, and
     * before any send it is 0.
     */
    private long timeStamp;
    /** The code countdown this screen started; only that one is stopped when the screen goes. */
    private CountDownUtil.TimerListener codeCountdown;
    private String phoneNumber;

    /**
     * Sets dark status-bar text and a white navigation bar with dark icons.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone_num);
        // Must run before initView, which uses tbTitle and editPhoneNumber that bind fills in.
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        editPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the untrimmed text, so even spaces alone show the clear icon; clearing the
                // field hides it again.
                if (s.toString().length() > 0) {
                    ivClearUp.setVisibility(View.VISIBLE);
                } else {
                    ivClearUp.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * One handler serves three views and dispatches on the view id.
     */
    @OnClick({R.id.tv_send_code, R.id.btn_next,R.id.iv_clear_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Each tap takes a fresh millisecond time, which the later submit reuses.
                timeStamp = System.currentTimeMillis();
                sendCode(timeStamp);
                break;
            case R.id.btn_next:
                // Only emptiness after trimming is checked; no format check is made on the number
                // or the code.
                if (CommonUtils.isEmpty(editPhoneNumber.getText().toString().trim())) {
                    ToastUtil.showToast("请输入手机号");
                    return;
                }

                if (CommonUtils.isEmpty(editSmsCode.getText().toString().trim())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }

                // Passes the time of the last send; if no code was ever sent, this is 0.
                reviseMobile(timeStamp);
                break;

            case R.id.iv_clear_up:
                editPhoneNumber.setText("");
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendCode(long timeStamp) {
        // Both onSuccess and onError dismiss this dialog.
        WaitDialog.show(this, "正发送验证码...");
        Map<String, Object> params = new HashMap<>();
        params.put("mobile", editPhoneNumber.getText().toString().trim());
        params.put("timeStamp", timeStamp);
        JSONObject jsonObject = new JSONObject(params);
        // Unlike reviseMobile, this request sends no token header.
        OkGo.<String>post("https://api.shop.example/mall/api/login/sendCode")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("发送验证码 = " + response.body());
                        // Dismissed before parsing, so a parse failure cannot leave the dialog
                        // open.
                        WaitDialog.dismiss();
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            // Code 0 counts as success; any other code shows the server's message.
                            if (baseBean.getCode() == 0) {
                                ToastUtil.showToast("验证码发送成功");
                                // The listener is stored in codeCountdown as it is passed, so
                                // onDestroy can stop this exact countdown.
                                CountDownUtil.countTextView(60, 1, codeCountdown = new CountDownUtil.TimerListener() {
                                    @Override
                                    public void onCreate() {

                                    }

                                    @Override
                                    public void onStart(int totals, int counts) {
                                        // The null check means a tick that arrives after the field
                                        // is gone changes nothing.
                                        if (tvSendCode != null) {
                                            // While the countdown runs the send text cannot be
                                            // tapped, so timeStamp cannot be replaced
                                            // mid-countdown.
                                            tvSendCode.setClickable(false);
                                            tvSendCode.setText(totals + " S");
                                        }
                                    }

                                    @Override
                                    public void onEnd() {
                                        CountDownUtil.stop();
                                        if (tvSendCode != null) {
                                            // At the end the original label comes back and taps
                                            // are accepted again.
                                            tvSendCode.setText("发送验证码");
                                            tvSendCode.setClickable(true);
                                        }
                                    }
                                });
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
                        WaitDialog.dismiss();
                        ToastUtil.showToast("网络异常请稍后再试...");
                    }
                });
    }

    /**
     * 修改手机号
     */
    public void reviseMobile(long timeStamp){
        // Sends the code, the trimmed number and the timeStamp from the last send.
        Map<String,Object> params = new HashMap<>();
        params.put("code",editSmsCode.getText().toString().trim());
        params.put("mobile",editPhoneNumber.getText().toString().trim());
        params.put("timeStamp",timeStamp);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.shop.example/mall/api/userinfo/reviseMobile/v2")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this,"token",""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("修改手机号 = "+ response.body());
                        // Here a parse failure is only logged and shows no toast. onError below
                        // shows the network toast and closes no dialog, since none is opened.
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(),BaseBean.class);
                            if(baseBean.getCode() == 0) {
                                ToastUtil.showToast(baseBean.getMsg());
                                // Saves the trimmed number under "phoneNumber" before closing, so
                                // it is stored only on code 0.
                                SharePrefUtil.saveString(ChangePhoneNumActivity.this,"phoneNumber",editPhoneNumber.getText().toString().trim());
                                finish();
                            }else{
                                ToastUtil.showToast(baseBean.getMsg());
                            }
                        } catch (Exception e) {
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

    @Override
    protected void onDestroy() {
        // Stops only this screen's countdown, before the base class tears down.
        CountDownUtil.stop(codeCountdown);
        super.onDestroy();
    }
}
