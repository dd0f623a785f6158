/*
 * Shows the splash screen and, on first launch, a privacy popup whose acceptance initialises the
 * third-party SDKs and starts a five-second countdown. When the delayed runnable fires, or the
 * skip label is tapped, gotoLogin sends first-time users to GuideActivity and others through
 * loginLive. A reported login leads to fetching the server config, setting up the beauty SDK, then
 * either reusing the saved uid and token or logging in again by phone number, before opening
 * RecommendActivity or MainActivity. The shared handler and timer carry every delayed step, and
 * onDestroy cancels both.
 */
package com.dormeren.weichat.ui.activity.login;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.meihu.beautylibrary.MHSDK;
import com.orhanobut.hawk.Hawk;
import com.orhanobut.hawk.NoEncryption;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEnv;
import com.tencent.live.TXLiveBase;
import com.tencent.smtt.sdk.QbSdk;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity2;
import com.dormeren.weichat.base.BaseApplication;
import com.dormeren.weichat.callback.AgreePrivacyCallback;
import com.dormeren.weichat.callback.CancelPrivacyCallback;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.ui.popup.PrivacyPop;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.pelbelia.beauty.ui.views.BeautyDataModel;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.DecryptUtil;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.LocationUtil;
import com.pelbelia.common.utils.SpUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.im.utils.ImMessageUtil;
import com.dormeren.weichat.MainActivity;
import com.pelbelia.main.activity.RecommendActivity;
import com.pelbelia.main.dialog.LoginForbiddenDialogFragment;
import com.pelbelia.main.http.MainHttpUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class BootActivity extends BaseActivity2 {
    /**
     * Copied from BaseApplication.sInstance in onCreate so chushihuaSdk can hand the running
     * application to ToastUtils and ARouter.
     */
    public static BaseApplication sInstance2;
    @BindView(R.id.ad_image)
    ImageView adImage;
    @BindView(R.id.tv_to_next)
    TextView tvToNext;
    @BindView(R.id.layout_start)
    LinearLayout layoutStart;
    private Handler handler = new Handler();
    /**
     * Holds the last runnable posted on handler; gotoLogin replaces the jump runnable with the
     * finish runnable, and onViewClicked treats non-null as "countdown was scheduled".
     */
    private Runnable runnable;
    /**
     * Set at the start of gotoLogin so a later tap on the skip label cannot run the jump a second
     * time.
     */
    private boolean loginStarted;
    private boolean agreePrivacy;

    private boolean googleSharesdk;
    Timer timer = new Timer();
    private int recLen = 5;

    PrivacyPop mPrivacyPop;

    /**
     * TimerTask runs on the timer's own thread, so each tick hops to the UI thread before touching
     * the label. Trace: scheduled with delay 0, the ticks show 4, 3, 2, 1, 0, and the sixth tick
     * takes recLen to -1, cancels the timer and hides the label.
     */
    final TimerTask task = new TimerTask() {

        @Override
        public void run() {
            runOnUiThread(new Runnable() { // UI thread
                @Override
                public void run() {
                    recLen--;
                 tvToNext.setText("跳过 "+recLen);
                    if(recLen < 0){
                        if (timer != null) {
                            timer.cancel();
                            tvToNext.setVisibility(View.GONE);

                        }
                    }
                }
            });
        }
    };
    private boolean firstFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        sInstance2 = BaseApplication.sInstance;
        // Both firstFlag and agreePrivacy read "isFirst" defaulting to true, so the popup shows
        // and GuideActivity is chosen until the agree callback saves false.
        firstFlag = SharePrefUtil.getBoolean(this, "isFirst", true);

        agreePrivacy = SharePrefUtil.getBoolean(this, "isFirst", true);
        googleSharesdk = SharePrefUtil.getBoolean(this, "isFirst", false);
        // With the popup shown, SDK setup and the countdown wait for the agree callback; returning
        // users get both at once.
        if (agreePrivacy) {
            showPolicyDialog();
        } else {
            chushihuaSdk();
            initSchedule();
        }

        // Binding after the branch still precedes any tick, because ticks are posted to the main
        // thread, which is busy running onCreate.
        ButterKnife.bind(this);
        layoutStart.setVisibility(View.VISIBLE);
    }


    /**
     * 启动倒计时并延时跳转
     */
    private void initSchedule() {
        try {
            // Timer.schedule throws IllegalStateException if the timer was already cancelled or
            // the task already scheduled; that is caught and printed.
            timer.schedule(task, 0, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //延时执行跳转登录
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
              gotoLogin();
            }
        }, 5 * 1000);
    }

    /**
     * 跳转登录页面
     */
    private void gotoLogin() {
        loginStarted = true;

        // Passing 0,0 turns off the transition animation.
        overridePendingTransition(0,0);
        if (firstFlag) {
            startActivity(new Intent(BootActivity.this, GuideActivity.class));
        } else {
            loginLive(); // 登录
        }

        //延时执行销毁
        handler.postDelayed(runnable = new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 1 * 1000);

    }



    public void loginLive() {
        // Without a login the boot screen opens LoginActivity2 and finishes at once; otherwise the
        // config path decides where to go.
        if (!ConstConfig.getInstance().checkIsLogin()) {
            gotoActivity(com.dormeren.weichat.ui.activity.login.LoginActivity2.class);

            finish();

        } else {
            getConfig();
        }

    }

    private void getConfig() {
        // When TXLiveBase reports it is not initialised, no config is requested and nothing
        // further is started from here.
        if (!TXLiveBase.getInstance().isInited()) {
            return;
        }

        CommonHttpUtil.getConfig(new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean bean) {
                // A null bean stops the chain: neither beauty setup nor the uid and token check
                // runs.
                if (bean != null) {
                    initBeautySdk(bean.getBeautyKey()); // 初始化美狐sdk
                    checkUidAndToken();
                }
            }
        });


    }

    public void initBeautySdk(String beautyKey) {
        // For the PelbeLia app the key arrives encrypted and is decrypted before being stored; an
        // empty key disables beauty, a non-empty one initialises MHSDK once and loads the beauty
        // data array parsed from the config.
        if (CommonAppConfig.isPelbeLiaApp()) {
            beautyKey = DecryptUtil.decrypt(beautyKey);
        }
        CommonAppConfig.getInstance().setBeautyKey(beautyKey);
        if (!TextUtils.isEmpty(beautyKey)) {
            if (!mBeautyInited) {
                mBeautyInited = true;
                MHSDK.getInstance().init(this, beautyKey);
                CommonAppConfig.getInstance().setTiBeautyEnable(true);
                int[] array = CommonAppConfig.getInstance().getConfig().parseMeiyanConfig().getDataArray();
                BeautyDataModel.getInstance().setBeautyDataMap(array);
                L.e("美狐初始化------->" + beautyKey);
            }
        } else {
            CommonAppConfig.getInstance().setTiBeautyEnable(false);
        }
    }

    private boolean mBeautyInited;

    private void checkUidAndToken() {
        // If either stored value is empty a fresh login is made; otherwise the "firstLogin" flag
        // picks RecommendActivity over MainActivity.
        String[] uidToken = SpUtil.getInstance().getMultiStringValue("uid", "token");
        String uid = uidToken[0];
        String token = uidToken[1];
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            login();
        } else {
            boolean firstLogin = SpUtil.getInstance().getBooleanValue("firstLogin");
            if (firstLogin) {
                RecommendActivity.forward(this, firstLogin);

            } else {
                gotoActivity(MainActivity.class);
            }
        }
    }

    public void login() {
        // Sends the stored phone number (empty string if none) with a fixed password; only
        // onSuccess is handled.
        MainHttpUtil.login(
            SharePrefUtil.getString(this,"phoneNumber",""), "YOUR_LOGIN_PASSWORD", new HttpCallback() {
                @Override
                public void onSuccess(int code, String msg, String[] info) {
                    onLoginSuccess(code, msg, info);
                }
            });
    }

    private boolean mFirstLogin; // 是否是第一次登录

    private void onLoginSuccess(int code, String msg, String[] info) {
        // Code 0 parses the first info entry for id and token, records "isreg" == 1 as a first
        // login, stores the login and fetches base info. Code 1002 shows the ban dialog, and any
        // other code toasts msg; an empty info array for 0 or 1002 does nothing.
        if (code == 0) {
            if (info.length > 0) {
                JSONObject obj = JSON.parseObject(info[0]);
                String uid = obj.getString("id");
                String token = obj.getString("token");
                mFirstLogin = obj.getIntValue("isreg") == 1;
                CommonAppConfig.getInstance().setLoginInfo(uid, token, true);
                getBaseUserInfo();
            }
        } else if (code == 1002) {
            if (info.length > 0) {
                LoginForbiddenDialogFragment fragment = new LoginForbiddenDialogFragment();
                JSONObject obj = JSON.parseObject(info[0]);
                Bundle bundle = new Bundle();
                bundle.putString("tip", obj.getString("ban_reason"));
                // The dialog receives ban_reason under "tip" and ban_tip under "uid".
                bundle.putString("uid", obj.getString("ban_tip"));
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "LoginForbiddenDialogFragment");
            }
        } else {
            ToastUtil.show(msg);
        }
    }

    /**
     * 获取登录用户的基本信息
     */
    private void getBaseUserInfo() {
        MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {// 登入后获取当前用户的资料
            @Override
            public void callback(UserBean u) {
                // The returned user is not inspected; routing depends only on mFirstLogin set in
                // onLoginSuccess.
                if (mFirstLogin) {
                    RecommendActivity.forward(BootActivity.this, mFirstLogin);
                } else {
                    gotoActivity(MainActivity.class);
                }
            }
        });
    }

    private void loginIM(String uid) {
        ImMessageUtil.getInstance().loginImClient(uid);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallows the back key so the splash cannot be left with it; other keys take the default
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            timer.cancel();
            // Removing every callback keeps a pending jump or finish from running after destroy;
            // cancelTag drops OkGo requests tagged with this activity.
            handler.removeCallbacksAndMessages(null);
        }
        OkGo.getInstance().cancelTag(this);

        super.onDestroy();
    }

    @OnClick(R.id.tv_to_next)
    public void onViewClicked() {
        if (loginStarted) {
            return;
        }
        // runnable is only non-null once initSchedule ran, so a tap while the privacy popup is
        // open goes straight to gotoLogin with nothing to cancel.
        if (runnable != null) { //手动跳转取消倒计时和延时跳转
            timer.cancel();
            handler.removeCallbacks(runnable);
        }
        gotoLogin();
    }

    public void getQuanxian() {
        initSchedule();


    }

    public void getQuanxian2() {
        // Asks for storage, camera and audio with request code 104, and separately for location
        // through AndPermission, whose rationale proceeds at once. Granting starts location
        // updates; denying saves empty latitude, longitude, city name and address.
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.RECORD_AUDIO},
                104);
//位置权限
        AndPermission.with(this)
                .runtime()
                .permission(Permission.Group.LOCATION)
                .rationale((context, data, executor) -> executor.execute())
                .onGranted(data -> {
                    LocationUtil.getInstance().startLocation();
                })

                .onDenied(data -> {
                    SharePrefUtil.saveString(this, "latitude", "");
                    SharePrefUtil.saveString(this, "longitude", "");
                    SharePrefUtil.saveString(this, "cityName", "");
                    SharePrefUtil.saveString(this, "address", "");
                })
                .start();
    }


    private void showPolicyDialog() {
        mPrivacyPop = new PrivacyPop(mctx);
        // The popup cannot be dismissed by an outside touch or the back key, so the user must pick
        // a button: cancel finishes the activity.
        new XPopup.Builder(mctx)
                .dismissOnTouchOutside(false)//点击外部不关闭弹窗
                .dismissOnBackPressed(false)
                .asCustom(mPrivacyPop)
                .show();

        mPrivacyPop.setPopDismissCancelCallback(new CancelPrivacyCallback() {
            @Override
            public void chooseCancelReason() {//不同意，关闭页面

                finish();

            }
        });
        mPrivacyPop.setPopDismissAgreeCallback(new AgreePrivacyCallback() {
            @Override
            public void chooseAgreeReason() {// 同意

                SharePrefUtil.saveString(BootActivity.this, "chushihua", "78787");
                // Saving false makes later launches skip the popup; this launch keeps firstFlag
                // true and so still goes to GuideActivity.
                SharePrefUtil.saveBoolean(BootActivity.this, "isFirst", false);
                chushihuaSdk();
                getQuanxian();

            }
        });
    }

    public void chushihuaSdk() {
        // The init helpers run on a freshly constructed BaseApplication object, while ToastUtils
        // and ARouter receive the running application held in sInstance2.
        BaseApplication mAplication = new BaseApplication();


        // Hawk storage is built with NoEncryption, so values are stored without encryption.
        Hawk.init(this)
                .setEncryption(new NoEncryption())
                .build();

        mAplication.initOkGo();

        mAplication.initLogs();

        mAplication.initDialog();
        ToastUtils.init(sInstance2);


        mAplication.initLoadView();
        //初始化图片框架


        mAplication.initFresco();

        //初始化uniapp
        mAplication.initUniApp();
        mAplication.initTencent();

        ARouter.init(sInstance2);


        PLShortVideoEnv.init(this);//点播

        // These TBS loader settings are applied before initX5Environment is called.
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);

        //X5内核初始化
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.e("snow", "========onCoreInitFinished===");

            }

            @Override
            public void onViewInitFinished(boolean isX5) {
                Log.e("snow", "x5初始化结果====" + isX5);

            }
        });
    }

}
