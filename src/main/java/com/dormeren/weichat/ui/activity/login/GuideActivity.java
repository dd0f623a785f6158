/*
 * Shows a pager of three guide images with dot indicators, and swaps the dots for a use-now button
 * on the last page. Tapping that button clears the isFirst flag. It then either opens
 * LoginActivity2 when no login is recorded, or fetches the server config, sets up the beauty SDK
 * from its key and signs in. Sign-in reuses a stored uid and token when both exist, and otherwise
 * logs in with the saved phone number; both paths open RecommendActivity for a first login and
 * MainActivity otherwise. The adapter's constructor fills the indicator array, and every page
 * change reads it.
 */
package com.dormeren.weichat.ui.activity.login;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.gyf.immersionbar.ImmersionBar;
import com.meihu.beautylibrary.MHSDK;
import com.tencent.live.TXLiveBase;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity2;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.util.DensityUtil;
import com.pelbelia.beauty.ui.views.BeautyDataModel;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.DecryptUtil;
import com.pelbelia.common.utils.SpUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.dormeren.weichat.MainActivity;
import com.pelbelia.main.activity.RecommendActivity;
import com.pelbelia.main.dialog.LoginForbiddenDialogFragment;
import com.pelbelia.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity2 {
    @BindView(R.id.tv_guide_title)
    TextView mTvGuideTitle;
    @BindView(R.id.tv_guide_second)
    TextView mTvGuideSecond;
    @BindView(R.id.iv_guide_use_now)
    TextView mImvAnfiUseNow;
    @BindView(R.id.vp_guide_functions)
    ViewPager mGuidePager;
    @BindView(R.id.layput_guide_indicators)
    LinearLayout mLilAnfiIndicators;
    /**
     * Set once MHSDK has been initialized, so a repeated config callback on this activity does not
     * initialize it again.
     */
    private boolean mBeautyInited;
    private final ViewGroup.LayoutParams params_WRAP_CONTENT = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    /**
     * One dot per guide page, indexed by page position; null until the adapter has been
     * constructed.
     */
    private ImageView[] indicaterViews;
    private String mLoginType = "phone";

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
            .statusBarDarkFont(true)    //原理：如果当前设备支持状态栏字体变色，会设置状态栏字体为黑色，如果当前设备不支持状态栏字体变色，会使当前状态栏加上透明度，否则不执行透明度
            .navigationBarColor(R.color.white) //底部导航栏颜色
            .navigationBarDarkIcon(true) //如果导航栏底部是亮色的，设置为true才能让导航栏上某些图标染成黑色
            .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        mGuidePager.addOnPageChangeListener(new PageChangeListener());
        // The adapter's constructor adds dots to mLilAnfiIndicators, so this must come after
        // ButterKnife.bind, or that field would still be null.
        mGuidePager.setAdapter(new NewFunctionIntroductionAdapter(GuideActivity.this));
    }

    @OnClick({2131297557})
    public void onViewClicked() {
        // False is stored under isFirst before any navigation, so the flag is cleared even when
        // the config step below returns early.
        SharePrefUtil.saveBoolean(this, "isFirst", false);
        loginLive();
    }

    public void loginLive() {
        // Without a recorded login the user goes to LoginActivity2 and this screen finishes, so
        // pressing back does not return to the guide.
        if (!ConstConfig.getInstance().checkIsLogin()) {
            gotoActivity(LoginActivity2.class);
            finish();
        } else {
            getConfig();
        }
    }

    private void getConfig() {
        // When the live SDK reports it is not initialized, the method returns and the tap leads
        // nowhere.
        if (!TXLiveBase.getInstance().isInited()) {
            return;
        }
        CommonHttpUtil.getConfig(new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean configBean) {
                // A null config skips both the beauty setup and the sign-in, which leaves the user
                // on this screen.
                if (configBean != null) {
                    initBeautySdk(configBean.getBeautyKey());
                    checkUidAndToken();
                }
            }
        });
    }

    /**
     * Stores the key in CommonAppConfig even when it is empty. A non-empty key initializes MHSDK
     * at most once and loads the beauty presets; an empty key marks beauty as disabled.
     */
    public void initBeautySdk(String beautyKey) {
        // Only the PelbeLia build stores the key encrypted; other builds use it as received.
        if (CommonAppConfig.isPelbeLiaApp()) {
            beautyKey = DecryptUtil.decrypt(beautyKey);
        }
        CommonAppConfig.getInstance().setBeautyKey(beautyKey);
        if (!TextUtils.isEmpty(beautyKey)) {
            if (!mBeautyInited) {
                mBeautyInited = true;
                MHSDK.getInstance().init(this, beautyKey);
                CommonAppConfig.getInstance().setTiBeautyEnable(true);
                // Preset values are read from the config held by CommonAppConfig and handed to
                // BeautyDataModel as its data map.
                int[] dataArray = CommonAppConfig.getInstance().getConfig().parseMeiyanConfig().getDataArray();
                BeautyDataModel.getInstance().setBeautyDataMap(dataArray);
            }
        } else {
            CommonAppConfig.getInstance().setTiBeautyEnable(false);
        }
    }

    private void checkUidAndToken() {
        // Values come back in the order of the keys requested, so index 0 is the uid and index 1
        // is the token.
        String[] uidAndToken = SpUtil.getInstance().getMultiStringValue("uid", "token");
        final String uid = uidAndToken[0];
        final String token = uidAndToken[1];
        // If either value is empty, the stored session is not reused and a password login runs
        // instead.
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            login();
            return;
        }
        MainHttpUtil.getBaseInfo(uid, token, new CommonCallback<UserBean>() {//登录成功
            @Override
            public void callback(UserBean userBean) {
                // A null user leaves the activity where it is; only a returned user commits the
                // uid and token and navigates.
                if (userBean != null) {
                    CommonAppConfig.getInstance().setLoginInfo(uid, token, false);
                    // firstLogin picks RecommendActivity over MainActivity and is removed after
                    // use, so a later launch does not see this value again.
                    boolean firstLogin = SpUtil.getInstance().getBooleanValue("firstLogin");
                    if (firstLogin) {
                        RecommendActivity.forward(GuideActivity.this, firstLogin);
                    } else {
                        gotoActivity(MainActivity.class);
                    }
                    SpUtil.getInstance().removeValue("firstLogin");
                }
            }
        });
    }

    /**
     * Sends the number stored under phoneNumber, which LoginActivity saves after its own login, or
     * an empty string if none is saved. onLoginSuccess handles the response.
     */
    public void login() {
        MainHttpUtil.login(SharePrefUtil.getString(this, "phoneNumber", ""), "LOGIN_PASSWORD_PLACEHOLDER", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                onLoginSuccess(code, msg, info);
            }
        });
    }

    private boolean mFirstLogin;

    /**
     * Code 0 stores the session and fetches base info, 1002 opens the login-forbidden dialog, and
     * any other code shows msg as a toast. For 0 and 1002, an empty info array does nothing.
     */
    private void onLoginSuccess(int code, String msg, String[] info) {
        if (code == 0) {
            if(info.length > 0){
                JSONObject obj = JSON.parseObject(info[0]);
                String uid = obj.getString("id");
                String token = obj.getString("token");
                // An isreg value of 1 sets mFirstLogin, which later routes to RecommendActivity;
                // for example, 0 routes to MainActivity.
                int isreg = obj.getIntValue("isreg");
                mFirstLogin = isreg == 1;
                // The login info must be stored before getBaseUserInfo, because that request takes
                // no uid or token arguments.
                CommonAppConfig.getInstance().setLoginInfo(uid, token, true);
                getBaseUserInfo();
            }
        } else if (code == 1002) {
            if(info.length > 0){
                LoginForbiddenDialogFragment fragment = new LoginForbiddenDialogFragment();
                JSONObject obj = JSON.parseObject(info[0]);
                Bundle bundle = new Bundle();
                String banReason = obj.getString("ban_reason");
                String banTip = obj.getString("ban_tip");
                bundle.putString("tip", banReason);
                bundle.putString("uid", banTip);
                fragment.setArguments(bundle);
                fragment.show(getSupportFragmentManager(), "LoginForbiddenDialogFragment");
            }
        } else {
            ToastUtil.show(msg);
        }
    }

    private void loginIM(String uid) {
    }

    /**
     * Routing depends only on mFirstLogin; the returned bean is not inspected, so a null result
     * still navigates.
     */
    private void getBaseUserInfo() {
        MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {//个人基础信息接口
            @Override
            public void callback(UserBean bean) {
                if (mFirstLogin) {
                    RecommendActivity.forward(GuideActivity.this, mFirstLogin);
                } else {
                    gotoActivity(MainActivity.class);
                }
            }
        });
    }

    // 初始化指示器
    private void initIndicaterDots(int size) {
        indicaterViews = new ImageView[size]; // 根据个数来设置
        for (int i = 0; i < indicaterViews.length; i++) {
            // Each dot is 30 by 10 dp, with 8 dp side padding and 5 px at top and bottom. A
            // disabled dot is inactive and the enabled one marks the current page.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dip2px(30), DensityUtil.dip2px(10));
            ImageView imageview = new ImageView(this);
            imageview.setImageResource(R.drawable.ic_indicator_circle);
            imageview.setEnabled(false);
            imageview.setPadding(DensityUtil.dip2px(8), 5, DensityUtil.dip2px(8), 5);
            imageview.setLayoutParams(params);
            indicaterViews[i] = imageview;
            indicaterViews[i].setTag(i);// 设置view的tag
            mLilAnfiIndicators.addView(imageview);
        }
        // The first page starts out selected, so dot 0 is enabled whenever there is at least one
        // dot.
        if (indicaterViews.length > 0) {
            indicaterViews[0].setEnabled(true);
        }
    }

    // 设置指示器的位置
    private void setIndicaterIndex(int index) {
        // Ignores positions outside the dot array, and also any call made before the dots exist.
        if (index < 0 || indicaterViews == null || index > indicaterViews.length - 1) {
            return;
        }
        for (int i = 0; i < indicaterViews.length; i++) {
            indicaterViews[i].setEnabled(index == i);
        }
        // With three pages, index 2 shows the use-now button and hides the dots, while 0 or 1 hide
        // the button and show the dots.
        if (index == indicaterViews.length - 1) {
            mImvAnfiUseNow.setVisibility(View.VISIBLE);
            mLilAnfiIndicators.setVisibility(View.GONE);
        } else {
            mImvAnfiUseNow.setVisibility(View.GONE);
            mLilAnfiIndicators.setVisibility(View.VISIBLE);
        }
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            setIndicaterIndex(position);
        }
    }

    /**
     * Builds every guide ImageView up front and reuses them. instantiateItem attaches the cached
     * view and returns it as the page key, isViewFromObject matches by identity, and destroyItem
     * detaches the view so it can be attached again.
     */
    private class NewFunctionIntroductionAdapter extends PagerAdapter {
        private final int[] IMAGE_RES_IDS = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};
        private List<ImageView> images = new ArrayList<>();

        public NewFunctionIntroductionAdapter(Context context) {
            for (int resId : IMAGE_RES_IDS) {
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(params_WRAP_CONTENT);
                imageView.setImageResource(resId);
                images.add(imageView);
            }
            // The dot count follows IMAGE_RES_IDS (three here), so adding an image also adds a
            // dot.
            initIndicaterDots(images.size());
            mLilAnfiIndicators.setVisibility(View.VISIBLE);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(images.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(images.get(position));
            return images.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
