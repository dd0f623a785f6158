/*
 * Final step of both pay-password flows: the user retypes the new password, and the entry is
 * submitted if it equals the password extra from ChangePayPasswordActivity2. With no code extra
 * the change goes to revisePaymentPwd. With a code, which comes from the SMS path through
 * ChangePayPasswordActivity4, forgetPaymentPwd also sends that code and its timeStamp. Both calls
 * post JSON with the stored token and treat replies alike: code 0 calls
 * AppManager.finishActivityList and shows the server message, code 235 saves user info and opens
 * LoginActivity2, and anything else shows the message. A mismatch only shows a toast.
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
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.widget.dialog.PayPassView2;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ChangePayPasswordActivity3 extends BaseActivity {


    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.pay_View)
    PayPassView2 payView;
    /**
     * All three come from the intent extras in onCreate; code and timeStamp are null unless the
     * SMS path supplied them.
     */
    private String payPassword, code, timeStamp;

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
        setContentView(R.layout.activity_change_pay_password);
        ButterKnife.bind(this);
        initView();
        AppManager.addActivityList(this);
        // The extras are read after initView attached the listener, but the listener only reads
        // them once the user has typed a full entry.
        payPassword = getIntent().getStringExtra("password");
        code = getIntent().getStringExtra("code");
        timeStamp = getIntent().getStringExtra("timeStamp");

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

        payView.settvSetSixPasswordText("请再次输入");
        payView.settvBunengchongfuVisibility(View.GONE);
        payView.setPayClickListener(new PayPassView2.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // Strings are compared exactly, e.g. 123456 then 123465 differs and nothing is
                // sent.
                if (payPassword.equals(passContent)) {
                    // TextUtil.isEmpty on code picks the flow: the old-password path never sets
                    // it, while the SMS path always forwards a non-empty code, since
                    // ChangePayPasswordActivity4 refuses an empty one.
                    if (TextUtil.isEmpty(code)) {
                        revisePaymentPwd(passContent);
                    } else {
                        forgetPaymentPwd(passContent);
                    }

                } else {
                    ToastUtil.showToast("两次输入的密码不一致,请重新输入");
                }

            }

            @Override
            public void onPayClose() {

            }

            @Override
            public void onPayForget() {


            }
        });
    }

    /**
     * 忘记支付密码
     */
    public void forgetPaymentPwd(String passContent) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentPwd", passContent);
        map.put("code", code);
        map.put("timeStamp", timeStamp);
        // Besides the new password, the body carries the SMS code and the timeStamp string
        // recorded when that code was requested, so the server can match this request to that
        // send.
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://api.shop.example/mall/api/userinfo/forgetPaymentPwd")//
                .tag(this)//
                .upJson(jsonObject)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("设置/修改支付密码 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                // finishActivityList is paired with the addActivityList call each
                                // screen of the flow makes in onCreate.
                                AppManager.finishActivityList();
                                ToastUtil.showToast(baseBean.getMsg());
                                return;
                            }
                            if (baseBean.getCode() == 235) {
                                CommonUtils.saveUserInfo(ChangePayPasswordActivity3.this);
                                gotoActivity(LoginActivity2.class);
                                return;
                            }
                            ToastUtil.showToast(baseBean.getMsg());
                        } catch (Exception e) {
                            // Any parse failure, including a reply body that does not parse, ends
                            // in a generic failure toast.
                            e.printStackTrace();
                            ToastUtil.showToast("支付密码设置失败,请重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors get their own toast, and no screen is opened or closed.
                        ToastUtil.showToast("网络异常,支付密码设置失败,请重试");
                    }
                });
    }

    /**
     * 修改支付密码
     */
    public void revisePaymentPwd(String passContent) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("paymentPwd", passContent);
        // Only the new password is sent; the old one was checked by ChangePayPasswordActivity
        // before this flow started, and the request relies on the token header.
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://api.shop.example/mall/api/userinfo/revisePaymentPwd")//
                .tag(this)//
                .upJson(jsonObject)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("设置/修改支付密码 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                AppManager.finishActivityList();
                                // A pay password now exists. The forget path needs no write: it
                                // starts from a password that is already set.
                                ConstConfig.isPayPassword = true;
                                ToastUtil.showToast(baseBean.getMsg());
                                return;
                            }
                            if (baseBean.getCode() == 235) {
                                CommonUtils.saveUserInfo(ChangePayPasswordActivity3.this);
                                gotoActivity(LoginActivity2.class);
                                return;

                            }
                            ToastUtil.showToast(baseBean.getMsg());

                        } catch (Exception e) {
                            e.printStackTrace();
                            // Parse failures and network errors use their own revise-specific
                            // toasts, matching the forget path's handling.
                            ToastUtil.showToast("支付密码修改失败,请重试");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast("网络异常,支付密码修改失败,请重试");
                    }
                });
    }
}
