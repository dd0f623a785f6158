/*
 * Builds the home screen and fills it from several independent POST requests: config flags,
 * recommended goods, bulletins, a recommended mini program, deduction goods and the live-entry
 * switch. Each request's callback fills an adapter or shows and hides views. Pull-to-refresh
 * reruns most of these requests, and load-more pages only the recommended goods through
 * pageNumber. Clicks either open an activity or post a UniappEvent that opens a mini program,
 * gated on login or permissions. The live entry runs loginLive, getConfig, initBeautySdk and
 * checkUidAndToken, which may fall through to login, onLoginSuccess and getBaseUserInfo; every
 * OkGo request is tagged with the fragment so onDestroyView can cancel them.
 */
package com.dormeren.weichat.ui.fragment.home;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.meihu.beautylibrary.MHSDK;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.live.TXLiveBase;
import com.dormeren.mall.EperMallMainActivity;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;
import com.dormeren.mall.ui.activity.home.JudouDeductionGoodsActivity;
import com.dormeren.mall.widget.GridAverageGapItemDecoration;
import com.dormeren.weichat.MainActivity;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.home.HomeMarketAdapter;
import com.dormeren.weichat.adapter.home.HomeMarketAdapterV4;
import com.dormeren.weichat.adapter.home.HomeYoupinAdapter;
import com.dormeren.weichat.base.BaseFragment;
import com.dormeren.weichat.bean.home.ActivityGoodsBean;
import com.dormeren.weichat.bean.home.HomeMarketBean;
import com.dormeren.weichat.bean.home.IsUseMpBean;
import com.dormeren.weichat.bean.home.MpHomeBean;
import com.dormeren.weichat.bean.home.YoupinBean;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.ui.activity.home.SearchActivity;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.activity.login.WebHomeDetailsActivity;
import com.dormeren.weichat.ui.activity.my.JudpuActivityWebView;
import com.dormeren.weichat.ui.activity.my.MpListActivity;
import com.dormeren.weichat.ui.activity.payment.CodePaymentActivity;
import com.dormeren.weichat.ui.activity.payment.MakeCollectionsActivity;
import com.dormeren.weichat.ui.activity.payment.TransferAccountsPhoneActivity;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ImageLoadUtils;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;
import com.dormeren.weichat.widget.zxinglibrary.android.CaptureActivity;
import com.dormeren.weichat.widget.zxinglibrary.bean.ZxingConfig;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.pelbelia.beauty.ui.views.BeautyDataModel;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.ConfigBean;
import com.pelbelia.common.bean.IsShowLiveBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.LoginLiveEvent;
import com.pelbelia.common.event.QREvent;
import com.pelbelia.common.http.CommonHttpUtil;
import com.pelbelia.common.http.HttpCallback;
import com.pelbelia.common.interfaces.CommonCallback;
import com.pelbelia.common.utils.DecryptUtil;
import com.pelbelia.common.utils.L;
import com.pelbelia.common.utils.SpUtil;
import com.pelbelia.im.utils.ImMessageUtil;
import com.pelbelia.main.activity.RecommendActivity;
import com.pelbelia.main.dialog.LoginForbiddenDialogFragment;
import com.pelbelia.main.http.MainHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Listens to the app bar's offset so onOffsetChanged can swap and fade the two toolbars as the
 * header collapses.
 */
public class HomeFragmentV4 extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
   /**
    * Makes the beauty SDK setup in initBeautySdk run at most once per fragment instance; being
    * non-static, a new instance initialises again.
    */
   private boolean mBeautyInited;
    @BindView(R.id.app_bar)
    AppBarLayout appBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.bg_toolbar_collapse)
    View bgToolbarCollapse;
    @BindView(R.id.bg_toolbar_content)
    View bgToolbarContent;
    @BindView(R.id.bg_toolbar_normal)
    View bgToolbarNormal;
    @BindView(R.id.iv_jishi)
    ImageView iv_jishi;
    @BindView(R.id.layout_toolbar_collapse)
    RelativeLayout layoutToolbarCollapse;
    @BindView(R.id.layout_toolbar_normal)
    RelativeLayout layoutToolbarNormal;
    @BindView(R.id.rv_nearby_shops)
    RecyclerView rvNearbyShops;
    @BindView(R.id.rv_youpin)
    RecyclerView rvYoupin;
    @BindView(R.id.srf_home)
    SmartRefreshLayout srfHome;
    @BindView(R.id.tv_live_name)
    TextView tv_live_name;
    @BindView(R.id.tv_jishi_name)
    TextView tvJishiName;
    @BindView(R.id.rl_jishi)
    RelativeLayout rlJishi;
    @BindView(R.id.centersfsz)
    RelativeLayout centeryemian;
    @BindView(R.id.rl_judouzhibo)
    RelativeLayout rlJudouzhibo;
    @BindView(R.id.tv_live_name1)
    TextView tv_live_name1;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.youzhiyouxuanyoupin)
    TextView youZhiXuanPin;
    Unbinder unbinder;
    /**
     * Deduction goods shown in rvNearbyShops. productDeductionList replaces this reference with
     * the response list and hands it to the adapter, so clicks that index it by position read the
     * same data the grid shows.
     */
    private List<ActivityGoodsBean.DataBean.ContentBean> homeShopsList = new ArrayList<>();
    private HomeMarketAdapter homeNearbyShopsAdapter;
    private HomeMarketAdapterV4 homeMarketAdapterV4;
    private HomeYoupinAdapter homeYoupinAdapter;
    /**
     * The same list instance is given to homeYoupinAdapter, so getRecommend clears and appends to
     * it in place instead of replacing it.
     */
    private List<YoupinBean.DataBean.ContentBean> homeYoupinList = new ArrayList<>();
    /**
     * One-based page of recommended goods: reset to 1 on refresh, raised before each load-more
     * request, and lowered again by getRecommend's onError when above 1.
     */
    private int pageNumber = 1;
    private String mLoginType = "phone";
    /**
     * Set from the login response's isreg flag in onLoginSuccess and read later by getBaseUserInfo
     * to choose the next screen.
     */
    private boolean mFirstLogin;
    /**
     * Request code for the scanner activity; onActivityResult acts only on results carrying it.
     */
    public static final int REQUEST_CODE_SCAN = 54;
    /**
     * Set from the url field of the mpHome response; the iv_jishi click does nothing while this is
     * null or empty.
     */
    private String recommendMpId;
    /**
     * These flags are static. Every instance of this fragment shares them and they outlive any
     * single view. showIndexIcon starts as true.
     */
    public static boolean showIndexIcon = true;
    /**
     * Set by sysConfiglingdou before it calls initBnaner; when true the banner gets a fourth
     * image, and position 3 becomes clickable.
     */
    public static boolean isLingDou  = false;

    //收到消息0时重新获取公告
    public Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                getStoreIndexData();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments.
     */
    public static HomeFragmentV4 newInstance() {
        Bundle bundle = new Bundle();
        HomeFragmentV4 fragment = new HomeFragmentV4();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_v4, container, false);
        // ButterKnife must bind before any bound field is used below, including in initData, whose
        // request callbacks write to those views.
        unbinder = ButterKnife.bind(this, view);
        appBar.addOnOffsetChangedListener(this);//appbar滑动监听
        // Needed for onLoginLive to receive events; it is paired with the unregister in
        // onDestroyView, because EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this);
        // Font sizing waits for layout, so these calls only attach one-shot listeners; the
        // live-name views get the smaller 12/8 pair via textViewOverFlowed2 where applied.
        textViewOverFlowed(tvJishiName);
        textViewOverFlowed2(youZhiXuanPin);
        textViewOverFlowed(tv_live_name);
        textViewOverFlowed2(tv_live_name1);
        // Receives the inflated root because its callback looks the target view up from it.
        loadShowIndexIconConfig(view);
        initData();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels every request tagged with this fragment before unbind sets the bound fields to
        // null, so their callbacks do not run against a torn-down view.
        OkGo.getInstance().cancelTag(this);
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * After the first layout pass the width is known; the listener removes itself so it runs once,
     * then compares the text's measured pixel width with the view width. Example: a 200 px wide
     * view whose text measures 240 px gets 12 sp, otherwise 16 sp. The measurement uses the size
     * set in the layout, not the new one.
     */
    public void textViewOverFlowed(TextView textView){
        textView.getViewTreeObserver().
                addOnGlobalLayoutListener(new  ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int textViewHeight = textView.getHeight();
                        double textPaintWidth = textView.getWidth();
                        float textPaintTextSize =   textView.getPaint().
                                measureText(textView.getText().toString());
                        if(textPaintTextSize>textPaintWidth){
                               textView.setTextSize(12);
                        }else{
                                textView.setTextSize(16);
                        }

                    }
                });
    }
    /**
     * Same one-shot width check as textViewOverFlowed but with the smaller pair: 8 sp when the
     * text overflows, 12 sp when it fits.
     */
    public void textViewOverFlowed2(TextView textView){
        textView.getViewTreeObserver().
                addOnGlobalLayoutListener(new  ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        textView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int textViewHeight = textView.getHeight();
                        double textPaintWidth = textView.getWidth();
                        float textPaintTextSize =   textView.getPaint().
                                measureText(textView.getText().toString());
                        if(textPaintTextSize>textPaintWidth){
                            textView.setTextSize(8);
                        }else{
                            textView.setTextSize(12);
                        }

                    }
                });
    }

    /**
     * Posts the IS_SHOW_INDEX_ICON key to the config endpoint and shows or hides the centersfsz
     * block from the answer. A non-zero code, a network error or a parse failure (caught and
     * printed) leaves the block's visibility unchanged.
     */
    public void loadShowIndexIconConfig(View  view){
        Map<String, Object> map1 = new HashMap<>();
        map1.put("key", "IS_SHOW_INDEX_ICON");
        JSONObject jsonObject = new JSONObject(map1);
        PostRequest<String> request = OkGo.<String>post("https://api.shop.example/shop-mall/api/sysConfig/info")
                .tag(this)
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("是否显示扫一扫 = " + response.body());
                try {
                    IsUseMpBean isUseMpBean = JSON.parseObject(response.body(), IsUseMpBean.class);
                    if (isUseMpBean.getCode() == 0) {
                        // data is compared as text. Any value other than "true" or "false" leaves
                        // showIndexIcon as it was. showIndexIcon is static, so that value may carry
                        // over from an earlier instance.
                        if(isUseMpBean.isData().equals("true")){
                            showIndexIcon  = true;
                        }else if(isUseMpBean.isData().equals("false")){
                            showIndexIcon = false;
                        }
                        // Runs for every code-0 response, so an unrecognised data value still
                        // applies whatever showIndexIcon already held.
                        if(showIndexIcon == true){
                            // Looks the view up from the root passed in and stores it back into
                            // the bound field before changing visibility.
                            centeryemian = (RelativeLayout) view.findViewById(R.id.centersfsz);
                            centeryemian.setVisibility(View.VISIBLE);
                        }else{
                            centeryemian = (RelativeLayout) view.findViewById(R.id.centersfsz);
                            centeryemian.setVisibility(View.GONE);
                        }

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
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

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
    /**
     * Adapters are created before the requests because their callbacks call setNewData on them.
     * The requests run asynchronously, so their results may arrive in any order. isShow,
     * sysConfiglingdou and loadShowIndexIconConfig run only here, not on refresh.
     */
    private void initData() {
        initAdapter();//初始化适配器
        getRecommend();
        getHeaderView();
        initFresh();
        getStoreIndexData();//获取公告
        mpHome(); //获取推荐小程序
        productDeductionList();//获取商品
        isShow();//显示直播入口
        sysConfiglingdou();
    }

    /**
     * 初始化下拉刷新
     */
    private void initFresh() {
        // Resetting pageNumber to 1 makes getRecommend replace rather than append. Only
        // getRecommend's callbacks call finishRefresh, so the spinner's end depends on that
        // request alone.
        srfHome.setOnRefreshListener(refreshL -> {
            pageNumber = 1;
            getRecommend();
            getStoreIndexData();//获取公告
            mpHome(); //获取推荐小程序
            productDeductionList();//获取商品
        });
        srfHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request; if the request fails, getRecommend's
                // onError lowers it so the next load-more asks for the same page.
                pageNumber++;
                getRecommend();
            }
        });
    }

    /**
     * 初始化首页适配器
     */
    public void initAdapter() {
        // Three-column grid bound to homeYoupinList. Item clicks go to the mini program when
        // MainActivity.isUseMp is set, or to the native goods detail page otherwise.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvYoupin.setLayoutManager(gridLayoutManager);
        homeYoupinAdapter = new HomeYoupinAdapter(homeYoupinList);
        rvYoupin.setAdapter(homeYoupinAdapter);
        homeYoupinAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (MainActivity.isUseMp) {
                // A true result from lacksPermission is the branch that opens the mini program; a
                // false result only shows the toast.
                boolean permission = CommonUtils.lacksPermission(getContext());
                if (permission) {
                    // The page path carries the token saved in preferences (empty text if none),
                    // the clicked item's id and cpsid 0.
                    String url = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "") + "&id=" + homeYoupinList.get(position).getId() + "&cpsid=0";
                    //发起通信，打开小程序
                    EventBus.getDefault().post(new UniappEvent("__UNI__3FC7BE3", url));
                } else {
                    ToastUtil.showToast("未获取读写权限,请重新手动获取读写权限后再试!!");
                }

            } else {
                // Native path: the detail screen receives the item id with cpsid and anchorId both
                // set to "0".
                Bundle bundle = new Bundle();
                bundle.putString("id", homeYoupinList.get(position).getId());
                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");
                gotoActivity(GoodsDetailsMallActivity.class, bundle);
            }
        });
    }
    private void getHeaderView() {
        // Nested scrolling is turned off so the grid scrolls with the outer layout instead of on
        // its own. The decoration spaces the three columns and is added once, here.
        rvNearbyShops.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvNearbyShops.addItemDecoration(new GridAverageGapItemDecoration(4, 0, 2));//设置item间距主要是左右
        rvNearbyShops.setLayoutManager(gridLayoutManager);
        homeMarketAdapterV4 = new HomeMarketAdapterV4(homeShopsList);
        rvNearbyShops.setAdapter(homeMarketAdapterV4);
        homeMarketAdapterV4.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (MainActivity.isUseMp) {
                    boolean permission = CommonUtils.lacksPermission(getContext());
                    if (permission) {
                        // In mini-program mode the id is the fixed text ypProduct, whatever item
                        // was clicked; only the native branch uses the position.
                        String url = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "") + "&id=" + "ypProduct" + "&cpsid=0";
                        //发起通信，打开小程序
                        EventBus.getDefault().post(new UniappEvent("__UNI__3FC7BE3", url));
                    } else {
                        ToastUtil.showToast("未获取读写权限,请重新手动获取读写权限后再试!!");
                    }

                } else {
                    Bundle bundle = new Bundle();
                    // Appending "" turns the product id into the String the Bundle expects.
                    bundle.putString("id", homeShopsList.get(position).getProduct().getId() + "");
                    bundle.putString("cpsid", "0");
                    bundle.putString("anchorId", "0");
                    gotoActivity(GoodsDetailsMallActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Posts the SWITCH key; on code 0 the data field is parsed again as a JSON object and its
     * newUserActivity text sets isLingDou before building the banner. This is the only caller of
     * initBnaner, so the banner appears only after this response. A missing or unrecognised
     * newUserActivity, a parse failure or a network error means no banner is built by this call.
     */
    public void sysConfiglingdou(){
        Map<String, Object> map1 = new HashMap<>();
        map1.put("key", "SWITCH");
        JSONObject jsonObject = new JSONObject(map1);
        PostRequest<String> request = OkGo.<String>post("https://api.shop.example/shop-mall/api/sysConfig/info")
                .tag(this)
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("是否使用小程序 = " + response.body());
                try {
                    IsUseMpBean isUseMpBean = JSON.parseObject(response.body(), IsUseMpBean.class);
                    if(isUseMpBean.getCode() == 0){

                        String data2 = JSON.parseObject(response.body()).getString("data");
                        com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(data2);
                        String newUserActivity  = jsonObject.getString("newUserActivity");

                        // Comparing from the literal side means a missing field (null) matches
                        // neither branch instead of throwing.
                        if("true".equals(newUserActivity)){
                            isLingDou  = true;
                            initBnaner();

                        }else if("false".equals(newUserActivity)){
                            isLingDou = false;
                            initBnaner();

                        }
                    }else {
                        // Any non-zero code still builds the banner, but with three images.
                        isLingDou = false;

                        initBnaner();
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

    /**
     * Builds the banner from three fixed drawables plus a fourth when isLingDou is true. It plays
     * automatically every 3000 ms.
     */
    public void initBnaner(){
        List<Drawable> mDrawables = new ArrayList<>();
        mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.banner_mp));
        mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.banner1));
        mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.banner2));
        if(isLingDou){
            mDrawables.add(ContextCompat.getDrawable(getContext(), R.drawable.banner3));
        }
        //设置图片加载器
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                Glide.with(context.getApplicationContext()).load(path).into(imageView);

            }
        });
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置圆点指示器显示位置
        banner.setIndicatorGravity(6);
        //设置图片集合
        banner.setImages(mDrawables).start();
        // Position 3 exists only when the fourth image was added and opens the web view with type
        // "activity"; position 0 opens the mini-program list; positions 1 and 2 do nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                if (i == 3){
                    Bundle bundle = new Bundle();
                    bundle.putString("type", "activity");
                    gotoActivity(JudpuActivityWebView.class, bundle);
                }
                if (i == 0){
                    gotoActivity(MpListActivity.class);
                }
            }
        });
    }

    /**
     * AppBar滑动监听回调
     *
     * @param appBarLayout
     * @param verticalOffset
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // The app bar reports the offset as zero or negative, so it is made positive: 0 means
        // fully expanded and scrollRange means fully collapsed.
        verticalOffset = Math.abs(verticalOffset);
        int scrollRange = appBarLayout.getTotalScrollRange();
        // In the first half the normal toolbar fades in; past it, the collapsed toolbar fades out
        // toward full collapse. Example with range 400: offset 100 gives normal alpha
        // (100/200)*255 = 127; offset 300 gives collapse alpha (100/200)*255 = 127.
        if (verticalOffset <= scrollRange / 2) {
            layoutToolbarNormal.setVisibility(View.VISIBLE);
            layoutToolbarCollapse.setVisibility(View.GONE);
            // scrollRange / 2 is integer division, but the float numerator makes the division
            // floating-point. A zero divisor yields NaN or infinity instead of an exception, and
            // at offset 0 the NaN casts to alpha 0.
            bgToolbarNormal.setBackgroundColor(Color.argb((int) ((verticalOffset * 1.0f / (scrollRange / 2)) * 255), 255, 131, 39));
        } else {
            layoutToolbarCollapse.setVisibility(View.VISIBLE);
            layoutToolbarNormal.setVisibility(View.GONE);
            bgToolbarCollapse.setBackgroundColor(Color.argb((int) (((scrollRange - verticalOffset) * 1.0f / (scrollRange / 2)) * 255), 255, 131, 39));
        }
        // The content background fades linearly over the whole range: with range 400 and offset
        // 300, alpha is 300/400*255 = 191.
        bgToolbarContent.setBackgroundColor(Color.argb((int) ((verticalOffset * 1.0f / scrollRange) * 255), 255, 131, 39));
    }
    /**
     * ButterKnife routes each listed view id here. Pairs of ids share a case so the icon and its
     * row act alike.
     */
    @OnClick({R.id.relative_search, R.id.tv_see_more_shops, R.id.tv_see_more_shop, R.id.iv_jishi,R.id.tv_see_more_goods,R.id.rl_judouzhibo,R.id.ll_shoukuan,R.id.ll_fukuan,R.id.ll_zhuanzhang,R.id.iv_charge,R.id.iv_pay,R.id.iv_zhuanzhang,R.id.rl_jishi,R.id.iv_contact,R.id.iv_scan,R.id.ll_saoyisao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_charge:
            case R.id.ll_shoukuan://收款
                // Collect, pay and transfer all send a logged-out user to LoginActivity2 instead
                // of the payment screen.
                if (!ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(LoginActivity2.class);
                } else {
                    gotoActivity(MakeCollectionsActivity.class);
                }
                break;
            case R.id.iv_pay:
            case R.id.ll_fukuan: //付款
                if (!ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(LoginActivity2.class);
                } else {
                    gotoActivity(CodePaymentActivity.class);
                }
                break;
            case R.id.iv_zhuanzhang:
            case R.id.ll_zhuanzhang://转账
                if (!ConstConfig.getInstance().checkIsLogin()) {
                    gotoActivity(LoginActivity2.class);
                } else {
                    gotoActivity(TransferAccountsPhoneActivity.class);
                }
                break;
            case R.id.iv_contact:
            case R.id.iv_scan:
            case R.id.ll_saoyisao:  //扫一扫
                // requireNonNull throws if the fragment has no context. A missing camera
                // permission only shows the explanation dialog; the scanner is not opened
                // afterwards, so the user must tap again.
                if (ContextCompat.checkSelfPermission(Objects.requireNonNull(getContext()), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission2();
                } else {
                    Intent intent = new Intent(getContext(), CaptureActivity.class);
                    ZxingConfig config = new ZxingConfig();
                     config.setPlayBeep(true);
                    //是否震动
                    config.setShake(true);
                    config.setDecodeBarCode(true);//是否扫描条形码
                    config.setReactColor(R.color.yellowE8);//设置扫描框四个角的颜色
                    config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
                    config.setScanLineColor(R.color.white);//设置扫描线的颜色
                    config.setFullScreenScan(false);//是否全屏扫描，设为false则只会在扫描框中扫描
                    intent.putExtra("zxingConfig", config);
                    // Started from the fragment so the result comes back to this fragment's
                    // onActivityResult with REQUEST_CODE_SCAN.
                    startActivityForResult(intent, REQUEST_CODE_SCAN);
                }
                break;
            case R.id.rl_judouzhibo:
                loginLive();
                break;
            case R.id.rl_jishi://点击机食
            case R.id.tv_see_more_shops://点击机食我的卡包
                // All three (storage read, storage write, coarse location) must already be granted
                // to open the mini program at once; otherwise the two-step explanation dialogs in
                // requestPermission1 run.
                boolean cunchu1 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean cunchu2 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                boolean weizhi = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                if (cunchu1 && cunchu2&& weizhi) {
                    String url = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "") + "&id=" + "" + "&cpsid=0";
                    //发起通信，打开小程序
                    EventBus.getDefault().post(new UniappEvent("__UNI__0ACE861", url));
                } else {
                   requestPermission1();
                }
                break;
            case R.id.iv_jishi:
                // Posts the recommended mini program's id from mpHome with an empty path; nothing
                // happens before that response has set recommendMpId.
                if (!TextUtil.isEmpty(recommendMpId)) {
                    boolean permission = CommonUtils.lacksPermission(getContext());
                    if (permission) {
                        EventBus.getDefault().post(new UniappEvent(recommendMpId, ""));
                    } else {
                        ToastUtil.showToast("未获取读写权限,请手动获取读写权限后再试!!");
                    }

                }
                break;
            case R.id.tv_see_more_goods://点击积分商城
                // In mini-program mode both storage permissions must be granted, and
                // lacksPermission must also return true, before the event is posted. Missing
                // permissions lead to requestPermission81; native mode opens the mall activity.
                if (MainActivity.isUseMp) {
                    boolean cunchu1_2 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    boolean cunchu2_2 = ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (cunchu1_2&& cunchu2_2) {
                        boolean permission = CommonUtils.lacksPermission(getContext());
                        if (permission) {
                            String url = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "") + "&id=" + "" + "&cpsid=0";
                            //发起通信，打开小程序
                            EventBus.getDefault().post(new UniappEvent("__UNI__3FC7BE3", url));
                        } else {
                            ToastUtil.showToast("未获取读写权限,请手动获取读写权限后再试!!");

                        }

                    } else {
                       requestPermission81();
                    }
                } else {
                    gotoActivity(EperMallMainActivity.class);
                }
                break;
            case R.id.tv_see_more_shop://点击更多积分商品
                // Same routing as the deduction-goods grid click: fixed ypProduct id in
                // mini-program mode, JudouDeductionGoodsActivity otherwise.
                if (MainActivity.isUseMp) {
                    boolean permission = CommonUtils.lacksPermission(getContext());
                    if (permission) {
                        String url = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "") + "&id=" + "ypProduct" + "&cpsid=0";
                        //发起通信，打开小程序
                        EventBus.getDefault().post(new UniappEvent("__UNI__3FC7BE3", url));
                    } else {
                        ToastUtil.showToast("未获取读写权限,请重新手动获取读写权限后再试!!");

                    }

                } else {
                    gotoActivity(JudouDeductionGoodsActivity.class);
                }
                break;
            case R.id.relative_search://点击搜索
                gotoActivity(SearchActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * First of two dialogs: "allow" requests nothing itself and only opens the location
     * explanation in requestPermission8; "deny" ends the flow.
     */
    private void requestPermission1() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("申请存储权限说明");
        builder.setMessage("我们需要获取您的存储权限，用于读取信息和保存信息等场景，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 点击了"允许"按钮，继续说明位置权限
                requestPermission8();
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 拒绝获取权限操作
                dialog.dismiss();
            }
        });
        // 显示对话框
        builder.create().show();
    }

    /**
     * On "allow" it sends four separate permission requests, all with request code 1. It then
     * schedules the mini-program event 1500 ms later whether or not anything was granted.
     */
    private void requestPermission8() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("申请位置权限说明");
        builder.setMessage("我们需要获取您的位置权限，用于获取位置信息，获取附近位置市场等场景，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 点击了"允许"按钮，执行获取权限操作
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{Manifest.permission.CAMERA}, 1);
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);

                // 延时1.5秒后打开小程序
                String url = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "") + "&id=" + "" + "&cpsid=0";
                // The TimerTask runs on the Timer's own thread, so the event is posted from there
                // and subscribers' thread modes decide where they run. The task cancels the Timer
                // after posting, ending that thread.
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    public void run() {
                        //发起通信，打开小程序
                        EventBus.getDefault().post(new UniappEvent("__UNI__0ACE861", url));
                        timer.cancel();
                    }
                };
                timer.schedule(task, 1500);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 拒绝获取权限操作
                dialog.dismiss();
            }
        });
        // 显示对话框
        builder.create().show();
    }
    /**
     * Same pattern as requestPermission8 but asks only for the two storage permissions and opens
     * the mini program used by the goods clicks.
     */
    private void requestPermission81() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("申请存储权限说明");
        builder.setMessage("我们需要获取您的存储权限，用于读取信息和保存信息等场景，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 点击了"允许"按钮，执行获取权限操作
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
                // 延时1.5秒后打开小程序
                String url = "pages/ainit/ainit?token=" + SharePrefUtil.getString(getContext(), "token", "") + "&id=" + "" + "&cpsid=0";
                Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    public void run() {
                        //发起通信，打开小程序
                        EventBus.getDefault().post(new UniappEvent("__UNI__3FC7BE3", url));
                        timer.cancel();
                    }
                };
                timer.schedule(task, 1500);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 拒绝获取权限操作
                dialog.dismiss();
            }
        });
        // 显示对话框
        builder.create().show();
    }
    /**
     * Requests only the camera permission; the scanner is launched only on a later tap once the
     * permission is granted.
     */
    private void requestPermission2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle("申请相机权限说明");
        builder.setMessage("我们需要获取您的相机权限，用于拍照录制视频等场景，以便为您提供更好的服务。");
        builder.setPositiveButton("允许", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 点击了"允许"按钮，执行获取权限操作
                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), new String[]{Manifest.permission.CAMERA}, 1);
            }
        });
        builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 拒绝获取权限操作
                dialog.dismiss();
            }
        });
        // 显示对话框
        builder.create().show();
    }
    /**
     * Delivered on the main thread so loginLive can start activities; any LoginLiveEvent posted
     * while the view exists starts the live login flow.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginLive(LoginLiveEvent e) {
        loginLive();
    }
    /**
     * A logged-out user goes to the login screen; otherwise getConfig continues toward the beauty
     * SDK and token checks.
     */
    public void loginLive() {
        if (!ConstConfig.getInstance().checkIsLogin()) {
            gotoActivity(LoginActivity2.class);
        } else {
            getConfig();
        }
    }
    //获取推荐商品
    public void getRecommend() {

        // The body is {"isBoutique":true,"pageable":{"pageNumber":n,"pageSize":6}}; the page size
        // of 6 is also the threshold used below to detect the last page.
        Map<String, Object> map1 = new HashMap<>();
        Map<String, Object> map2 = new HashMap<>();
        map1.put("isBoutique", true);
        map1.put("pageable", map2);
        map2.put("pageNumber", pageNumber);
        map2.put("pageSize", 6);
        JSONObject jsonObject = new JSONObject(map1);
        PostRequest<String> request = OkGo.<String>post("https://api.shop.example/shop-mall/api/product/index2")
                .tag(this)
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("优品推荐商品 = " + response.body());
                try {
                    // Both spinners are stopped before parsing, so they stop even when parsing
                    // throws and the exception is only printed.
                    srfHome.finishRefresh();
                    srfHome.finishLoadMore();
                    YoupinBean youpinBean = JSON.parseObject(response.body(), YoupinBean.class);
                    if (youpinBean.getCode() == 0) {
                        // Page 1 replaces the list. Example: 4 items on page 1 are shown and
                        // load-more is closed because 4 < 6; an empty page 1 clears the list,
                        // shows the empty view and also closes load-more.
                        if (1 == pageNumber) {
                            if (youpinBean.getData().getContent().size() > 0) {
                                homeYoupinList.clear();
                                homeYoupinList.addAll(youpinBean.getData().getContent());
                                homeYoupinAdapter.setNewData(homeYoupinList);
                                if (youpinBean.getData().getContent().size() < 6) {
                                    srfHome.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                homeYoupinList.clear();
                                homeYoupinAdapter.setNewData(homeYoupinList);
                                homeYoupinAdapter.setEmptyView(ToolUtil.getEmptyView(getActivity(), rvYoupin, "暂无相关商品", R.drawable.icon_empty_nearby));
                                srfHome.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages append to the shared list; a short page such as 2 of 6
                            // closes load-more.
                            homeYoupinList.addAll(youpinBean.getData().getContent());
                            homeYoupinAdapter.notifyDataSetChanged();
                            if (youpinBean.getData().getContent().size() < 6) {
                                srfHome.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // A non-zero code shows the server message and leaves the list and
                        // pageNumber unchanged.
                        ToastUtil.showToast(youpinBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                srfHome.finishRefresh();
                srfHome.finishLoadMore();
                // Rolls the page back only after a load-more failure, so page 1 stays the floor.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }
    //获取公告
    public void getStoreIndexData() {
        Map<String, Object> map1 = new HashMap<>();
        map1.put("longitude", SharePrefUtil.getString(getContext(), "longitude", ""));
        map1.put("latitude", SharePrefUtil.getString(getContext(), "latitude", ""));
        JSONObject jsonObject = new JSONObject(map1);
        PostRequest<String> request = OkGo.<String>post("https://api.shop.example/shop-mall/api/market/appIndexData")
                .tag(this)
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取首页轮播图\\公告\\附近集市 = " + response.body());
                try {
                    HomeMarketBean homeMarketBean = JSON.parseObject(response.body(), HomeMarketBean.class);
                    if (homeMarketBean.getCode() == 0) {
                        //轮播之前先清除之前的view
                        vf.removeAllViews();
                        for (int i = 0; i < homeMarketBean.getBulletinList().size(); i++) {
                            vf.addView(createFlipperChild(homeMarketBean.getBulletinList().get(i).getTitle()));
                            // Set on the flipper itself, once per loop pass with the same body, so
                            // one listener serves all lines. The displayed child index maps back
                            // to the bulletin because the lines were added in list order.
                            vf.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    int positions = vf.getDisplayedChild();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", homeMarketBean.getBulletinList().get(positions).getTitle());
                                    bundle.putString("content", homeMarketBean.getBulletinList().get(positions).getDesc());
                                    gotoActivity(WebHomeDetailsActivity.class, bundle);
                                }
                            });
                        }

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

    //获取积分商品
    public void productDeductionList() {
        Map<String, Object> map1 = new HashMap<>();
        Map<String, Object> map2 = new HashMap<>();
        map1.put("pageable", map2);
        map2.put("pageNumber", 1);
        map2.put("pageSize", 3);
        JSONObject jsonObject = new JSONObject(map1);
        PostRequest<String> request = OkGo.<String>post("https://api.shop.example/shop-mall/api/productDeduction/list")
                .tag(this)
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("活动商品列表 = " + response.body());
                try {
                    ActivityGoodsBean activityGoodsBean = JSON.parseObject(response.body(), ActivityGoodsBean.class);
                    if (activityGoodsBean.getCode() == 0) {
                        homeShopsList = activityGoodsBean.getData().getContent();
                        homeMarketAdapterV4.setNewData(homeShopsList);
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
    /**
     * Builds one single-line bulletin line that is cut with an ellipsis at the end. The 15 dp
     * right margin is converted to pixels, so at density 2.0 it becomes 30 px, and the text size
     * is given explicitly in dip.
     */
    private View createFlipperChild(String s) {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0);
        TextView tv = new TextView(getActivity());
        tv.setSingleLine(true);
        tv.setLayoutParams(params);
        tv.setGravity(Gravity.CENTER);
        tv.setEllipsize(TextUtils.TruncateAt.END);

        tv.setTextColor(getResources().getColor(R.color.black33));
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tv.setText(s);
        return tv;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null intent are checked; the scanned text under
        // codedContent is wrapped in a QREvent and posted for subscribers to handle.
        if (requestCode == REQUEST_CODE_SCAN && data != null) {
            String content = data.getStringExtra("codedContent");
            LogUtils.d("扫描结果为：" + content);
            QREvent qrEvent = new QREvent<>("", content);
            EventBus.getDefault().post(qrEvent);
        }
    }

    /**
     * 获取推荐小程序
     */
    public void mpHome() {
        // Posts an empty JSON object. On code 0 it loads the icon into iv_jishi with a
        // placeholder, keeps the url as recommendMpId and shows the icon. A non-zero code shows
        // the message and hides it, and a network error leaves it as it was.
        HashMap map = new HashMap<>();
        JSONObject jsonObject = new JSONObject(map);
        PostRequest<String> request = OkGo.<String>post("https://api.shop.example/shop-mall/api/mpList/list")
                .tag(this)
                .upJson(jsonObject);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取推荐小程序 = " + response.body());
                try {
                    MpHomeBean mpHomeBean = JSON.parseObject(response.body(), MpHomeBean.class);
                    if (mpHomeBean.getCode() == 0) {
                        if (mpHomeBean != null) {
                            ImageLoadUtils.loadImage(getContext(), iv_jishi, R.drawable.icon_mp_zhanwei, mpHomeBean.getData().getIcon(), 2);
                            recommendMpId = mpHomeBean.getData().getUrl();
                            iv_jishi.setVisibility(View.VISIBLE);
                        } else {
                            iv_jishi.setVisibility(View.GONE);
                        }


                    } else {
                        ToastUtil.showToast(mpHomeBean.getMsg());
                        iv_jishi.setVisibility(View.GONE);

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

    /**
     * 控制显示直播入口
     */
    public void isShow() {
        // Unlike the other requests, this sends form parameters (channel and the app's version
        // code) instead of a JSON body. Only a code-0 reply changes the live entry's visibility.
        PostRequest request = OkGo.post("https://api.shop.example/shop-mall/api/live/isShow");
        request.tag(this);
        request.params("channel", "YYB");
        request.params("versionCode", CommonUtils.getVersionCode(getContext()));
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("控制显示直播入口 = " + response.body());
                try {
                    IsShowLiveBean isShowLiveBean = JSON.parseObject(response.body(), IsShowLiveBean.class);
                    if (isShowLiveBean.getCode() == 0) {
                        if (isShowLiveBean.isData()) {
                            rlJudouzhibo.setVisibility(View.VISIBLE);
                        } else {
                            rlJudouzhibo.setVisibility(View.GONE);
                        }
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
    private void getConfig() {
        // Returns silently unless the live SDK reports itself initialised, so tapping the live
        // entry does nothing in that state.
        if (!TXLiveBase.getInstance().isInited()) {
            return;
        }
        CommonHttpUtil.getConfig(new CommonCallback<ConfigBean>() {
            @Override
            public void callback(ConfigBean bean) {
                // A null config stops the flow; otherwise the beauty SDK is set up before the
                // stored uid and token are checked.
                if (bean != null) {
                    initBeautySdk(bean.getBeautyKey());//初始化视频显示所需SDK
                    checkUidAndToken();//检测token与uid
                }
            }
        });
    }
    /**
     * 登录
     */
    public void login() {


        // Logs in with the phone number saved under phoneNumber (empty if absent) and hands the
        // result to onLoginSuccess.
        MainHttpUtil.login(SharePrefUtil.getString(getContext(), "phoneNumber", ""), "PLACEHOLDER_PASSWORD", new HttpCallback() {
            @Override
            public void onSuccess(int code, String msg, String[] info) {
                onLoginSuccess(code, msg, info);
            }
        });
    }

    /**
     * Code 0 reads id, token and isreg from the first info entry, stores the login and fetches the
     * user's base info. Code 1002 shows the forbidden dialog, with ban_reason under "tip" and
     * ban_tip under "uid". An empty info array does nothing for either code, and any other code
     * only toasts msg.
     */
    private void onLoginSuccess(int code, String msg, String[] info) {
        if (code == 0) {
            if (info.length > 0) {
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
                String uid = obj.getString("id");
                String token = obj.getString("token");
                // isreg equal to 1 marks a first login, which getBaseUserInfo uses to open
                // RecommendActivity instead of MainActivity.
                mFirstLogin = obj.getIntValue("isreg") == 1;
                CommonAppConfig.getInstance().setLoginInfo(uid, token, true);
                getBaseUserInfo();//获取登录用户信息存本地
            }
        } else if (code == 1002) {
            if (info.length > 0) {
                LoginForbiddenDialogFragment dialogFragment = new LoginForbiddenDialogFragment();
                com.alibaba.fastjson.JSONObject obj = JSON.parseObject(info[0]);
                Bundle bundle = new Bundle();
                bundle.putString("tip", obj.getString("ban_reason"));
                bundle.putString("uid", obj.getString("ban_tip"));
                dialogFragment.setArguments(bundle);
                dialogFragment.show(getFragmentManager(), "LoginForbiddenDialogFragment");
            }
        } else {
            com.pelbelia.common.utils.ToastUtil.show(msg);
        }
    }

    /**
     * 获取登录用户信息
     */
    private void getBaseUserInfo() {
        // The returned bean is not inspected; navigation depends only on mFirstLogin.
        MainHttpUtil.getBaseInfo(new CommonCallback<UserBean>() {
            @Override
            public void callback(UserBean bean) {
                if (mFirstLogin) {
                    RecommendActivity.forward(getContext(), mFirstLogin);
                } else {
                    gotoActivity(MainActivity.class);
                }

            }
        });
    }
    /**
     * 检测token与uid的问题
     */
    private void checkUidAndToken() {
        // Reads both stored values together. If either is empty, a full login runs; otherwise the
        // pair is validated by fetching base info with it.
        String[] strings = SpUtil.getInstance().getMultiStringValue("uid", "token");
        String uid = strings[0];
        String token = strings[1];
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(token)) {
            login();//登录
        } else {//不需要登陆
            MainHttpUtil.getBaseInfo(uid, token, new CommonCallback<UserBean>() {
                @Override
                public void callback(UserBean bean) {
                    if (bean != null) {
                        // The third argument is false here and true after a fresh login in
                        // onLoginSuccess.
                        CommonAppConfig.getInstance().setLoginInfo(uid, token, false);
                        boolean firshLogin = SpUtil.getInstance().getBooleanValue("firstLogin");
                        if (firshLogin) {
                            RecommendActivity.forward(getContext(), firshLogin);
                        } else {
                            gotoActivity(MainActivity.class);
                        }
                        // The firstLogin flag is read, then removed, so RecommendActivity opens at
                        // most once and later entries go straight to MainActivity.
                        SpUtil.getInstance().removeValue("firstLogin");
                    }
                }
            });
        }
    }
    /**
     * Decrypts the key only when isPelbeLiaApp is true, and stores it even when empty. A non-empty
     * key initialises the SDK once per instance and loads beauty presets from the app config; an
     * empty key turns the beauty feature off.
     */
    public void initBeautySdk(String beautyKey) {
        if (CommonAppConfig.isPelbeLiaApp()) {
            beautyKey = DecryptUtil.decrypt(beautyKey);
        }
        CommonAppConfig.getInstance().setBeautyKey(beautyKey);
        if (!TextUtils.isEmpty(beautyKey)) {
            if (!mBeautyInited) {
                // The flag is set before the SDK init call, so a throwing init is not retried by
                // this instance.
                mBeautyInited = true;
                MHSDK.getInstance().init(getContext(), beautyKey);
                CommonAppConfig.getInstance().setTiBeautyEnable(true);
                //初始化美颜数据
                ConfigBean mConfig = CommonAppConfig.getInstance().getConfig();
                // The preset array comes from the config stored in CommonAppConfig, not from the
                // bean passed to getConfig's callback.
                int[] data = mConfig.parseMeiyanConfig().getDataArray();
                BeautyDataModel.getInstance().setBeautyDataMap(data);
                L.e("美狐初始化------->");
            }
        } else {
            CommonAppConfig.getInstance().setTiBeautyEnable(false);
        }
    }
    private void loginIM(String uid) {
        ImMessageUtil.getInstance().loginImClient(uid);
    }

}
