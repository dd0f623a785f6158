/*
 * Settings screen that shows the stored profile (avatar, nickname, phone) from shared preferences
 * and sends each settings row to another screen, a dialog or a network request. onCreate binds the
 * views, fills them through initView, then starts isSetPaymentPwd. That request's result, kept in
 * the shared static ConstConfig.isPayPassword, later decides which pay-password screen the click
 * handler opens. onResume re-reads phone and avatar on every return and calls getUserinfo only
 * when ConstConfig.refreshUserInfo is 1. All three OkGo POSTs send the stored token as a header,
 * and logout tears down push, IM and preference state before opening LoginActivity2.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.home.UpdataBean;
import com.dormeren.weichat.bean.my.UserInfoBean;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.activity.my.WebJudouViewActivity;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.DataCleanManager;
import com.dormeren.weichat.util.ImageLoadUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.widget.SettingMiddleBarItem;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.im.utils.ImMessageUtil;
import com.pelbelia.im.utils.ImPushUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import update.UpdateAppUtils;

//设置
public class SetActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before that call, so
     * no code that touches them may run earlier.
     */
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_user_touxiang)
    ImageView ivUserTouxiang;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.rl_user_information)
    RelativeLayout rlUserInformation;
    @BindView(R.id.barItem_revise_password)
    SettingMiddleBarItem barItemRevisePassword;
    @BindView(R.id.barItem_renew)
    SettingMiddleBarItem barItemRenew;
    @BindView(R.id.barItem_about_us)
    SettingMiddleBarItem barItemAboutUs;
    @BindView(R.id.bt_quit)
    Button btQuit;
    @BindView(R.id.barItem_clear_huancun)
    SettingMiddleBarItem barItemClearHuancun;
    @BindView(R.id.barItem_user_agreement)
    SettingMiddleBarItem barItemUserAgreement;
    @BindView(R.id.barItem_private_agreement)
    SettingMiddleBarItem barItemPrivateAgreement;
    @BindView(R.id.barItem_cancel_account)//注销账户
            SettingMiddleBarItem barItemCancelAccount;
    @BindView(R.id.barItem_phone_number)//更改手机号
            SettingMiddleBarItem barItemPhoneNumber;
    @BindView(R.id.barItem_revise_pay_password)//修改支付密码
            SettingMiddleBarItem barItemRevisePayPassword;
    @BindView(R.id.barItem_feedback)//反馈意见
            SettingMiddleBarItem barItemFeedback;
    @BindView(R.id.barItem_banding)//绑定
            SettingMiddleBarItem barItemBanding;

    /**
     * Phone number read from preferences in initView and used only to fill tvUserPhone; onResume
     * reads the preference again instead of this field.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: setContentView must come before ButterKnife.bind so the ids resolve,
        // and bind must come before initView, which uses the bound views at once.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        AppManager.addActivityList(this);
        ButterKnife.bind(this);
        initView();
        // Started on every creation so that ConstConfig.isPayPassword is updated before the user
        // reaches the pay-password row; until the response arrives the flag keeps whatever value
        // it already had.
        isSetPaymentPwd();
    }

    public void initView() {
        //去掉最后一条的分割线
        barItemRevisePassword.setLineVisible(false);
        barItemAboutUs.setLineVisible(false);
        barItemCancelAccount.setLineVisible(false);
        barItemClearHuancun.setLineVisible(false);
        // Only the left action does anything, finishing the activity; title and right clicks are
        // ignored.
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                SetActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {
            }

            @Override
            public void onRightClick(View v) {
            }
        });

        // Each preference read defaults to "", so after a logout the name and phone show empty and
        // the avatar call gets an empty string along with R.drawable.icon_photo.
        mobile = SharePrefUtil.getString(SetActivity.this, "phoneNumber", "");
        ImageLoadUtils.loadImage(SetActivity.this, ivUserTouxiang, R.drawable.icon_photo, SharePrefUtil.getString(SetActivity.this, "avator", ""), 1);
        tvUserName.setText(SharePrefUtil.getString(SetActivity.this, "userNickname", ""));
        tvUserPhone.setText(mobile);

        // getTotalCacheSize is declared to throw, so it is wrapped; on failure the row keeps no
        // size hint and only the stack trace is printed.
        try {
            barItemClearHuancun.setRightHint(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text plus a white navigation bar with dark icons, applied on top of the
        // base class setup.
        ImmersionBar.with(this).
                statusBarDarkFont(true).
                navigationBarColor(R.color.white).
                navigationBarDarkIcon(true)
                .init();
    }

    /**
     * A row reacts only if its id is both in this annotation list and handled by a case below; ids
     * in the list without a case are silently ignored.
     */
    @OnClick({R.id.rl_user_information, R.id.barItem_revise_password, R.id.barItem_revise_pay_password,
            R.id.barItem_phone_number, R.id.barItem_feedback, R.id.barItem_renew, R.id.bt_quit,
            R.id.barItem_about_us, R.id.barItem_clear_huancun, R.id.barItem_user_agreement,
            R.id.barItem_private_agreement, R.id.barItem_cancel_account,R.id.barItem_banding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_information://点击个人信息
                gotoActivity(UserInfoActivity.class);
                break;

            case R.id.barItem_banding://绑定
                gotoActivity(BindingActivity.class);
                break;
            case R.id.barItem_revise_password: //修改登录密码
                gotoActivity(ChangeLoginPasswordActivity.class);
                break;
            case R.id.barItem_revise_pay_password: //修改支付密码
                // Relies on isSetPaymentPwd having completed: while the flag is false, including
                // after a failed or still-pending check that left it false, the user gets a toast
                // and ChangePayPasswordActivity2; otherwise ChangePayPasswordActivity.
                if (!ConstConfig.isPayPassword) {
                    ToastUtil.showToast("您暂未设置密码,请先设置密码");
                    gotoActivity(ChangePayPasswordActivity2.class);
                } else {
                    gotoActivity(ChangePayPasswordActivity.class);
                }
                break;
            case R.id.barItem_phone_number://更改手机号
                gotoActivity(ChangePhoneNumActivity.class);
                break;
            case R.id.barItem_feedback://反馈意见
                gotoActivity(FeedbackActivity.class);
                break;
            case R.id.barItem_renew: //版本更新
                // Passes the installed version code; the comparison with the server's code happens
                // in getUpdateInfo's callback.
                getUpdateInfo(CommonUtils.getVersionCode(this));
                break;
            case R.id.bt_quit://退出
                //清除所有客户端的数据
                logout();
                break;
            case R.id.barItem_clear_huancun:
                // Clearing runs only from the OK listener; cancel does nothing beyond its listener
                // returning.
                MessageDialog.show(SetActivity.this, "", "确定清除缓存?", "确定", "取消")
                        .setOkButton(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                WaitDialog.show(SetActivity.this, "正在清除缓存...");
                                // The clear itself is delayed a fixed 2000 ms on a Handler created
                                // on the UI thread, so the wait dialog stays up at least two
                                // seconds; afterwards the size is recomputed so the row shows what
                                // is left.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        WaitDialog.dismiss();
                                        DataCleanManager.clearAllCache(getApplicationContext());
                                        ToastUtils.show("清除缓存成功");
                                        try {
                                            barItemClearHuancun.setRightHint(DataCleanManager.getTotalCacheSize(getApplicationContext()));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 2000);
                                return false;
                            }
                        }).setCancelButton(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        return false;
                    }
                });
                break;
            case R.id.barItem_user_agreement:
                // Both agreement rows only open fixed pages in WebJudouViewActivity; no request is
                // made here.
                WebJudouViewActivity.forward(this, "https://api.mall.example/shop-mall/resources/app/agreement.html");
                break;
            case R.id.barItem_private_agreement:
                WebJudouViewActivity.forward(this, "https://api.mall.example/shop-mall/resources/app/privacy-policy.html");
                break;
            case R.id.barItem_about_us://关于我们
                gotoActivity(AboutUsActivity.class);
                break;
            case R.id.barItem_cancel_account://注销账户
                gotoActivity(CancellationAccountActivity.class);
                break;
        }
    }


    /**
     * Order of teardown: push logout, push id reset to "" on the server, CommonAppConfig login
     * info cleared, IM client logged out, then every listed preference overwritten. The token is
     * wiped here too, so later requests from other screens send an empty token header.
     */
    private void logout() {
        ImPushUtil.getInstance().logout();
        //清空pushid
        CommonHttpUtil.updatePushId("");
        CommonAppConfig.getInstance().clearLoginInfo();
        //退出im
        ImMessageUtil.getInstance().logoutImClient();
        SharePrefUtil.saveString(SetActivity.this, "userAuth", "");
        SharePrefUtil.saveString(SetActivity.this, "userId", "");
        SharePrefUtil.saveString(SetActivity.this, "phoneNumber", "");
        SharePrefUtil.saveString(SetActivity.this, "token", "");
        SharePrefUtil.saveString(SetActivity.this, "avator", "");
        SharePrefUtil.saveString(SetActivity.this, "userNickname", "");
        SharePrefUtil.saveString(SetActivity.this, "birthday", "");
        SharePrefUtil.saveString(SetActivity.this, "address", "");
        SharePrefUtil.saveString(SetActivity.this, "sex", "");
        SharePrefUtil.saveString(SetActivity.this, "status", "");
        //退出登录，同时将房间信息清空
        SharePrefUtil.saveString(SetActivity.this, "mLiveRoominformation", "");
        //重置等级
        SharePrefUtil.saveLong(SetActivity.this, "fortuneLevel", 1);
        SharePrefUtil.saveLong(SetActivity.this, "roomOnlineLevel", 0);
        // logout is called from the click handler on the UI thread, so runOnUiThread runs this
        // Runnable immediately rather than posting it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gotoActivity(LoginActivity2.class, true);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新用户信息
        if (ConstConfig.refreshUserInfo == 1) {
            getUserinfo();
            ConstConfig.refreshUserInfo = 0;
        }
        // Read again on every resume so that values written to preferences while this screen was
        // in the background appear on return, without waiting for the user-info request.
        tvUserPhone.setText(SharePrefUtil.getString(SetActivity.this, "phoneNumber", ""));
        ImageLoadUtils.loadImage(SetActivity.this, ivUserTouxiang, R.drawable.icon_photo, SharePrefUtil.getString(SetActivity.this, "avator", ""), 1);
    }

    //获取用户信息
    public void getUserinfo() {
        // tag(this) lets OkGo requests be cancelled by this activity as tag; the token header
        // comes straight from preferences and may be "" after logout.
        PostRequest<String> request = OkGo.<String>post("https://api.mall.example/shop-mall/api/userinfo/info")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取用户信息 = " + response.body());
                try {
                    // Only code 0 updates anything: the name view plus the nickname, birthday and
                    // sex preferences. A parse error or a null user lands in the catch, and the
                    // old values remain.
                    UserInfoBean userInfoBean = JSON.parseObject(response.body(), UserInfoBean.class);
                    if (userInfoBean.getCode() == 0) {
                        tvUserName.setText(userInfoBean.getUser().getUsername());
                        //昵称
                        SharePrefUtil.saveString(SetActivity.this, "userNickname", userInfoBean.getUser().getUsername());
                        //生日
                        SharePrefUtil.saveString(SetActivity.this, "birthday", userInfoBean.getUser().getBirthday());
                        //性别
                        SharePrefUtil.saveString(SetActivity.this, "sex", userInfoBean.getUser().getSex());
                    }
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

    //是否设置了支付密码
    public void isSetPaymentPwd() {
        PostRequest<String> request = OkGo.<String>post("https://api.mall.example/shop-mall/api/userinfo/isSetPaymentPwd")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("是否设置了支付密码 = " + response.body());
                try {
                    // Three outcomes: code 0 sets the flag true; code 235 calls
                    // CommonUtils.saveUserInfo and opens LoginActivity2 while leaving the flag
                    // unchanged; any other code sets it false. A network error reaches onError and
                    // leaves the flag untouched.
                    BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        ConstConfig.isPayPassword = true;
                    } else if (baseBean.getCode() == 235) {
                        CommonUtils.saveUserInfo(SetActivity.this);
                        gotoActivity(LoginActivity2.class, true);
                    } else {
                        ConstConfig.isPayPassword = false;
                    }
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

    //获取app更新信息
    public void getUpdateInfo(int versionCode) {
        // The wait dialog is dismissed in both onSuccess and onError, so every response path
        // closes it; an exception thrown after dismissal only prints a trace.
        WaitDialog.show(this, "正在检查更新...");
        // Request body: os "android", an empty mpId and the installed versionCode, turned into an
        // org.json object and sent as the JSON body through upJson.
        Map<String, Object> params = new HashMap<>();
        params.put("os", "android");
        params.put("mpId", "");
        params.put("versionCode", versionCode);
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<String> request = OkGo.<String>post("https://api.mall.example/shop-mall/api/version/getUpdateInfo")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                WaitDialog.dismiss();
                LogUtils.d("获取app更新信息 = " + response.body());
                try {
                    UpdataBean updataBean = JSON.parseObject(response.body(), UpdataBean.class);
                    if (updataBean.getCode() == 0) {
                        // Example: installed code 12; a reply whose data has versionCode 13 shows
                        // the update prompt, while code 12, a lower code or null data only toasts
                        // that the app is current; a non-zero response code shows the server's msg
                        // instead.
                        if (updataBean.getData() == null) {
                            ToastUtil.showToast("已是最新版本 ! !");
                            return;
                        } else {
                            if (updataBean.getData().getVersionCode() > versionCode) {
                                // Hands the download URL, the title built as "发现新版本" plus the
                                // version name, and the update description to UpdateAppUtils, then
                                // calls update().
                                UpdateAppUtils.getInstance().apkUrl(updataBean.getData().getDownloadUrl()).
                                        updateTitle("发现新版本" + updataBean.getData().getVersion()).
                                        updateContent(updataBean.getData().getUpdateDesc()).update();
                            } else {
                                ToastUtil.showToast("已是最新版本 ! !");
                            }
                        }
                    } else {
                        ToastUtil.showToast(updataBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
            }
        });
    }
}
