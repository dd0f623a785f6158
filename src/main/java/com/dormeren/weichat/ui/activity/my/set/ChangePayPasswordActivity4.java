/*
 * SMS step of the forgot-pay-password flow. The screen shows the phone number stored under
 * phoneNumber in SharePrefUtil. Tapping send records the current time in timeStamp and posts the
 * number and that time to the code endpoint, showing a wait dialog until the reply arrives. On
 * code 0, CountDownUtil.countTextView(60, 1, ...) runs a countdown that disables the send label
 * and shows the remaining time until onEnd re-enables it. Tapping next, once a code is typed,
 * forwards the code and the recorded timeStamp to ChangePayPasswordActivity2, which relays them to
 * ChangePayPasswordActivity3 for forgetPaymentPwd.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.util.CountDownUtil;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePayPasswordActivity4 extends BaseActivity {


    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;

    /**
     * Milliseconds from System.currentTimeMillis at the last send tap. It stays 0 until a code is
     * requested, and each new send overwrites it, so only the latest request's time is forwarded.
     */
    private long timeStamp;
    /** The code countdown this screen started; only that one is stopped when the screen goes. */
    private CountDownUtil.TimerListener codeCountdown;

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
        setContentView(R.layout.activity_change_pay_code);
        ButterKnife.bind(this);
        initView();
        AppManager.addActivityList(this);
    }

    public void initView(){
        // The number shown here is also what sendCode reads back from tvPhoneNumber, so an empty
        // stored value sends an empty mobile.
        tvPhoneNumber.setText(SharePrefUtil.getString(this, "phoneNumber", ""));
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

    @OnClick({R.id.tv_send_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:// 下一步
                // Only emptiness after trimming is checked; the code itself is checked by the
                // server when forgetPaymentPwd submits it.
                if (TextUtil.isEmpty(editSmsCode.getText().toString().trim())) {
                    ToastUtil.showToast("请输入验证码");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("code", editSmsCode.getText().toString().trim());
                // If next is tapped without sending, timeStamp is still 0 and "0" is forwarded.
                bundle.putString("timeStamp", String.valueOf(timeStamp));
                gotoActivity(ChangePayPasswordActivity2.class, bundle, false);

                break;
            case R.id.tv_send_code:// 发送验证码
                // The time is taken once before the request, so the value sent and the value later
                // forwarded as timeStamp are identical.
                timeStamp = System.currentTimeMillis();
                sendCode(timeStamp);
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void sendCode(long sendTime) {
        // The dialog is dismissed in every callback path: onSuccess, its catch, and onError.
        WaitDialog.show(this, "正发送验证码...");
        Map<String, Object> m = new HashMap<String, Object>();
        m.put("mobile", tvPhoneNumber.getText().toString().trim());
        // This request carries no token header; it only sends the mobile and timeStamp.
        m.put("timeStamp", sendTime);
        JSONObject jsonObject = new JSONObject(m);

        OkGo.<String>post("https://api.shop.example/mall/api/login/sendCode")//
                .tag(this)//
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取用户信息 = " + response.body());
                        WaitDialog.dismiss();
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                ToastUtil.showToast("验证码发送成功");
                                // codeCountdown is assigned inside the call, so each successful
                                // send replaces the reference that onDestroy will stop.
                                CountDownUtil.countTextView(60, 1, codeCountdown = new CountDownUtil.TimerListener() {
                                    @Override
                                    public void onCreate() {

                                    }

                                    @Override
                                    public void onStart(int time, int step) {
                                        // Ticks check tvSendCode for null, so a tick after the
                                        // view field is cleared does nothing.
                                        if (tvSendCode != null) {
                                            tvSendCode.setClickable(false);
                                            tvSendCode.setText(time + " S");
                                        }
                                    }

                                    @Override
                                    public void onEnd() {
                                        // After the countdown ends, the label is restored and made
                                        // clickable again for another send.
                                        CountDownUtil.stop();
                                        if (tvSendCode != null) {
                                            tvSendCode.setText("发送验证码");
                                            tvSendCode.setClickable(true);
                                        }
                                    }
                                });
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
                            }

                        } catch (Exception e) {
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

    @Override
    protected void onDestroy() {
        // Placed before super.onDestroy so the countdown is stopped while the activity is still
        // intact.
        CountDownUtil.stop(codeCountdown);
        super.onDestroy();
    }
}
