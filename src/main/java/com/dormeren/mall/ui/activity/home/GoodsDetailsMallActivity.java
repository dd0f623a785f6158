/*
 * Shows a mall product's detail page. onCreate reads the product id and referral extras, then
 * starts two independent requests: one for the product detail and one for a single preview review.
 * The detail response is parsed into goodsDetailMallBean and fills the banner, prices, parameter
 * and spec summaries, labels, store card, notices and HTML introduction. That bean is shared state
 * read by later click handlers, and the spec popup does nothing until it is set. Buying goes
 * through the spec popup, which adds to the cart or opens order confirmation after login, stock
 * and minimum-quantity checks; favorites, sharing, store, comment and customer-service entries
 * open other screens, dialogs or requests.
 */
package com.dormeren.mall.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayerStandard;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.ShareDialog;
import com.kongzue.dialog.v3.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.adapter.MallBannerAdapter;
import com.dormeren.mall.adapter.ProductCommentAdapter;
import com.dormeren.mall.adapter.home.GoodsLableAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.home.GoodsDetailMallBean;
import com.dormeren.mall.bean.home.GuigeBean;
import com.dormeren.mall.bean.home.MallBannerTypeCommonBean;
import com.dormeren.mall.bean.home.StoreNoticeBean;
import com.dormeren.mall.bean.shopcar.ProductCommentBean;
import com.dormeren.mall.dialog.GoodsLablePopup;
import com.dormeren.mall.dialog.ParameterPopup;
import com.dormeren.mall.dialog.ShowDialog;
import com.dormeren.mall.dialog.SpecifitionsChoosePopup;
import com.dormeren.mall.widget.MallViewSwitcherHelper;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.bean.BaseBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.GoLoginEvent;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.StringUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.im.activity.ChatRoomActivity;
import com.pelbelia.mall.bean.CustomerServiceBean;
import com.pelbelia.mall.bean.KefuInfoBean;
import com.pelbelia.mall.dialog.CustomerServiceDialogFragment;
import com.pelbelia.mall.views.ObservableScrollView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * The views below are injected by ButterKnife.bind in onCreate, so none of them may be touched
 * before that call.
 */
public class GoodsDetailsMallActivity extends BaseEperMallActivity {
    /**
     * Scroll container whose vertical offset drives the title bar fade set up in initListener.
     */
    @BindView(2574)
    ObservableScrollView ScrollViewLayout;
    @BindView(3059)
    ImageView ivBack;
    @BindView(3060)
    ImageView ivBack2;
    @BindView(3603)
    TextView tvShare;
    /**
     * Title bar whose background alpha grows from 0 to 255 as the page scrolls past the header.
     */
    @BindView(3206)
    RelativeLayout navigationBar;
    @BindView(3661)
    ViewPager viewPager;
    @BindView(2910)
    LinearLayout del;
    @BindView(3130)
    LinearLayout llCanshu;
    @BindView(3502)
    TextView tvCanshu;
    @BindView(3131)
    LinearLayout llCanshuguige;
    @BindView(3147)
    LinearLayout llGuige;
    @BindView(3554)
    TextView tvGuige;
    /**
     * Holds one TextView per store notice, added in storeNoticeList; the child index equals the
     * notice's index in the response.
     */
    @BindView(3651)
    ViewFlipper vf;
    @BindView(3548)
    TextView tvGoodsName;
    @BindView(3134)
    LinearLayout llComment;
    @BindView(3168)
    LinearLayout llStoreNotice;
    @BindView(3138)
    LinearLayout llDeduction;
    @BindView(3152)
    LinearLayout llNoDeduction;
    @BindView(3630)
    TextView tvZiying;
    @BindView(3544)
    TextView tvFuwuGao;
    @BindView(3546)
    TextView tvGoodsGao;
    @BindView(3623)
    TextView tvWuliuGao;
    @BindView(3547)
    TextView tvGoodsMiaoshu;
    @BindView(3543)
    TextView tvFuwuFen;
    @BindView(3622)
    TextView tvWuliuFen;
    /**
     * Single-row label strip; its layout manager refuses horizontal scrolling, so a tap on any
     * label opens the full list in a popup.
     */
    @BindView(3325)
    RecyclerView rvBiaoqian;
    @BindView(3500)
    TextView tvBuyQuantity2;
    @BindView(3517)
    TextView tvCostPrice;
    @BindView(3518)
    TextView tvCostPrice2;
    @BindView(3520)
    TextView tvCurrencySign;
    @BindView(3530)
    TextView tvDouMoney;
    @BindView(3531)
    TextView tvDouQuantity;
    @BindView(3539)
    TextView tvFavorablePrice;
    @BindView(3540)
    TextView tvFavorablePrice2;
    @BindView(3556)
    TextView tvInvaild;
    @BindView(3596)
    TextView tvSales;
    @BindView(3584)
    TextView tv_qidingliang;
    @BindView(3066)
    ImageView ivCollect;

    @BindView(3341)
    RecyclerView rvProductComment;
    @BindView(3676)
    WebView webView;
    @BindView(3615)
    TextView tvTitle;
    @BindView(2950)
    View fakeStatusBar;
    @BindView(3146)
    LinearLayout llGoodsCanshuName;
    @BindView(3142)
    LinearLayout llEnterStore;
    @BindView(3609)
    TextView tvStoreName;
    @BindView(3150)
    LinearLayout llLable;
    @BindView(3031)
    ImageView imgCollect;
    @BindView(3321)
    RoundedImageView roundedimageStore;
    @BindView(2963)
    FrameLayout frameAd;
    /**
     * Product id from the "id" extra; used for the detail, review, favorite and share requests.
     */
    private String goodsId = "";

    @BindView(2731)
    FrameLayout btnCollect;
    @BindView(2689)
    TextView btnAdd;
    @BindView(2713)
    TextView btnBuyNow;


    /**
     * Parsed detail response; null until the first detail request succeeds, and read by the spec
     * popup, store, customer-service and share handlers afterwards.
     */
    private GoodsDetailMallBean goodsDetailMallBean;
    private MallViewSwitcherHelper mViewSwitchHelper;
    /**
     * Whether the product is in the user's favorites; decides whether the collect button calls
     * remove or add.
     */
    private boolean isFavorite;
    /**
     * Banner sources in display order: the video URL first when there is one, then every product
     * image.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Pages handed to the banner adapter, built in setBannerview in the same order as the banner
     * beans.
     */
    private List<View> mViewlist = new ArrayList<>();
    private ProductCommentAdapter productCommentAdapter;
    private GoodsLableAdapter goodsLableAdapter;
    /**
     * The same list object is held by goodsLableAdapter and passed to the label popup, which casts
     * it to ArrayList; it is filled in place rather than replaced.
     */
    private List<String> lableList = new ArrayList<>();
    /**
     * Preview comments; replaced by the server's list when reviewList succeeds.
     */
    private List<ProductCommentBean.DataBean.ContentBean> productCommentList = new ArrayList<>();
    /**
     * Referral id from the "cpsid" extra, sent as cpsUserId in the detail request.
     */
    private String cpsId = "0";
    /**
     * Anchor id from the extras, passed through unchanged to the order confirmation screen.
     */
    private String anchorId = "0";
    /**
     * After the detail loads this is the bean's own list, so setting the selected flags here
     * changes the data the spec popup receives.
     */
    private List<GoodsDetailMallBean.DataBean.ProductBeanX.SpecificationItemsBean> specificationList = new ArrayList<>();
    private List<GuigeBean> saveGuigeList = new ArrayList<>();
    /**
     * Referral user id returned by the detail response; when non-null the share button uses the
     * six-option share sheet with this id in the link.
     */
    private Integer cpsUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail_eper_mall);
        // Views must be bound before initListener and initAdapter, which immediately read the
        // bound views' colors and backgrounds.
        ButterKnife.bind(this);
        initListener();
        initAdapter();
        initviewpager();
        // These assignments replace the "0" initial values unconditionally; getStringExtra yields
        // null for a missing extra.
        goodsId = getIntent().getStringExtra("id");
        cpsId = getIntent().getStringExtra("cpsid");
        anchorId = getIntent().getStringExtra("anchorId");
        // The detail and review requests run in parallel; neither waits for the other, and each
        // updates its own part of the page.
        getGoodsDetails(goodsId);
        reviewList(goodsId);
    }

    /**
     * Attaches adapters to the label and comment lists while both are still empty, so later
     * setNewData calls are enough to fill them.
     */
    public void initAdapter() {

        //标签
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            // Returning false keeps the label row fixed; labels that do not fit are reached
            // through the popup instead.
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        rvBiaoqian.setLayoutManager(linearLayoutManager);
        goodsLableAdapter = new GoodsLableAdapter(lableList);
        rvBiaoqian.setAdapter(goodsLableAdapter);
        // Whatever label is tapped, the popup shows the whole lableList rather than the tapped
        // item.
        goodsLableAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                openGoodsLableDialog(lableList);
            }
        });

        //商品评论
        LinearLayoutManager productCommentManager = new LinearLayoutManager(this);
        // The comment list uses the default vertical layout; reviewList asks for one item, so it
        // holds at most one preview.
        rvProductComment.setLayoutManager(productCommentManager);
        productCommentAdapter = new ProductCommentAdapter(productCommentList);
        rvProductComment.setAdapter(productCommentAdapter);
    }


    /**
     * 绘制顶部标题随滑动条的改变而改变的动画
     */
    private void initListener() {
        // Starts fully transparent so the banner shows through until the user scrolls; mutate()
        // gives these views their own drawable state so the alpha does not spread to other users
        // of the same drawable.
        tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
        navigationBar.getBackground().mutate().setAlpha(0);
        fakeStatusBar.getBackground().mutate().setAlpha(0);

        // Fade distance: 180dp converted to pixels, e.g. 540 px on a 3x density screen.
        int headerHeight = CommonUtil.dip2px(this, 180f);
        //添加滑动监听
        ScrollViewLayout.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // At the top the bar is invisible and the back icon for the transparent bar is
                // shown.
                if (y <= 0) {
                    tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
                    fakeStatusBar.getBackground().mutate().setAlpha(0);
                    navigationBar.getBackground().mutate().setAlpha(0);
                    ivBack.setVisibility(View.VISIBLE);
                    ivBack2.setVisibility(View.GONE);
                } else if (y > 0 && y < headerHeight) {
                    // Alpha is scaled linearly over the header height; with headerHeight 540 and y
                    // 270, record is 68850 and 68850 / 540 gives alpha 127, about half opaque.
                    int record = y * 255;
                    if (record / headerHeight >= 255) {
                        tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
                        fakeStatusBar.getBackground().mutate().setAlpha(0);
                        navigationBar.getBackground().mutate().setAlpha(0);
                        ivBack.setVisibility(View.GONE);
                        ivBack2.setVisibility(View.VISIBLE);
                    } else {
                        // The same alpha is applied to the title text, status bar filler and bar
                        // background so they fade together.
                        tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(record / headerHeight));
                        fakeStatusBar.getBackground().mutate().setAlpha(record / headerHeight);
                        navigationBar.getBackground().mutate().setAlpha(record / headerHeight);
                        ivBack.setVisibility(View.VISIBLE);
                        ivBack2.setVisibility(View.GONE);
                    }
                } else if (y >= headerHeight && y <= 1500 + headerHeight) {
                    // Past the header and up to 1500 px further the bar is fully opaque and the
                    // second back icon replaces the first.
                    tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(255));
                    fakeStatusBar.getBackground().mutate().setAlpha(255);
                    navigationBar.getBackground().mutate().setAlpha(255);
                    ivBack.setVisibility(View.GONE);
                    ivBack2.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Fetches the product detail and renders the page from it; the loading dialog shown here is
     * dismissed on both success and error.
     */
    public void getGoodsDetails(String id) {
        // Blocks interaction while the detail loads, since most click handlers read
        // goodsDetailMallBean.
        WaitDialog.show(this, "正在加载...");
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("productId", id);
        mapBody.put("cpsUserId", cpsId);
        JSONObject jsonObject = new JSONObject(mapBody);
        // Sends productId and the referral id as a JSON body with the stored login token in the
        // "token" header, empty when no token is saved.
        OkGo.<String>post("https://api.shop.example/mall/api/product/detail")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取商品信息 = " + response.body());
                try {
                    // Any exception thrown by a step below ends rendering at that step; the steps
                    // before it stay applied and the loading dialog is already gone.
                    WaitDialog.dismiss();
                    goodsDetailMallBean = JSON.parseObject(response.body(), GoodsDetailMallBean.class);
                    // Only code 0 renders the page; any other code leaves the layout in its
                    // initial state.
                    if (goodsDetailMallBean.getCode() == 0) {
                        setHeaderData();

                        // Header banner first, then the name and the minimum order quantity text.
                        tvGoodsName.setText(goodsDetailMallBean.getData().getProduct().getName());
                        tv_qidingliang.setText("起订量" + goodsDetailMallBean.getData().getProduct().getMoq() + "件");
                        //设置低价及下单金额
                        if (goodsDetailMallBean.getData().getProduct().getSkus().get(0).getDeductionInfo() != null) {

                            // The first SKU's deduction info picks the layout: the deduction price
                            // block when present, the plain price block otherwise.
                            llNoDeduction.setVisibility(View.GONE);
                            llDeduction.setVisibility(View.VISIBLE);
                            // Formatted activity price of the first SKU, shown as the order price
                            // in the deduction block.
                            String amountOfMoney = CommonUtil.amountOfMoney("" + goodsDetailMallBean.getData().getProduct().getSkus().get(0).getDeductionInfo().getActivityPrice());//抵扣后价格
                            /**
                             * cpsUserId不为空，商品无抵扣信息，参与分销
                             * 下单金额=产品金额-减达人佣金
                             * **/
                            if (goodsDetailMallBean.getData().getCpsUserId() != null && goodsDetailMallBean.getData().getProduct().getDeductionInfo() == null && goodsDetailMallBean.getData().getProduct().isIsJoinCps()) {
                                // The referral case applies when the response has a referral user,
                                // the product itself has no deduction info and the product joins
                                // the referral program; then the referral discount is taken off
                                // the activity price.
                                tvDouQuantity.setText(String.format(WordUtil.getString(R.string.eper_mall_56), goodsDetailMallBean.getData().getProduct().getSkus().get(0).getDeductionInfo().getDeductionEp()));
                                //cpsdiscount值
                                String cpsDiscount = new java.math.BigDecimal(goodsDetailMallBean.getData().getProduct().getCpsDiscount()).toString() + "";
                                String amountOfMoney2 = CommonUtil.amountOfMoney(goodsDetailMallBean.getData().getProduct().getSkus().get(0).getPrice() + "");
                                // Shows CommonUtil.amountSubtract of the deduction price and
                                // cpsDiscount; the crossed-out figure below is the first SKU's
                                // list price.
                                tvFavorablePrice2.setText(CommonUtil.amountSubtract(amountOfMoney, cpsDiscount));
                                tvCostPrice2.setText(String.format(WordUtil.getString(R.string.eper_mall_34), amountOfMoney2));
                            } else {
                                //否则下单价格为抵扣后的价格
                                tvDouQuantity.setText(String.format(WordUtil.getString(R.string.eper_mall_56), goodsDetailMallBean.getData().getProduct().getSkus().get(0).getDeductionInfo().getDeductionEp()));
                                String amountOfMoney2 = CommonUtil.amountOfMoney(goodsDetailMallBean.getData().getProduct().getSkus().get(0).getPrice() + "");
                                // Without the referral case the order price is the first SKU's
                                // activity price as is.
                                tvFavorablePrice2.setText(CommonUtil.amountOfMoney(amountOfMoney));//抵扣后的钱
                                tvCostPrice2.setText(String.format(WordUtil.getString(R.string.eper_mall_34), amountOfMoney2));//吊牌价
                            }
                        } else {
                            //无抵扣信息
                            llNoDeduction.setVisibility(View.VISIBLE);
                            // No deduction on the first SKU: the plain price block shows
                            // product-level price and market price instead of SKU values.
                            llDeduction.setVisibility(View.GONE);
                            /**
                             *  cpsUserId不为空，商品无抵扣信息，参与分销
                             *      下单金额=产品金额-减达人佣金,减达人佣金为“cpsDiscount"**/
                            if (goodsDetailMallBean.getData().getCpsUserId() != null && goodsDetailMallBean.getData().getProduct().getDeductionInfo() == null && goodsDetailMallBean.getData().getProduct().isIsJoinCps()) {
                                // Product price and referral discount go through BigDecimal to
                                // strings before CommonUtil.amountSubtract works on them.
                                String originPrice = new java.math.BigDecimal(goodsDetailMallBean.getData().getProduct().getPrice()).toString() + "";
                                String cpsDiscount = new java.math.BigDecimal(goodsDetailMallBean.getData().getProduct().getCpsDiscount()).toString() + "";
                                // The displayed order price in the referral case is the product
                                // price minus cpsDiscount; the market price is shown as the tag
                                // price.
                                tvFavorablePrice.setText(CommonUtil.amountSubtract(originPrice, cpsDiscount));//减去达人佣金后的钱
                                String amountOfMoney2 = CommonUtil.amountOfMoney(goodsDetailMallBean.getData().getProduct().getMarketPrice() + "");
                                tvCostPrice.setText(String.format(WordUtil.getString(R.string.eper_mall_34), amountOfMoney2));//吊牌价
                            } else {
                                // Without referral the order price is the product price and the
                                // tag price is the market price.
                                String amountOfMoney = CommonUtil.amountOfMoney(goodsDetailMallBean.getData().getProduct().getPrice() + "");
                                tvFavorablePrice.setText(amountOfMoney);
                                String amountOfMoney2 = CommonUtil.amountOfMoney(goodsDetailMallBean.getData().getProduct().getMarketPrice() + "");
                                tvCostPrice.setText(String.format(WordUtil.getString(R.string.eper_mall_34), amountOfMoney2));//吊牌价
                            }
                        }

                        //设置参数展示
                        if (goodsDetailMallBean.getData().getProduct().getParameterValues().size() > 0) {
                            // Summary uses the first parameter group and at most its first two
                            // entry names: entries A, B, C give "A B ", shown after the group name
                            // as "Group A B ".
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < goodsDetailMallBean.getData().getProduct().getParameterValues().get(0).getEntries().size(); i++) {
                                sb.append(goodsDetailMallBean.getData().getProduct().getParameterValues().get(0).getEntries().get(i).getName());
                                sb.append(" ");
                                if (i == 1) {
                                    break;
                                }
                            }
                            // Group name and entry names are joined with single spaces.
                            tvCanshu.setText(goodsDetailMallBean.getData().getProduct().getParameterValues().get(0).getGroup() + " " + sb);
                        } else {
                            llCanshu.setVisibility(View.GONE);
                        }

                        //设置规格展示
                        if (goodsDetailMallBean.getData().getProduct().getSpecificationItems().size() > 0) {
                            // Shown when spec items exist, but the text comes from the default
                            // SKU's values, at most two, each followed by two spaces: values Red
                            // and XL give "Red  XL  ".
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < goodsDetailMallBean.getData().getProduct().getDefaultSku().getSpecificationValues().size(); i++) {
                                sb.append(goodsDetailMallBean.getData().getProduct().getDefaultSku().getSpecificationValues().get(i).getValue());
                                sb.append(" ");
                                sb.append(" ");
                                if (i == 1) {
                                    break;
                                }
                            }
                            tvGuige.setText(sb);
                        } else {
                            llGuige.setVisibility(View.GONE);
                        }
                        //参数和规格都为0，隐藏参数/规格ll
                        if (goodsDetailMallBean.getData().getProduct().getParameterValues().size() == 0 && goodsDetailMallBean.getData().getProduct().getSpecificationItems().size() == 0) {
                            // Both summaries empty hides the whole parameter/spec section; if only
                            // one is empty just its own row was hidden above.
                            llCanshuguige.setVisibility(View.GONE);
                        }

                        //商品详情介绍
                        if (!CommonUtil.isEmpty(goodsDetailMallBean.getData().getProduct().getIntroduction())) {
                            // The introduction HTML goes through CommonUtil.setWebVIewImage and is
                            // loaded with a null base URL, so relative links in it have no base to
                            // resolve against.
                            webView.loadDataWithBaseURL(null, CommonUtil.setWebVIewImage(goodsDetailMallBean.getData().getProduct().getIntroduction()), "text/html", "UTF-8", null);
                        }

                        //标签
                        if (goodsDetailMallBean.getData().getProduct().getValidProductTags().size() > 0) {
                            // Product tags come first, then store tags, all appended to the same
                            // list the label adapter already holds.
                            for (int i = 0; i < goodsDetailMallBean.getData().getProduct().getValidProductTags().size(); i++) {
                                lableList.add(goodsDetailMallBean.getData().getProduct().getValidProductTags().get(i).getName());
                            }
                        }

                        if (goodsDetailMallBean.getData().getProduct().getValidstoreProductTags().size() > 0) {
                            for (int i = 0; i < goodsDetailMallBean.getData().getProduct().getValidstoreProductTags().size(); i++) {
                                lableList.add(goodsDetailMallBean.getData().getProduct().getValidstoreProductTags().get(i).getName());
                            }
                        }

                        //设置标签展示在页面上
                        if (lableList.size() > 0) {
                            // setNewData refreshes the adapter with the list just filled; with no
                            // labels at all the whole label row is hidden.
                            goodsLableAdapter.setNewData(lableList);
                        } else {
                            llLable.setVisibility(View.GONE);
                        }

                        // Store card: name, logo with a placeholder on failure, and the self-run
                        // badge shown only for store type "SELF".
                        tvStoreName.setText(goodsDetailMallBean.getData().getProduct().getStore().getName());
                        ImgLoader.displayWithError(GoodsDetailsMallActivity.this, goodsDetailMallBean.getData().getProduct().getStore().getLogo(), roundedimageStore, R.drawable.shop_item);
                        if ("SELF".equals(goodsDetailMallBean.getData().getProduct().getStore().getType())) {
                            tvZiying.setVisibility(View.VISIBLE);
                        } else {
                            tvZiying.setVisibility(View.GONE);
                        }

                        // Each of the three store scores is shown as a number and, through
                        // storeScore, as a high, middle or low word; the notice request starts
                        // after these lines because it needs the store id from this response.
                        tvGoodsMiaoshu.setText("" + goodsDetailMallBean.getData().getProduct().getStore().getScore().getScore());
                        tvGoodsGao.setText(storeScore(goodsDetailMallBean.getData().getProduct().getStore().getScore().getScore()));
                        tvFuwuFen.setText("" + goodsDetailMallBean.getData().getProduct().getStore().getScore().getServiceScore());
                        tvFuwuGao.setText(storeScore(goodsDetailMallBean.getData().getProduct().getStore().getScore().getServiceScore()));
                        tvWuliuFen.setText("" + goodsDetailMallBean.getData().getProduct().getStore().getScore().getExpressScore());
                        tvWuliuGao.setText(storeScore(goodsDetailMallBean.getData().getProduct().getStore().getScore().getExpressScore()));

                        //店铺动态公告列表
                        storeNoticeList("" + goodsDetailMallBean.getData().getProduct().getStore().getId());

                        // The server's favorite state seeds the flag here. After this, only a
                        // successful add or remove changes it.
                        isFavorite = goodsDetailMallBean.getData().isIsFavorite();
                        // The collect icon is chosen to match the flag so the first tap calls the
                        // right endpoint.
                        if (isFavorite) {
                            imgCollect.setBackground(ContextCompat.getDrawable(GoodsDetailsMallActivity.this, R.drawable.icon_star_orgen));
                        } else {
                            imgCollect.setBackground(ContextCompat.getDrawable(GoodsDetailsMallActivity.this, R.drawable.icon_collection));
                        }

                        //设置规格
                        specificationList = goodsDetailMallBean.getData().getProduct().getSpecificationItems();
                        if (specificationList.size() > 0) {
                            // Entry 0 of every spec item is flagged selected, giving the spec
                            // popup a default choice for each item.
                            for (int i = 0; i < specificationList.size(); i++) {
                                //每个规格的第一项设为选中
                                specificationList.get(i).getEntries().get(0).setSelect(true);
                            }
                        }

                        // A product that is inactive or not marketable counts as unavailable.
                        boolean isMarketable = goodsDetailMallBean.getData().getProduct().isIsMarketable();
                        //是否下架
                        if (goodsDetailMallBean.getData().getProduct().isIsActive() == false
                                || isMarketable == false
                        ) {
                            // The unavailable label is shown and collect, add and buy buttons are
                            // disabled and grayed; disabled buttons no longer reach onViewClicked.
                            tvInvaild.setVisibility(View.VISIBLE);
                            btnCollect.setEnabled(false);
                            btnAdd.setEnabled(false);
                            btnBuyNow.setEnabled(false);
                            btnAdd.setTextColor(ContextCompat.getColor(GoodsDetailsMallActivity.this, R.color.gray1));
                            btnBuyNow.setTextColor(ContextCompat.getColor(GoodsDetailsMallActivity.this, R.color.gray1));
                        }

                        // Stored last, so if any earlier step throws this stays null and sharing
                        // falls back to the link with cpsid=0.
                        cpsUserId = goodsDetailMallBean.getData().getCpsUserId();
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On network error the dialog closes and the page keeps its empty initial state.
                WaitDialog.dismiss();
            }
        });
    }


    /**
     * 店铺动态公告列表
     *
     * @param storeId
     */
    public void storeNoticeList(String storeId) {
        // Fetches the store's notices with storeId as a form parameter and no token; one flipper
        // child is added per notice, and an empty list hides the notice row.
        OkGo.<String>post("https://api.shop.example/mall/api/store/storeNoticeList")
                .tag(this)
                .params("storeId", storeId)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("店铺公告列表 = " + response.body());
                try {
                    StoreNoticeBean storeNoticeBean = JSON.parseObject(response.body(), StoreNoticeBean.class);
                    if (storeNoticeBean.getCode() == 0) {
                        if (storeNoticeBean.getData().size() > 0) {
                            for (int i = 0; i < storeNoticeBean.getData().size(); i++) {
                                // Each child shows the title and content separated by two spaces;
                                // appending in response order keeps child index equal to notice
                                // index.
                                vf.addView(createFlipperChild(storeNoticeBean.getData().get(i).getTitle() + "  " + storeNoticeBean.getData().get(i).getContent()));
                                // Setting the listener on each pass replaces the previous one;
                                // each captures the same bean, so the final listener behaves the
                                // same.
                                vf.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The shown child's index picks the notice: with the third
                                        // notice on screen displayedChild is 2 and data.get(2)
                                        // supplies title and content.
                                        int displayedChild = vf.getDisplayedChild();
                                        openCommentDialog(storeNoticeBean.getData().get(displayedChild).getTitle(), storeNoticeBean.getData().get(displayedChild).getContent());
                                    }
                                });
                            }
                        } else {
                            llStoreNotice.setVisibility(View.GONE);
                        }
                    } else {
                        // A non-zero code shows the server message and leaves the notice row as it
                        // was.
                        ToastUtil.show(storeNoticeBean.getMsg());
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
     * 商品评论列表
     */
    public void reviewList(String productId) {
        // Builds {"productId": id, "pageable": {"pageNumber": 1, "pageSize": 1}}, asking for the
        // first review only.
        Map<String, Object> mapBody = new HashMap<>();
        Map<String, Object> mapBody2 = new HashMap<>();
        mapBody.put("productId", productId);
        // mapBody2 is filled after it is put into mapBody; that works because mapBody holds the
        // reference and the JSONObject is built after both puts.
        mapBody.put("pageable", mapBody2);
        mapBody2.put("pageNumber", 1);
        mapBody2.put("pageSize", 1);
        JSONObject jsonObject = new JSONObject(mapBody);
        OkGo.<String>post("https://api.shop.example/mall/api/review/list")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("评论列表 = " + response.body());
                try {
                    ProductCommentBean productCommentBean = JSON.parseObject(response.body(), ProductCommentBean.class);
                    if (productCommentBean.getCode() == 0) {
                        if (productCommentBean.getData().getContent().size() > 0) {
                            // The field is replaced with the server list and handed to the
                            // adapter, so the adapter and the field share one list.
                            productCommentList = productCommentBean.getData().getContent();
                            productCommentAdapter.setNewData(productCommentList);
                        } else {
                            // No reviews hides the comment section, including its "more" entry.
                            llComment.setVisibility(View.GONE);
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


    /**
     * Adds the product to favorites with a token-authenticated JSON body {"productId": id}; a
     * failure code shows the server message and leaves the icon and flag unchanged.
     */
    public void productFavoriteAdd(String productId) {
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("productId", productId);
        JSONObject jsonObject = new JSONObject(mapBody);
        OkGo.<String>post("https://api.shop.example/mall/api/product/favorite/add")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("商品收藏 = " + response.body());
                try {
                    BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // The icon and flag change only when the server returns code 0.
                        isFavorite = true;
                        imgCollect.setBackground(ContextCompat.getDrawable(GoodsDetailsMallActivity.this, R.drawable.icon_star_orgen));
                        ToastUtil.show(getString(R.string.eper_mall_71));
                    } else {
                        ToastUtil.show(baseBean.getMsg());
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
     * Removes favorites by sending the id as a one-element array under "productIds"; the flag and
     * icon change only on code 0.
     */
    public void productFavoriteRemove(String productId) {
        List<String> dataBeanList = new ArrayList<>();
        dataBeanList.add(productId);
        // The single id is serialized with fastjson and parsed back so the body holds a JSON array
        // rather than a plain string.
        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(dataBeanList));
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("productIds", jsonArray);
        JSONObject jsonObject = new JSONObject(mapBody);
        OkGo.<String>post("https://api.shop.example/mall/api/product/favorite/remove")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("取消商品收藏 = " + response.body());
                try {
                    BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        imgCollect.setBackground(ContextCompat.getDrawable(GoodsDetailsMallActivity.this, R.drawable.icon_collection));
                        ToastUtil.show("已取消收藏");
                        isFavorite = false;
                    } else {
                        ToastUtil.show(baseBean.getMsg());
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
     * Adds quantity units of skuId to the cart with the login token; quantity is sent as a string.
     */
    public void addCart(String skuId, String quantity, SpecifitionsChoosePopup specifitionsChoosePopup) {
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("skuId", skuId);
        mapBody.put("quantity", quantity);
        JSONObject jsonObject = new JSONObject(mapBody);
        OkGo.<String>post("https://api.shop.example/mall/api/cart/add")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("添加购物车 = " + response.body());
                try {
                    BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        ToastUtil.show("添加成功");
                        // The popup closes only on success; on a failure code it stays open so the
                        // user can change the choice after the toast.
                        if (specifitionsChoosePopup != null) {
                            specifitionsChoosePopup.dismiss();
                        }
                    } else {
                        ToastUtil.show(baseBean.getMsg());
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
     * 设置ViewPager数据
     **/
    private void setHeaderData() {
        // Builds the banner model list from the detail bean: video URL V and images A, B give
        // imageList [V, A, B] and types [ImgVideo, Img, Img].
        List<MallBannerTypeCommonBean> mTypeCommonBeanList = new ArrayList<>();
        // An empty video URL adds nothing, so the first banner item is then an image.
        if (!CommonUtil.isEmpty(goodsDetailMallBean.getData().getProduct().getVideo())) {
            imageList.add(goodsDetailMallBean.getData().getProduct().getVideo());
        }
        if (goodsDetailMallBean.getData().getProduct().getProductImages().size() > 0) {
            for (int i = 0; i < goodsDetailMallBean.getData().getProduct().getProductImages().size(); i++) {
                imageList.add(goodsDetailMallBean.getData().getProduct().getProductImages().get(i).getSource());
            }
        }
        if (imageList.size() > 0) {
            for (int i = 0; i < imageList.size(); i++) {
                MallBannerTypeCommonBean mallBannerTypeCommonBean = new MallBannerTypeCommonBean();
                // Only index 0 can be a video, and only when the product has one; add(0, ...) on
                // the still-empty list puts it first.
                if (i == 0) {
                    if (!CommonUtil.isEmpty(goodsDetailMallBean.getData().getProduct().getVideo())) {
                        mallBannerTypeCommonBean.setImgType("ImgVideo");
                        mallBannerTypeCommonBean.setImgPath(imageList.get(i));
                        mTypeCommonBeanList.add(0, mallBannerTypeCommonBean);
                    } else {
                        mallBannerTypeCommonBean.setImgType("Img");
                        mallBannerTypeCommonBean.setImgPath(imageList.get(i));
                        mTypeCommonBeanList.add(mallBannerTypeCommonBean);
                    }
                } else {
                    mallBannerTypeCommonBean.setImgType("Img");
                    mallBannerTypeCommonBean.setImgPath(imageList.get(i));
                    mTypeCommonBeanList.add(mallBannerTypeCommonBean);
                }
            }
            // With no video and no images setBannerview is not called and the pager keeps no
            // adapter.
            setBannerview(mTypeCommonBeanList);
        }

    }

    /**
     * Creates the page indicator inside the del container with selected and unselected drawables,
     * and links page changes to indicator and video playback.
     */
    private void initviewpager() {
        mViewSwitchHelper = new MallViewSwitcherHelper(GoodsDetailsMallActivity.this, del,
                getResources().getDrawable(R.drawable.banner_choose), getResources().getDrawable(R.drawable.banner_un_choose));
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator dot in step with the selected page.
                mViewSwitchHelper.setCurrent(position);
                // Page 0 is where a video sits when there is one; leaving it pauses playback and
                // returning resumes it.
                if (position == 0) {
                    JZVideoPlayerStandard.goOnPlayOnResume(); //重新开始播放
                } else {
                    JZVideoPlayerStandard.goOnPlayOnPause();//停止
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * 动态添加Viewpage内容
     */
    protected void setBannerview(List<MallBannerTypeCommonBean> imgList) {
        // Inflates one page per banner bean, a video player for "ImgVideo" and an image view for
        // everything else.
        for (int i = 0; i < imgList.size(); i++) {
            //判断是否是视频
            if (imgList.get(i).getImgType().equals("ImgVideo")) {
                // Layouts are inflated with a null parent because ViewPager attaches each page
                // itself through the adapter.
                View inflate = LayoutInflater.from(GoodsDetailsMallActivity.this).inflate(R.layout.view_guide_video_mall, null);
                JZVideoPlayerStandard videoplayer = (JZVideoPlayerStandard) inflate.findViewById(R.id.videoplayer);
                // The player is given the video URL in normal (non-fullscreen) mode with an empty
                // title.
                videoplayer.setUp(imgList.get(i).getImgPath(), JZVideoPlayerStandard.SCREEN_WINDOW_NORMAL, "");
                //设置封面
                Glide.with(this).load(imgList.get(i).getImgPath()).into(videoplayer.thumbImageView);
                // The video URL itself is also loaded into the player's thumbnail view through
                // Glide.
                mViewlist.add(inflate);
            } else {
                // Image pages load the URL with the shop_item drawable as the error placeholder.
                View inflate = LayoutInflater.from(GoodsDetailsMallActivity.this).inflate(R.layout.view_guide_two_mall, null);
                ImageView iv_center = (ImageView) inflate.findViewById(R.id.iv_center);
                ImgLoader.displayWithError(this, imgList.get(i).getImgPath(), iv_center, R.drawable.shop_item);
                mViewlist.add(inflate);
            }
        }
        // All pages are built before the adapter is set, so the pager sees the full list at once.
        viewPager.setAdapter(new MallBannerAdapter(mViewlist));
        // Indicator gets one dot per page with the first dot selected, matching the pager's
        // initial page 0.
        mViewSwitchHelper.setViewSwitcherTip(mViewlist.size(), 0);
    }

    /**
     * Builds one single-line notice row with a 15dp right margin; long text is cut at the end with
     * an ellipsis.
     */
    private View createFlipperChild(String str) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Converts 15dp to pixels for the margin, e.g. 45 px on a 3x density screen.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getResources().getDisplayMetrics());
        layoutParams.setMargins(0, 0, dp, 0);
        TextView textView = new TextView(this);
        textView.setSingleLine(true);
        textView.setLayoutParams(layoutParams);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.AppColor));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setText(str);
        return textView;
    }

    /**
     * Shows a notice's title and content in ShowDialog with type "notice"; the confirm button
     * closes it.
     */
    private void openCommentDialog(String title, String content) {
        ShowDialog showDialog = new ShowDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("title", title);
        bundle.putString("type", "notice");
        showDialog.setArguments(bundle);
        showDialog.show(getSupportFragmentManager(), "ShowDialog");
        // The listener is attached after show(); cancel is left to the dialog itself.
        showDialog.setPopOnClickListener(new ShowDialog.PopupOnClickListener() {
            @Override
            public void onSubmitClick(View v) {
                showDialog.dismiss();
            }

            @Override
            public void onCancelClick(View v) {

            }
        });
    }

    /**
     * 打开标签弹窗
     */
    private void openGoodsLableDialog(List<String> dataList) {
        // Passes the whole label list to the popup under the key "lable".
        Bundle bundle = new Bundle();
        // The cast holds because lableList is created as an ArrayList and never reassigned.
        bundle.putStringArrayList("lable", (ArrayList<String>) dataList);
        GoodsLablePopup bottomPopup = new GoodsLablePopup(this, bundle);
        new XPopup.Builder(this).asCustom(bottomPopup).show();
    }

    /**
     * Opens the parameter popup with the entries of the first parameter group.
     */
    private void openParameterDialog() {
        Bundle bundle = new Bundle();
        // Reads group 0, so it relies on the parameter row being hidden when there are no
        // parameter groups.
        bundle.putSerializable("lable", (Serializable) goodsDetailMallBean.getData().getProduct().getParameterValues().get(0).getEntries());
        ParameterPopup customPopup = new ParameterPopup(this, bundle);
        new XPopup.Builder(this).asCustom(customPopup).show();
    }

    /**
     * Opens the spec chooser shared by the spec row, add-to-cart and buy-now buttons; the popup
     * reports which action the user picked.
     */
    private void openSpecificationsChooseDialog() {

        // Before the detail loads the bean is null and the tap does nothing.
        if (goodsDetailMallBean != null) {
            Bundle bundle = new Bundle();
            // Specs with their default selections, all SKUs and the default SKU let the popup
            // resolve the chosen SKU and its stock.
            bundle.putSerializable("specifications", (Serializable) specificationList);
            bundle.putSerializable("skus", (Serializable) goodsDetailMallBean.getData().getProduct().getSkus());
            bundle.putSerializable("defaultSku", goodsDetailMallBean.getData().getProduct().getDefaultSku());
            // cpsDiscount is passed under the same three conditions used for the price display, so
            // the popup can subtract it the same way.
            if (goodsDetailMallBean.getData().getCpsUserId() != null && goodsDetailMallBean.getData().getProduct().getDeductionInfo() == null && goodsDetailMallBean.getData().getProduct().isIsJoinCps()) {
                bundle.putString("cpsDiscount", goodsDetailMallBean.getData().getProduct().getCpsDiscount() + "");
            }
            // show() returns the shown popup, which is cast back to call setPopOnClickListener.
            SpecifitionsChoosePopup specifitionsChoosePopup = (SpecifitionsChoosePopup) new XPopup.Builder(this).asCustom(new SpecifitionsChoosePopup(this, bundle)).show();
            specifitionsChoosePopup.setPopOnClickListener(new SpecifitionsChoosePopup.PopupOnClickListener() {
                @Override
                public void onBuyNowClick(String skuId, int quantity, Long stock) {
                    // Not logged in posts GoLoginEvent and keeps the popup open.
                    if (!isLogin()) {
                        EventBus.getDefault().post(new GoLoginEvent());
                        return;
                    }

                    LogUtils.d("kucun ==" + stock);
                    // Zero stock closes the popup with a toast instead of opening the order.
                    if (stock == 0) {
                        ToastUtil.show("库存不足");
                        specifitionsChoosePopup.dismiss();
                        return;
                    }

                    // Quantity below the product's minimum order is rejected: with moq 10,
                    // choosing 5 shows the toast and closes the popup.
                    if (quantity < goodsDetailMallBean.getData().getProduct().getMoq()) {
                        ToastUtil.show("起定量不能小于" + goodsDetailMallBean.getData().getProduct().getMoq());
                        specifitionsChoosePopup.dismiss();
                        return;
                    }
                    // Order confirmation receives the SKU, quantity as a string, source type
                    // "goodsdetail" and the anchor id from the intent.
                    Bundle bundle = new Bundle();
                    bundle.putString("skuId", skuId);
                    bundle.putString("quantity", "" + quantity);
                    bundle.putString("type", "goodsdetail");
                    bundle.putString("anchorId", anchorId);
                    gotoActivity(ConfirmOrderActivity.class, bundle, false);
                    specifitionsChoosePopup.dismiss();
                }

                @Override
                public void onAddClick(String skuId, int quantity) {
                    // Add-to-cart needs a login too; the popup reference is passed so addCart can
                    // close it on success.
                    if (!isLogin()) {
                        EventBus.getDefault().post(new GoLoginEvent());
                        return;
                    }
                    addCart(skuId, "" + quantity, specifitionsChoosePopup);
                }
            });

        }
    }

    /**
     * One handler for all listed views, dispatched by view id below.
     */
    @OnClick({3147, 3142, 3135,
            3059, 3060, 2817, 2772, 2731, 2689,
            2713, 3130, 3150, 3603})
    public void onViewClicked(View v) {
        // Store-id branches read goodsDetailMallBean, so they need the detail request to have
        // succeeded.
        int id = v.getId();
        // The spec row, add button and buy button all open the same spec popup.
        if (id == R.id.ll_guige) {
            openSpecificationsChooseDialog();
        } else if (id == R.id.ll_enter_store) {
            Bundle bundle = new Bundle();
            bundle.putString("storeId", "" + goodsDetailMallBean.getData().getProduct().getStore().getId());
            gotoActivity(StoreDetailActivity.class, bundle, false);
        } else if (id == R.id.ll_comment_more) {
            Bundle bundle = new Bundle();
            bundle.putString("productId", goodsId);
            gotoActivity(ProductCommentActivity.class, bundle, false);
        } else if (id == R.id.iv_back2 || id == R.id.iv_back) {
            finish();
        } else if (id == R.id.btn_shop) {
            Bundle bundle = new Bundle();
            bundle.putString("storeId", "" + goodsDetailMallBean.getData().getProduct().getStore().getId());
            gotoActivity(StoreDetailActivity.class, bundle, false);
        } else if (id == R.id.btn_kefu) {
            customerService("" + goodsDetailMallBean.getData().getProduct().getStore().getId());
        } else if (id == R.id.btn_collect) {
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            }
            // The flag picks remove or add; the flag itself changes only in those requests'
            // success handlers.
            if (isFavorite) {
                productFavoriteRemove(goodsId);
            } else {
                productFavoriteAdd(goodsId);
            }
        } else if (id == R.id.btn_add) {
            openSpecificationsChooseDialog();
        } else if (id == R.id.btn_buy_now) {
            openSpecificationsChooseDialog();
        } else if (id == R.id.ll_canshu) {
            openParameterDialog();
        } else if (id == R.id.ll_lable) {
            openGoodsLableDialog(lableList);
        } else if (id == R.id.tv_share) {
            // A referral user from the detail response selects the richer share sheet with that id
            // in the link; otherwise the link carries cpsid=0.
            if (cpsUserId != null) {
                shareTrip2("https://h5.shop.example/#/pages/goodsDetails/goodsDetails?id=" + goodsId + "&cpsid=" + cpsUserId, goodsId, cpsUserId + "");
            } else {
                shareTrip("https://h5.shop.example/#/pages/goodsDetails/goodsDetails?id=" + goodsId + "&cpsid=0");
            }
        }
    }

    /**
     * Delegates to CommonAppConfig.checkIsLogin with this activity as the context.
     */
    public boolean isLogin() {
        return CommonAppConfig.getInstance().checkIsLogin(this);
    }


    /**
     * 分享
     */
    private void showShare(String title, String content) {
    }


    /**
     * Maps a store score to a word: above 3 gives high, exactly 3 middle, below 3 low, e.g. 5, 3
     * and 2 give high, middle and low.
     */
    public String storeScore(int s) {
        String str = "";
        // The three tests cover every int without overlap, so exactly one assignment runs and the
        // empty default is never returned.
        if (s > 3) {
            str = "高";
        }
        if (s == 3) {
            str = "中";
        }
        if (s < 3) {
            str = "低";
        }
        return str;
    }

    /**
     * 分享链接
     */
    private void shareTrip(String url) {
        // Item order fixes the indexes checked below: 0 WeChat, 1 Moments, 2 system share, 3 copy
        // link.
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat, getResources().getString(R.string.cash_type_wx)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_moments, getResources().getString(R.string.mob_wx_pyq)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_share_url, getResources().getString(R.string.eper_mall_65)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_fuzhi, getResources().getString(R.string.copy_link)));
        ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                if (0 == index) {//微信
                }
                if (1 == index) {//微信朋友圈

                }
                if (3 == index) {//复制
                    // Copies the link using CommonUtil.copyString.
                    CommonUtil.copyString(GoodsDetailsMallActivity.this, url);
                }
                if (2 == index) {//系统
                    // Hands the link as plain text to the system chooser.
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, url);
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.live_share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.live_share_to));
    }

    /**
     * 分享文案、海报或链接
     */
    private void shareTrip2(String url, String goodsId, String cpsUserId) {
        // Item order fixes the indexes below: 0 copy text, 1 poster, 2 WeChat, 3 Moments, 4 system
        // share, 5 copy link; the goodsId and cpsUserId parameters shadow the fields with the same
        // names.
        List<ShareDialog.Item> items = new ArrayList<>();
        items.add(new ShareDialog.Item(this, R.drawable.icon_share_copy, getResources().getString(R.string.eper_mall_69)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_tupian, getResources().getString(R.string.eper_mall_70)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat, getResources().getString(R.string.cash_type_wx)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_wechat_moments, getResources().getString(R.string.mob_wx_pyq)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_share_url, getResources().getString(R.string.eper_mall_65)));
        items.add(new ShareDialog.Item(this, R.drawable.icon_fuzhi, getResources().getString(R.string.copy_link)));
        ShareDialog.show(this, items, new ShareDialog.OnItemClickListener() {
            @Override
            public boolean onClick(ShareDialog dialog, int index, ShareDialog.Item item) {
                // Opens the copywriting screen with the product name and price plus the ids passed
                // in.
                if (0 == index) {//分享文案
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsName", goodsDetailMallBean.getData().getProduct().getName());
                    bundle.putString("goodsPrice", goodsDetailMallBean.getData().getProduct().getPrice() + "");
                    bundle.putString("cpsUserId", cpsUserId);
                    bundle.putString("goodsId", goodsId);
                    gotoActivity(ShareCopywritingActivity.class, bundle, false);
                }

                // Poster data: first product image or an empty string, price, displayed price,
                // sales, and the share link to encode as the QR code.
                if (1 == index) {//分享海报
                    Bundle bundle = new Bundle();
                    bundle.putString("title", goodsDetailMallBean.getData().getProduct().getName());
                    // A product without images sends an empty picUrl rather than leaving the key
                    // out.
                    if (goodsDetailMallBean.getData().getProduct().getProductImages().size() > 0) {
                        bundle.putString("picUrl", goodsDetailMallBean.getData().getProduct().getProductImages().get(0).getSource());
                    } else {
                        bundle.putString("picUrl", "");
                    }
                    bundle.putString("price", "" + goodsDetailMallBean.getData().getProduct().getPrice());
                    // orgPrice takes whatever the visible price view shows at the moment of
                    // the tap.
                    bundle.putString("orgPrice", (llDeduction.getVisibility() == View.VISIBLE ? tvFavorablePrice2 : tvFavorablePrice).getText().toString());
                    bundle.putString("sales", "" + goodsDetailMallBean.getData().getProduct().getSales());
                    // The same referral link used for copying and system sharing becomes the
                    // poster's QR content.
                    bundle.putString("qrCodeImgUrl", url);
                    gotoActivity(PosterShareActivity.class, bundle, false);
                }

                if (2 == index) {//微信
                }
                if (3 == index) {//微信朋友圈
                }

                // Index 5 copies and index 4 opens the system chooser, matching the item order
                // above.
                if (5 == index) {//复制
                    CommonUtil.copyString(GoodsDetailsMallActivity.this, url);
                }

                if (4 == index) {//系统
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, url);
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.live_share_to)));
                }
                return false;
            }
        }).setTitle(getResources().getString(R.string.live_share_to));
    }

    /**
     * Asks for the store's customer-service contacts with a JSON body {"storeId": id} and shows
     * them in a dialog.
     */
    public void customerService(String storeId) {
        Map<String, Object> mapBody = new HashMap<>();
        mapBody.put("storeId", storeId);
        JSONObject jsonObject = new JSONObject(mapBody);
        OkGo.<String>post("https://api.shop.example/mall/api/store/customer_service")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取客服列表 == " + response.body());
                CustomerServiceBean customerServiceBean = JSON.parseObject(response.body(), CustomerServiceBean.class);
                if (customerServiceBean.getCode() == 0) {
                    // An empty contact list shows a toast and opens no dialog.
                    if (customerServiceBean.getData().size() == 0) {
                        ToastUtil.show("客服信息暂未上传...");
                        return;
                    }
                    // The dialog receives the whole list and reports back a chat or phone choice.
                    GoodsDetailsMallActivity.this.showCustomerServiceDialog(customerServiceBean.getData());
                } else {
                    ToastUtil.show(customerServiceBean.getMsg());
                }
            }
        });

    }


    //客服dialog
    private void showCustomerServiceDialog(List<CustomerServiceBean.DataBean> dataBeanList) {
        // The list is passed as a Serializable argument; the callback links the dialog's two
        // actions to chat lookup and the dialer.
        final CustomerServiceDialogFragment customerServiceDialogFragment = new CustomerServiceDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBeanList", (Serializable) dataBeanList);
        customerServiceDialogFragment.setArguments(bundle);
        customerServiceDialogFragment.show(getSupportFragmentManager(), "CustomerServiceDialogFragment");
        customerServiceDialogFragment.setPopDismissCancelCallback(new CustomerServiceDialogFragment.CancelPrivacyCallback() {
            @Override
            public void onXinxiClick(String mobile) {
                // The chat option sends the contact's mobile number to find the chat account.
                getCmfidWithPrefixByMobile(mobile, customerServiceDialogFragment);
            }

            @Override
            public void onPhoneClick(String phone) {
                // The phone option opens the dialer with the number.
                callPhone(phone, customerServiceDialogFragment);
            }
        });
    }

    public void getCmfidWithPrefixByMobile(String mobile, CustomerServiceDialogFragment customerServiceDialogFragment) {
        // Looks up the chat account for a mobile number with a form parameter and opens a chat
        // room with it.
        OkGo.<String>post("https://api.shop.example/mall/api/jiguang/getCmfidWithPrefixByMobile")
                .tag(this)
                .params("mobile", mobile)
                .execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取kefu信息 == " + response.body());
                KefuInfoBean kefuInfoBean = JSON.parseObject(response.body(), KefuInfoBean.class);
                // On code 0 a UserBean is built from the returned photo, nickname and prefixed id.
                if (kefuInfoBean.getCode() == 0) {
                    UserBean userBean = new UserBean();
                    userBean.setAvatar(kefuInfoBean.getPhoto());
                    userBean.setUserNiceName(kefuInfoBean.getNickname());
                    userBean.setId(kefuInfoBean.getCmfidWithPrefix() + "");
                    // The chat opens before the contact dialog is dismissed; on a failure code the
                    // dialog stays open with the message.
                    ChatRoomActivity.forward(GoodsDetailsMallActivity.this, userBean, true, false);
                    if (customerServiceDialogFragment != null) {
                        customerServiceDialogFragment.dismiss();
                    }
                } else {
                    ToastUtil.show(kefuInfoBean.getMsg());
                }
            }
        });
    }


    /**
     * Opens the dialer with the number filled in; ACTION_DIAL lets the user place the call, so no
     * call permission is requested here.
     */
    private void callPhone(String mobile, CustomerServiceDialogFragment customerServiceDialogFragment) {
        Intent i = new Intent(Intent.ACTION_DIAL);
        // Builds the "tel:" URI string from the prefix and the number through StringUtil.contact.
        String number = StringUtil.contact("tel:", mobile);
        i.setData(Uri.parse(number));
        startActivity(i);
        // The contact dialog closes once the dialer has been launched.
        if (customerServiceDialogFragment != null) {
            customerServiceDialogFragment.dismiss();
        }
    }


}
