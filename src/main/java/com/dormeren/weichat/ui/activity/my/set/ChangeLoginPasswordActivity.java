/*
 * Changes the login password using an SMS code sent to the stored phone number. Tapping send
 * records the current time in timeStamp and posts the number with that stamp. Submitting posts the
 * code, number, trimmed new password and the same stamp with the stored token, so the two requests
 * are linked only through that field. A successful send starts a 60-step countdown that locks the
 * send text and shows the remaining count; the listener is kept in codeCountdown so onDestroy
 * stops this screen's countdown. Two eye icons toggle plain-text display of the two password
 * fields independently, and submit proceeds only when the trimmed entries match.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.util.CountDownUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改登录密码
 */

public class ChangeLoginPasswordActivity extends BaseActivity {
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.edit_sms_code)
    EditText editSmsCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.iv_see_password)
    ImageView ivSeePassword;
    @BindView(R.id.edit_again_password)
    EditText editAgainPassword;
    @BindView(R.id.iv_again_see_password)
    ImageView ivAgainSeePassword;
    @BindView(R.id.btn_define)
    Button btnDefine;
    /**
     * False means the first password field is masked; each tap on its eye icon flips this flag and
     * swaps the icon to match.
     */
    private boolean canSee = false;
    /**
     * The same flag as canSee, for the repeat-password field.
     */
    private boolean canSeeAgain = false;
    /**
     * Stays 0 until a code is requested; each send overwrites it, so setPassword always sends the
     * stamp of the latest code request.
     */
    private long timeStamp;
    /** The code countdown this screen started; only that one is stopped when the screen goes. */
    private CountDownUtil.TimerListener codeCountdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepsd);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        // The number comes from preferences, or an empty string if none is stored; sendCode and
        // setPassword both read it back from this view.
        tvPhoneNumber.setText(SharePrefUtil.getString(ChangeLoginPasswordActivity.this,"phoneNumber",""));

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

    @OnClick({R.id.iv_see_password, R.id.iv_again_see_password, R.id.tv_send_code, R.id.btn_define})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:    //获得验证码
                // The stamp is stored before the request goes out, so a submit tapped afterwards
                // reuses exactly the value sent with the code.
                timeStamp = System.currentTimeMillis();
                sendCode(timeStamp);
                break;
            case R.id.iv_see_password:    //密码可见开关
                // When masked, the field switches to plain text and shows icon_yanbi; the else
                // branch restores masking and icon_yankai.
                if (!canSee) {
                    // 设置EditText文本为可见的
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Drawable drawable = ContextCompat.getDrawable(ChangeLoginPasswordActivity.this, R.drawable.icon_yanbi);
                    ivSeePassword.setBackground(drawable);
                    canSee = true;
                } else {
                    // 设置EditText文本为隐藏的
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Drawable drawable = ContextCompat.getDrawable(ChangeLoginPasswordActivity.this, R.drawable.icon_yankai);
                    ivSeePassword.setBackground(drawable);
                    canSee = false;
                }
                break;
            case R.id.iv_again_see_password:    //密码可见开关
                if (!canSeeAgain) {
                    // 设置EditText文本为可见的
                    editAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    Drawable drawable = ContextCompat.getDrawable(ChangeLoginPasswordActivity.this, R.drawable.icon_yanbi);
                    ivAgainSeePassword.setBackground(drawable);
                    canSeeAgain = true;
                } else {
                    // 设置EditText文本为隐藏的
                    editAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Drawable drawable = ContextCompat.getDrawable(ChangeLoginPasswordActivity.this, R.drawable.icon_yankai);
                    ivAgainSeePassword.setBackground(drawable);
                    canSeeAgain = false;
                }
                break;
            case R.id.btn_define:    //完成
                // Both entries are trimmed before comparing, so "abc " and "abc" count as a match,
                // and the trimmed value is what setPassword sends.
                if(editPassword.getText().toString().trim().equals(editAgainPassword.getText().toString().trim())){
                    setPassword(timeStamp);
                }else{
                    ToastUtil.showToast("两次输入的密码不一致，请重新输入");
                }
                break;
        }
    }

    //发送验证码接口
    public void sendCode(long timeStamp) {
        // This dialog is closed in both callbacks, before parsing in onSuccess, so a parse failure
        // cannot leave it showing.
        WaitDialog.show(ChangeLoginPasswordActivity.this, "正发送验证码...");
        String url = "https://api.mall.example/mall/api/login/sendCode";
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("mobile", tvPhoneNumber.getText().toString().trim());
        map.put("timeStamp", timeStamp);
        //JSON请求体
        JSONObject object = new JSONObject(map);
        PostRequest postRequest = OkGo.post(url).tag(this);
        postRequest
                .upJson(object)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 //此处可以选择直接使用fastJson，也可以选择自己解析
                                 LogUtils.d("获取用户信息 = " + response.body());
                                 WaitDialog.dismiss();
                                 try {
                                     BaseBean jsonBean = JSON.parseObject(response.body(), BaseBean.class);
                                     if (jsonBean.getCode() == 0) {
                                         ToastUtil.showToast("验证码发送成功");
                                         // The assignment inside the argument keeps the listener
                                         // for onDestroy. The countdown starts at 60 with step 1,
                                         // and onStart writes the count it receives, such as "60
                                         // S", while making the send text unclickable.
                                         CountDownUtil.countTextView(60, 1, codeCountdown = new CountDownUtil.TimerListener() {
                                             @Override
                                             public void onCreate() {
                                             }

                                             @Override
                                             public void onStart(int sum, int step) {
                                                 // The view field is checked for null before it is
                                                 // touched in a timer callback.
                                                 if (tvSendCode != null) {
                                                     tvSendCode.setClickable(false);
                                                     tvSendCode.setText(sum + " S");
                                                 }
                                             }

                                             @Override
                                             public void onEnd() {
                                                 // onEnd calls the no-argument stop, then puts back
                                                 // the original label and makes the text clickable
                                                 // again.
                                                 CountDownUtil.stop();
                                                 if (tvSendCode != null) {
                                                     tvSendCode.setText("发送验证码");
                                                     tvSendCode.setClickable(true);
                                                 }
                                             }
                                         });
                                     } else {
                                         ToastUtil.showToast(jsonBean.getMsg());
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
                         }
                );
    }

    //设置密码接口
    public void setPassword(long timeStamp) {
        // Unlike sendCode, no wait dialog is shown here.
        String url = "https://api.mall.example/mall/api/userinfo/settingPW/v2";
        Map<String, Object> map = new HashMap<String, Object>();
        // The code and password are trimmed, and timeStamp is the value recorded by the last send
        // tap.
        map.put("code", editSmsCode.getText().toString().trim());
        map.put("mobile", tvPhoneNumber.getText().toString().trim());
        map.put("password", editPassword.getText().toString().trim());
        map.put("timeStamp", timeStamp);
        //JSON请求体
        JSONObject object = new JSONObject(map);
        // The token header comes from preferences and falls back to an empty string when none is
        // stored.
        PostRequest postRequest = OkGo.post(url).tag(this);
        ((PostRequest) postRequest
                .headers("token", SharePrefUtil.getString(ChangeLoginPasswordActivity.this, "token", "")))
                .upJson(object)
                .execute(new StringCallback() {
                             @Override
                             public void onSuccess(Response<String> response) {
                                 //此处可以选择直接使用fastJson，也可以选择自己解析
                                 LogUtils.d("修改密码 = " + response.body());
                                 try {
                                     BaseBean jsonBean = JSON.parseObject(response.body(), BaseBean.class);
                                     // On success the server's message is shown and the screen
                                     // closes; on any other code only the message appears, and the
                                     // fields keep their input.
                                     if (jsonBean.getCode() == 0) {
                                         ToastUtil.showToast(jsonBean.getMsg());
                                         finish();
                                     } else {
                                         ToastUtil.showToast(jsonBean.getMsg());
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
                         }
                );
    }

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
    protected void onDestroy() {
        // Stops only the listener this screen started, before the base class tears down.
        CountDownUtil.stop(codeCountdown);
        super.onDestroy();
    }
}
