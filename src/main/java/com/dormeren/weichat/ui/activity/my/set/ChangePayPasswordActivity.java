/*
 * First step of changing the pay password: the user types the current pay password on a
 * PayPassView2, and validatePayPW posts it to the server with the stored token. A reply with code
 * 0 opens ChangePayPasswordActivity2 to enter the new password. Code 235 saves user info through
 * CommonUtils and opens LoginActivity2. Any other code clears the digits and shows the server's
 * message. The forget link goes to ChangePayPasswordActivity4 for SMS verification instead, and
 * the digits are also cleared whenever the screen resumes.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.widget.dialog.PayPassView2;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePayPasswordActivity extends BaseActivity {


    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.pay_View)
    PayPassView2 payView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_password);
        ButterKnife.bind(this);
        initView();
        // Registered with AppManager; ChangePayPasswordActivity3 calls
        // AppManager.finishActivityList after a successful save.
        AppManager.addActivityList(this);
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

    public void initView() {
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

        payView.settvSetSixPasswordText("输入当前支付密码，以身份验证");
        // The forget link's callback leads into the SMS path, which later reaches
        // ChangePayPasswordActivity3 with a code and so ends in forgetPaymentPwd.
        payView.setForgetVisibility(View.VISIBLE);
        payView.setPayClickListener(new PayPassView2.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // The complete entry is passed straight through; no length or format check is done
                // here.
                validatePayPW(passContent);

            }

            @Override
            public void onPayClose() {

            }

            @Override
            public void onPayForget() {
                gotoActivity(ChangePayPasswordActivity4.class);
            }
        });
    }

    /**
     * 校验支付密码是否正确
     */
    public void validatePayPW(String passContent) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentPwd", passContent);
        // The body is a one-key JSON object, e.g. {"paymentPwd":"123456"}; the token header comes
        // from SharePrefUtil and is empty if none is stored.
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://api.shop.example/mall/api/userinfo/validatePayPW")//
                .tag(this)//
                .upJson(jsonObject)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("校验支付密码 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                // Success hands off without forwarding the old password or any
                                // code extra, which later makes ChangePayPasswordActivity3 choose
                                // revisePaymentPwd.
                                gotoActivity(ChangePayPasswordActivity2.class);
                                return;
                            }
                            if (baseBean.getCode() == 235) {
                                CommonUtils.saveUserInfo(ChangePayPasswordActivity.this);
                                gotoActivity(LoginActivity2.class);
                                return;
                            }
                            // A rejected entry is wiped so the user can retype from the first
                            // digit.
                            payView.cleanAllTv();
                            ToastUtil.showToast(baseBean.getMsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing on resume means returning from a later screen, for example via back, never
        // shows the previously typed digits.
        payView.cleanAllTv();
    }
}
