/*
 * Shows one store's detail screen: the store id and distance come from the launching intent, and
 * three POST requests fill in the header, the product strip and the coupon list. The coupon
 * RecyclerView carries a footer that holds the hours, the description and a horizontal product
 * list, so the store-details and product callbacks write into views created by getFooterView.
 * Because of that, initAdapter must run before initData. A scroll listener fades the title bar in
 * as the page scrolls and picks the back and collect icons for the current bar state. Tapping
 * collect adds or removes a favourite, and collectFlag keeps the result so the scroll listener and
 * the remove callback draw the matching icon.
 */
package com.dormeren.weichat.ui.activity.nearby;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.nearby.CouponListAdapter;
import com.dormeren.weichat.adapter.nearby.NearbyGoodsAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.nearby.ShopGoodsListBean;
import com.dormeren.weichat.bean.nearby.StoreCouponListBean;
import com.dormeren.weichat.bean.nearby.StoreDetailsBean;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.DensityUtil;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.MapUtils;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;
import com.dormeren.weichat.widget.ObservableScrollView;
import com.dormeren.weichat.widget.ScrollViewListener;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ShopDetailsActivity extends BaseActivity {
    @BindView(R.id.iv_shop_image)
    FrescoImageView ivShopImage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_back)
    RelativeLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.scrollViewLayout)
    ObservableScrollView scrollViewLayout;
    @BindView(R.id.navigationBar)
    RelativeLayout navigationBar;
    @BindView(R.id.layout_imgList)
    FrameLayout layoutImgList;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.iv_back2)
    ImageView ivBack2;
    @BindView(R.id.iv_shop_touxiang)
    FrescoImageView ivShopTouxiang;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_dizhi)
    TextView tvDizhi;
    @BindView(R.id.tv_gonggao)
    TextView tvGonggao;
    @BindView(R.id.iv_zhankai)
    ImageView ivZhankai;
    @BindView(R.id.ll_zhankai)
    LinearLayout llZhankai;
    @BindView(R.id.tv_gonggao_line1)
    TextView tvGonggaoLine1;
    /**
     * Fed by the products request. Its item clicks read nearbyGoodsList, so that list and the
     * adapter data have to be replaced together.
     */
    private NearbyGoodsAdapter nearbyGoodsAdapter;
    /**
     * Both this and tvJingyingfanwei live in the coupon list footer and are assigned only in
     * getFooterView, so they stay null until initAdapter has run.
     */
    private TextView tvYingyeshijian;
    private TextView tvJingyingfanwei;
    private RecyclerView rvNearbyShops;
    /**
     * Read once from the "storeId" intent extra. It is sent in every request and passed on to
     * ShopGoodsActivity.
     */
    private String storeId;
    /**
     * Taken from the "distance" intent extra and shown without change once the store details
     * arrive. It is never computed here.
     */
    private String distance;
    private CouponListAdapter couponListAdapter;
    /**
     * Starts empty and is replaced by the coupon response. The coupon click handler looks up
     * couponId by position in this field.
     */
    private List<StoreCouponListBean.CouponListBean> couponList = new ArrayList<>();
    /**
     * Stays null until a store-details response has been parsed. The phone, navigation and chat
     * taps test for null so that tapping before it loads only shows a toast or does nothing.
     */
    private StoreDetailsBean storeDetailsBean;
    private LinearLayout llNearbyShops;
    private List<ShopGoodsListBean.DataBean.ContentBean> nearbyGoodsList = new ArrayList<>();
    private ShopGoodsListBean shopGoodsListBean;
    @BindView(R.id.iv_gonggao_text)
    ImageView ivGonggaoText;
    @BindView(R.id.tv_gonggao_text)
    TextView tvGonggaoText;
    @BindView(R.id.iv_shouqi)
    ImageView ivShouqi;
    @BindView(R.id.ll_gonggao)
    LinearLayout llGonggao;
    @BindView(R.id.iv_shop_chat)
    ImageView ivShopChat;
    @BindView(R.id.iv_telephone)
    ImageView ivTelephone;
    @BindView(R.id.iv_daohang)
    ImageView ivDaohang;
    @BindView(R.id.tv)
    TextView tv;

    /**
     * Favourite state: 0 means not collected and 1 means collected. It starts at 0 for each screen
     * and changes only after a successful add or remove response. The collect tap uses it to pick
     * add or remove, and the icon choices in the scroll listener use it too.
     */
    private int collectFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        ButterKnife.bind(this);
        // Both extras are read before initData, because every request body includes storeId.
        storeId = getIntent().getStringExtra("storeId");
        distance = getIntent().getStringExtra("distance");
        initView();
        // Must come before initData, because the footer views and nearbyGoodsAdapter created here
        // are written by the network callbacks.
        initAdapter();
        initData();
        initListener();
    }

    public void initView() {
    }

    /**
     * Coupons are listed vertically, and the footer is attached before the adapter is set. Nested
     * scrolling is off so that the outer ObservableScrollView handles all scrolling and drives the
     * title-bar fade.
     */
    public void initAdapter() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCoupon.setLayoutManager(linearLayoutManager);
        rvCoupon.setNestedScrollingEnabled(false);

        couponListAdapter = new CouponListAdapter(couponList);
        couponListAdapter.addFooterView(getFooterView());
        rvCoupon.setAdapter(couponListAdapter);
        couponListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks the coupon up in the field couponList at the tapped position. This works
                // because the coupon callback assigns that field together with setNewData.
                getReceiveCoupon(String.valueOf(couponList.get(position).getCouponId()));
            }
        });
    }

    public void initData() {
        // The three requests run in parallel and their callbacks can arrive in any order. Each
        // callback writes only its own views.
        getStoreDetails();
        getStoreProducts();
        getCouponListByStroeId();
    }

    /**
     * Inflates the footer against the RecyclerView's parent without attaching it, so the layout
     * params fit while the adapter adds the view itself. Along the way it stores the footer's text
     * views and the product RecyclerView into fields for the callbacks.
     */
    private View getFooterView() {
        View footerView = getLayoutInflater().inflate(R.layout.layout_footer_shop_details, (ViewGroup) rvCoupon.getParent(), false);
        tvYingyeshijian = footerView.findViewById(R.id.tv_yingyeshijian);
        tvJingyingfanwei = footerView.findViewById(R.id.tv_jingyingfanwei);
        LinearLayout llYingyeshijian = footerView.findViewById(R.id.ll_yingyeshijian);
        View viewLine = footerView.findViewById(R.id.view_line);
        LinearLayout llJingyingfanwei = footerView.findViewById(R.id.ll_jingyingfanwei);
        LinearLayout llStoreDetails = footerView.findViewById(R.id.ll_store_details);

        rvNearbyShops = footerView.findViewById(R.id.rv_nearby_shops);
        llNearbyShops = footerView.findViewById(R.id.ll_nearby_shops);
        TextView tvSeeMoreShopsGoods = footerView.findViewById(R.id.tv_see_more_shops_goods);

        // "See more" opens ShopGoodsActivity with the store id under the key "id", not "storeId".
        tvSeeMoreShopsGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", storeId);
                gotoActivity(ShopGoodsActivity.class, bundle, false);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvNearbyShops.setLayoutManager(linearLayoutManager);

        // Begins with the empty field list. getStoreProducts later swaps in the server list
        // through setNewData.
        nearbyGoodsAdapter = new NearbyGoodsAdapter(nearbyGoodsList);
        rvNearbyShops.setAdapter(nearbyGoodsAdapter);

        nearbyGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The goods id is turned into a String by concatenating it with "" and passed
                // under "goodsId".
                bundle.putString("goodsId", nearbyGoodsList.get(position).getId() + "");
                gotoActivity(GoodsDetailsActivity.class, bundle, false);
            }
        });
        return footerView;
    }

    private void initListener() {
        // The title text, the navigation bar and the fake status bar all start fully transparent
        // to match scrollY 0. mutate() gives each view its own drawable state, so changing the
        // alpha does not affect other users of the same drawable resource.
        tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
        navigationBar.getBackground().mutate().setAlpha(0);
        fakeStatusBar.getBackground().mutate().setAlpha(0);

        // Fade distance in pixels: 180dp converted by DensityUtil. Despite the name it is not the
        // screen width. Scrolling from 0 up to this value takes the bar from transparent to
        // opaque.
        final int screenWidth = DensityUtil.dip2px(180.0F);
        scrollViewLayout.setScrollViewListener(new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int scrollY, int oldx, int oldy) {
                LogUtils.d("scrollY == " + scrollY);
                // At the top the bar is transparent, so the light back icon and the light
                // uncollected icon are shown.
                if (scrollY <= 0) {
                    tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
                    fakeStatusBar.getBackground().mutate().setAlpha(0);
                    navigationBar.getBackground().mutate().setAlpha(0);
                    ivBack.setVisibility(View.VISIBLE);
                    ivBack2.setVisibility(View.GONE);
                    if (collectFlag == 1) {
                        ivCollect.setImageResource(R.drawable.icon_collection_slected);
                    } else if (collectFlag == 0) {
                        ivCollect.setImageResource(R.drawable.icon_collection_narmal);
                    }
                } else if (screenWidth > scrollY) {
                    if (scrollY * 255 / screenWidth >= 255) {
                        tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(0));
                        fakeStatusBar.getBackground().mutate().setAlpha(0);
                        navigationBar.getBackground().mutate().setAlpha(0);
                        ivBack.setVisibility(View.GONE);
                        ivBack2.setVisibility(View.VISIBLE);
                        if (collectFlag == 1) {
                            ivCollect.setImageResource(R.drawable.icon_collection_slected);
                        } else if (collectFlag == 0) {
                            ivCollect.setImageResource(R.drawable.icon_collection_narmal_black);
                        }
                    } else {
                        // The same ratio is applied to the title text colour and to both
                        // backgrounds so they fade together.
                        tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(scrollY * 255 / screenWidth));
                        fakeStatusBar.getBackground().mutate().setAlpha(scrollY * 255 / screenWidth);
                        navigationBar.getBackground().mutate().setAlpha(scrollY * 255 / screenWidth);
                        ivBack.setVisibility(View.VISIBLE);
                        ivBack2.setVisibility(View.GONE);
                        if (collectFlag == 1) {
                            ivCollect.setImageResource(R.drawable.icon_collection_slected);
                        } else if (collectFlag == 0) {
                            ivCollect.setImageResource(R.drawable.icon_collection_narmal);
                        }
                    }


                } else if (screenWidth + 1500 >= scrollY) {
                    tvTitle.setTextColor(tvTitle.getTextColors().withAlpha(255));
                    fakeStatusBar.getBackground().mutate().setAlpha(255);
                    navigationBar.getBackground().mutate().setAlpha(255);
                    ivBack.setVisibility(View.GONE);
                    ivBack2.setVisibility(View.VISIBLE);
                    if (collectFlag == 1) {
                        ivCollect.setImageResource(R.drawable.icon_collection_slected);
                    } else if (collectFlag == 0) {
                        ivCollect.setImageResource(R.drawable.icon_collection_narmal_black);
                    }

                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .navigationBarColor(R.color.white) // 导航栏颜色，不写默认为黑色
                .navigationBarDarkIcon(true) // 导航栏图标是深色，不写默认为亮色
                .init();
    }

    /**
     * Sends {"storeId": storeId} and, on code 0, fills the header and footer. The parsed bean is
     * also kept in storeDetailsBean for the phone, navigation and chat taps. A non-zero code shows
     * the server's msg, and parsing errors are caught and only printed.
     */
    public void getStoreDetails() {
        Map<String, String> map = new HashMap<>();
        map.put("storeId", storeId);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post("https://mall-api.example/shop/api/store/storeDetail")
                .tag(this)
                .upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取商铺详情 = " + response.body());
                try {
                    storeDetailsBean = JSON.parseObject(response.body(), StoreDetailsBean.class);
                    if (storeDetailsBean.getCode() == 0) {
                        tvDizhi.setText(storeDetailsBean.getAddress());
                        tvShopName.setText(storeDetailsBean.getName());
                        // The same door image URL is used for both the large banner and the small
                        // avatar.
                        ivShopImage.setImageURI(storeDetailsBean.getDoor_img());
                        ivShopTouxiang.setImageURI(storeDetailsBean.getDoor_img());
                        tvDistance.setText(distance);
                        tvJingyingfanwei.setText(storeDetailsBean.getDescription());
                        tvYingyeshijian.setText(storeDetailsBean.getBusinessHours());
                        // When the server sends no business hours, the fixed text " 06:00 - 22:30"
                        // replaces them.
                        if (TextUtil.isEmpty(storeDetailsBean.getBusinessHours())) {
                            tvYingyeshijian.setText(" 06:00 - 22:30");
                        }
                        // The notice goes into both the expanded view and the one-line collapsed
                        // view. iv_zhankai and iv_shouqi switch between the two. An empty notice
                        // hides the whole notice block.
                        tvGonggao.setText(storeDetailsBean.getNotice());
                        tvGonggaoLine1.setText(storeDetailsBean.getNotice());
                        if (TextUtil.isEmpty(storeDetailsBean.getNotice())) {
                            llGonggao.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast(storeDetailsBean.getMsg());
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
     * Requests the first page of 8 products in the form {"id": storeId, "pageable": {"pageNumber":
     * 1, "pageSize": 8}}. The inner map is filled before the JSONObject is built from the outer
     * map, and that order is what puts the paging values into the body.
     */
    public void getStoreProducts() {
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        map.put("id", storeId);
        map.put("pageable", map1);
        map1.put("pageNumber", 1);
        map1.put("pageSize", 8);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post("https://mall-api.example/shop/api/epProduct/list")
                .tag(this)
                .upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取商铺商品 = " + response.body());
                try {
                    shopGoodsListBean = JSON.parseObject(response.body(), ShopGoodsListBean.class);
                    if (shopGoodsListBean.getCode() == 0) {
                        // Replaces the field and the adapter data together so that item clicks in
                        // the footer index the list that is being shown.
                        nearbyGoodsList = shopGoodsListBean.getData().getContent();
                        nearbyGoodsAdapter.setNewData(nearbyGoodsList);
                        // When there are no products, the product header and the strip are both
                        // hidden, leaving only the hours and the description in the footer.
                        if (nearbyGoodsList.size() == 0) {
                            llNearbyShops.setVisibility(View.GONE);
                            rvNearbyShops.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast(shopGoodsListBean.getMsg());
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
     * Shows a blocking wait dialog and asks for up to 20 coupons of page 1. The dialog is
     * dismissed on both the success path and the error path.
     */
    public void getCouponListByStroeId() {
        //显示
        WaitDialog.show(ShopDetailsActivity.this, "正在加载...");
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", storeId);
        map.put("pageNumber", 1);
        map.put("pageSize", 20);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post("https://mall-api.example/shop/api/coupon/getCouponListByStroeId")
                .tag(this)
                .upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取商铺优惠券 = " + response.body());
                try {
                    WaitDialog.dismiss();
                    StoreCouponListBean storeCouponListBean = JSON.parseObject(response.body(), StoreCouponListBean.class);
                    if (storeCouponListBean.getCode() == 0) {
                        // Reassigns the field the click handler reads, so a tap on position n
                        // claims the nth coupon of this response.
                        couponList = storeCouponListBean.getCouponList();
                        couponListAdapter.setNewData(couponList);
                        // With no coupons the section label tv is hidden. The footer is still
                        // shown through the adapter.
                        if (couponList.size() == 0) {
                            tv.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast(storeCouponListBean.getMsg());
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


    /**
     * Claims a coupon for the stored "phoneNumber" preference, which defaults to "" when it is
     * absent, and sends the store id as "assignedBy". Whatever code comes back, the server's msg
     * is shown as a toast, so success and failure are both reported from that one message.
     */
    public void getReceiveCoupon(final String couponId) {
        //显示
        WaitDialog.show(ShopDetailsActivity.this, "正在领取...");
        Map<String, Object> map = new HashMap<>();
        map.put("assignedBy", storeId);
        map.put("couponId", couponId);
        map.put("mobile", SharePrefUtil.getString(ShopDetailsActivity.this, "phoneNumber", ""));
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post("https://mall-api.example/shop/api/coupon/receiveCoupon")
                .tag(this)
                .upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取商铺优惠券 = " + response.body());
                try {
                    WaitDialog.dismiss();
                    BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    ToastUtil.showToast(baseBean.getMsg());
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

    //收藏店铺
    public void getCollcetionStore(String shopId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", shopId);
        // The body always carries currentUser as an empty string, next to the store id.
        map.put("currentUser", "");

        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post("https://mall-api.example/shop/api/storeFavorite/add")
                .tag(this)
                .upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("收藏店铺 = " + response.body());
                try {
                    BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        collectFlag = 1;
                        ivCollect.setImageResource(R.drawable.icon_collection_slected);
                    } else {
                        ToastUtil.showToast(baseBean.getMsg());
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
     * Removes the store from favourites. On code 0, collectFlag is reset to 0 and the plain icon
     * is chosen for the bar's current state.
     */
    public void getStoreCollectionRemove(String shopId) {
        Map<String, Object> map = new HashMap<>();
        map.put("storeId", shopId);
        JSONObject jsonObject = new JSONObject(map);
        PostRequest postRequest = OkGo.<String>post("https://mall-api.example/shop/api/storeFavorite/remove")
                .tag(this)
                .upJson(jsonObject);
        postRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取商铺优惠券 = " + response.body());
                try {
                    BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        collectFlag = 0;
                        // An alpha of 255 means the bar is fully opaque, which is the scroll state
                        // where the listener uses the black uncollected icon. Any other alpha gets
                        // the light one.
                        if (fakeStatusBar.getBackground().mutate().getAlpha() == 255) {
                            ivCollect.setImageResource(R.drawable.icon_collection_narmal_black);
                        } else {
                            ivCollect.setImageResource(R.drawable.icon_collection_narmal);
                        }
                    } else {
                        ToastUtil.showToast(baseBean.getMsg());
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
     * One handler covers every clickable header and bar icon. ll_back and iv_back2 both close the
     * screen.
     */
    @OnClick({R.id.ll_back, R.id.iv_back2, R.id.iv_collect, R.id.iv_zhankai, R.id.iv_shouqi,
            R.id.iv_telephone, R.id.iv_daohang, R.id.iv_shop_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
            case R.id.iv_back2:
                finish();
                break;
            case R.id.iv_collect:
                // Only a logged-in user can toggle the favourite, and collectFlag decides whether
                // to add or remove. Otherwise the login screen opens and no request is sent.
                if (ConstConfig.getInstance().checkIsLogin()) {
                    if (collectFlag == 0) {
                        getCollcetionStore(storeId);
                    } else {
                        getStoreCollectionRemove(storeId);
                    }
                } else {
                    gotoActivity(LoginActivity2.class);
                }
                break;
            // Expands the notice: it shows the full text and the collapse row and hides the
            // one-line preview and this expand icon. iv_shouqi reverses each of these five
            // visibility changes.
            case R.id.iv_zhankai:
                tvGonggaoText.setVisibility(View.VISIBLE);
                ivGonggaoText.setVisibility(View.GONE);
                llZhankai.setVisibility(View.VISIBLE);
                tvGonggaoLine1.setVisibility(View.GONE);
                ivZhankai.setVisibility(View.GONE);
                break;
            case R.id.iv_shouqi:
                tvGonggaoText.setVisibility(View.GONE);
                ivGonggaoText.setVisibility(View.VISIBLE);
                llZhankai.setVisibility(View.GONE);
                tvGonggaoLine1.setVisibility(View.VISIBLE);
                ivZhankai.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_telephone:
                // Both a missing details response and an empty mobile number lead to the "no store
                // phone" toast instead of dialling.
                if (storeDetailsBean == null || CommonUtils.isEmpty(storeDetailsBean.getMobile())) {
                    ToastUtil.showToast("暂无店铺电话");
                } else {
                    ToolUtil.callPhoneDial(this, storeDetailsBean.getMobile());
                }
                break;
            case R.id.iv_daohang:
                // The map chooser appears only once the details have loaded. Menu index 0 calls
                // startNaviBaidu and index 1 calls startNaviGaode, following the order the two
                // entries were added.
                if (storeDetailsBean != null) {
                    List<String> stringArrayList = new ArrayList<>();
                    stringArrayList.add("百度地图");
                    stringArrayList.add("高德地图");
                    BottomMenu.show(ShopDetailsActivity.this, stringArrayList, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            String latitude;
                            String longitude;
                            // An empty latitude or longitude stops before any navigation call.
                            // Otherwise both are turned into Strings for MapUtils.
                            if (CommonUtils.isEmpty(storeDetailsBean.getLatitude())) {
                                ToastUtil.showToast("");
                                return;
                            } else {
                                latitude = String.valueOf(storeDetailsBean.getLatitude());
                            }
                            if (CommonUtils.isEmpty(storeDetailsBean.getLongitude())) {
                                ToastUtil.showToast("");
                                return;
                            } else {
                                longitude = String.valueOf(storeDetailsBean.getLongitude());
                            }
                            if(index==0){
                                MapUtils.startNaviBaidu(ShopDetailsActivity.this, latitude, longitude);
                            }else if(index==1){
                                MapUtils.startNaviGaode(ShopDetailsActivity.this, latitude, longitude);
                            }
                        }
                    });
                }
                break;
            case R.id.iv_shop_chat:
                // Login for chat is judged by a non-empty "token" preference, not by ConstConfig
                // as the collect tap does. Without a token the user is sent to log in.
                if(TextUtil.isEmpty(SharePrefUtil.getString(ShopDetailsActivity.this, "token", ""))){
                    ToastUtil.showToast("您还未登录,暂时无法使用该功能,请登录后再进行操作");
                    gotoActivity(LoginActivity2.class);
                    return;
                }
                // The store's mobile number must be present before the chat case goes any further.
                if(storeDetailsBean == null || TextUtil.isEmpty(storeDetailsBean.getMobile())){
                    ToastUtil.showToast("暂无是无法与商家聊天");
                    return;
                }

                break;
        }
    }
}
