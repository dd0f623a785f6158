/*
 * Shows one store's page: a header with name, logo, fans count, rating and favorite state, a strip
 * of flipping notices, and a sortable, paged product list, plus search, favorite, complaint and
 * customer-service actions. onCreate reads the store id from the intent and sends three separate
 * OkGo posts (detail, notices, products). Their callbacks parse the body with fastjson and fill
 * the bound views. Product paging state (pageNumber, order and the list shared with the adapter)
 * is changed by the refresh and load-more listeners and by the sort headers. Each product reply is
 * checked against that state so that late replies are dropped.
 */
package com.dormeren.mall.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.mall.R;
import com.dormeren.mall.adapter.home.StoreDetailsGoodsAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.home.StoreDetailBean;
import com.dormeren.mall.bean.home.StoreDetailGoodsBean;
import com.dormeren.mall.bean.home.StoreNoticeBean;
import com.dormeren.mall.dialog.ShowDialog;
import com.dormeren.mall.widget.rating.BaseRatingBar;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.bean.BaseBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.GoLoginEvent;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.StringUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.im.activity.ChatRoomActivity;
import com.pelbelia.mall.bean.CustomerServiceBean;
import com.pelbelia.mall.bean.KefuInfoBean;
import com.pelbelia.mall.dialog.CustomerServiceDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

//店铺详情
public class StoreDetailActivity extends BaseEperMallActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.roundedimage_store)
    RoundedImageView roundedimageStore;
    @BindView(R.id.tv_ziying)
    TextView tvZiying;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_fans_tatol)
    TextView tvFansTatol;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.rating_bar)
    BaseRatingBar ratingBar;
    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.iv_zonghe)
    ImageView ivZonghe;
    @BindView(R.id.rl_zonghe)
    RelativeLayout rlZonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R.id.iv_xiaoliang)
    ImageView ivXiaoliang;
    @BindView(R.id.rl_xiaoliang)
    RelativeLayout rlXiaoliang;
    @BindView(R.id.tv_renqi)
    TextView tvRenqi;
    @BindView(R.id.iv_renqi)
    ImageView ivRenqi;
    @BindView(R.id.rv_renqi)
    RelativeLayout rvRenqi;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.edit_search)
    TextView editSearch;    //搜索框 点击跳转
    @BindView(R.id.rv_store_detail_goods)
    RecyclerView rvStoreDetailGoods;
    @BindView(R.id.smart_store_detail_goods)
    SmartRefreshLayout smartStoreDetailGoods;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.ll_store_notice)
    LinearLayout llStoreNotice;
    @BindView(R.id.ll_complaint)
    LinearLayout llComplaint;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    /**
     * Created in initAdapter over the same list object that the product callbacks mutate, so list
     * changes only show after setNewData or notifyDataSetChanged.
     */
    private StoreDetailsGoodsAdapter storeDetailsGoodsAdapter;

    /**
     * Replaced in onCreate by the "storeId" intent extra, which is null if the caller did not set
     * it; every request and action on this screen reuses the value.
     */
    private String storeId = ""; //店铺id
    /**
     * Empty means the product request carries no order key; the sort headers set values such as
     * SALES_DESC or PRICE_ASC.
     */
    private String order = "";
    /**
     * One-based page of the product list; reset to 1 by refresh and by every sort change, raised
     * by load more, and lowered again when a later page fails.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size; the callbacks compare reply sizes against the literal 10, which
     * equals this default.
     */
    private int pageSize = 10;
    /**
     * Each flag, when true, means the next tap on that header asks for descending order; tapping a
     * header flips its own flag and sets the other three back to true.
     */
    private boolean isZonghe = true;//综合
    private boolean isXiaoliang = true;//销量    false 就 asc
    private boolean isRenqi = true;//人气    false 就 asc
    private boolean isPrice = true;//价格    false 就 asc

    /**
     * Backing store of the product adapter: cleared and refilled for page 1, appended to for later
     * pages.
     */
    private List<StoreDetailGoodsBean.ProductListBean> list = new ArrayList<>();
    /**
     * Set from the detail reply and flipped by the add and remove callbacks; the favorite click
     * reads it to choose which request to send.
     */
    private boolean isFavorite;
    private String categoryName;
    /**
     * Reused holder for the removal request; it is cleared before each use so it only carries the
     * current store id.
     */
    List<Integer> deteleIds = new ArrayList<Integer>();

    /**
     * Kept from the last successful detail reply; the complaint action needs its store name and
     * stays inert until the reply has arrived.
     */
    private StoreDetailBean storeDetailBean;

    /**
     * Binds views and wires the list and the pull-to-refresh before any request starts, because
     * the request callbacks use the adapter and the refresh layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        ButterKnife.bind(this);
        // getStringExtra returns null when the extra is absent; nothing here falls back to another
        // id.
        storeId = getIntent().getStringExtra("storeId");
        initAdapter();

        initFresh();
        // The three requests run at the same time and can answer in any order; each one only
        // updates its own views plus the refresh indicator.
        storedetail(storeId);//获取店铺详情
        storeNoticeList(storeId);
        stroeProductOrder(storeId, order);//获取店铺详情下面的 商品列表

        // Only the left button is handled and it closes the screen; title and right clicks do
        // nothing.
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

    /**
     * Puts the products in a vertical list; tapping a row opens the goods detail screen for the
     * row at that position in the shared list.
     */
    public void initAdapter() {
        //商品列表
        rvStoreDetailGoods.setLayoutManager(new LinearLayoutManager(this));
        storeDetailsGoodsAdapter = new StoreDetailsGoodsAdapter(list, mctx);
        rvStoreDetailGoods.setAdapter(storeDetailsGoodsAdapter);
        storeDetailsGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The id is turned into a string by concatenation; cpsid and anchorId are always
                // sent as "0" from this screen.
                bundle.putString("id", list.get(position).getId() + "");
                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");
                gotoActivity(GoodsDetailsMallActivity.class, bundle, false);
            }
        });
    }

    /**
     * Pull-to-refresh reloads only the product list, not the store detail or the notices; load
     * more asks for the next page with the current order.
     */
    private void initFresh() {

        smartStoreDetailGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 and clearing the no-more-data flag lets load more work
                // again after an earlier short page.
                pageNumber = 1;
                smartStoreDetailGoods.resetNoMoreData();
                stroeProductOrder(storeId, order);//获取店铺详情下面的 商品列表
            }
        });
        smartStoreDetailGoods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request; if that page fails, the error callback lowers it
                // again so the next load more asks for the same page.
                pageNumber++;
                stroeProductOrder(storeId, order);//获取店铺详情下面的 商品列表
            }
        });
    }

    /**
     * Posts the store id as a JSON body with the saved token header and fills the header views
     * from the reply; a non-zero code only shows the server message.
     */
    public void storedetail(String storeId) {
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // The map becomes the org.json object that upJson sends as the request body.
        JSONObject jsonObject = new JSONObject(params);
        String url = "https://api.mall.example/mall/api/store/detail";
        OkGo.<String>post(url).tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取店铺详情 = " + response.body());
                        try {
                            // Any of the three callbacks may end the refresh and load-more
                            // indicators, since all of them call these two methods.
                            smartStoreDetailGoods.finishRefresh();
                            smartStoreDetailGoods.finishLoadMore();
                            // A parse failure or a null nested object throws inside this try; the
                            // catch only prints the trace, so the header keeps whatever it showed
                            // before.
                            storeDetailBean = JSON.parseObject(response.body(), StoreDetailBean.class);
                            if (storeDetailBean.getCode() == 0) {
                                //店铺名称
                                tbTitle.setTitle(storeDetailBean.getStore().getName());
                                tvStoreName.setText(storeDetailBean.getStore().getName());
                                //店铺粉丝总数
                                tvFansTatol.setText(String.format(WordUtil.getString(R.string.eper_mall_9), storeDetailBean.getStore().getFavoriteCount()));
                                //店铺评分ratingBar值
                                ratingBar.setRating((float) storeDetailBean.getStore().getScore().getScore());
                                //店铺LOGO
                                ImgLoader.displayWithError(StoreDetailActivity.this, storeDetailBean.getStore().getLogo(), roundedimageStore, R.drawable.shop_item);

                                // Only a store type of exactly "SELF" shows the tvZiying label;
                                // any other value, null included, hides it.
                                if ("SELF".equals(storeDetailBean.getStore().getType())) {
                                    tvZiying.setVisibility(View.VISIBLE);
                                } else {
                                    tvZiying.setVisibility(View.GONE);
                                }

                                // The star drawable is set as the view background, not as its
                                // image: icon_star_orgen when the store is saved, icon_collection
                                // when it is not.
                                isFavorite = storeDetailBean.isIsCollect();
                                if (isFavorite) {
                                    ivCollection.setBackground(ContextCompat.getDrawable(StoreDetailActivity.this, R.drawable.icon_star_orgen));
                                } else {
                                    ivCollection.setBackground(ContextCompat.getDrawable(StoreDetailActivity.this, R.drawable.icon_collection));

                                }
                            } else {
                                ToastUtil.show(storeDetailBean.getMsg());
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

    //获取店铺公告列表
    public void storeNoticeList(String storeId) {
        // Unlike the other calls, this one sends the store id as a form parameter instead of a
        // JSON body.
        OkGo.<String>post("https://api.mall.example/mall/api/store/storeNoticeList").tag(this)
                .params("storeId", storeId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("店铺公告列表 = " + response.body());
                        try {
                            smartStoreDetailGoods.finishRefresh();
                            smartStoreDetailGoods.finishLoadMore();
                            StoreNoticeBean storeNoticeBean = JSON.parseObject(response.body(), StoreNoticeBean.class);
                            if (storeNoticeBean.getCode() == 0) {
                                // With no notices the whole notice row is hidden; with notices,
                                // one flipper child is added per entry.
                                if (storeNoticeBean.getData().size() > 0) {
                                    for (int i = 0; i < storeNoticeBean.getData().size(); i++) {
                                        // Children are added in list order, so a child's index in
                                        // the flipper equals its index in the notice list.
                                        vf.addView(createFlipperChild(storeNoticeBean.getData().get(i).getTitle()));
                                        // A new click listener is set on every pass and each one
                                        // replaces the last; they all read the same reply, so the
                                        // one left behind still works for every notice.
                                        vf.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Uses the child on screen at click time to open the
                                                // title and content of the matching notice. Example:
                                                // with three notices and the second one showing,
                                                // index 1 opens notice 1.
                                                int i = vf.getDisplayedChild();
                                                openCommentDialog(storeNoticeBean.getData().get(i).getTitle(), storeNoticeBean.getData().get(i).getContent());
                                            }
                                        });
                                    }
                                } else {
                                    llStoreNotice.setVisibility(View.GONE);
                                }
                            } else {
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

    //获取店铺详情下面的 商品列表
    public void stroeProductOrder(String storeId, String order) {
        // Loads one page of the store's products in the current sort order and either replaces or
        // extends the shared list, depending on which page was asked for.
        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        // An empty or null order leaves the key out, so the first load after onCreate asks for the
        // server's default order.
        if (!TextUtils.isEmpty(order)) {
            params.put("order", order);
        }
        // The page is copied into a final local so the callback can tell whether the screen has
        // moved on to another page or sort since this request left.
        final int requestPage = pageNumber;
        params.put("page", requestPage);
        params.put("size", pageSize);
        JSONObject jsonObject = new JSONObject(params);
        String url = "https://api.mall.example/mall/api/store/storeProductOrder";
        OkGo.<String>post(url).tag(this).
                upJson(jsonObject).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取店铺详情商品列表 = " + response.body());
                        // Drops replies that no longer match the screen. Example: page 2 is
                        // loading when the user taps the price header; pageNumber becomes 1 and
                        // order PRICE_DESC, so the page-2 reply (requestPage 2) returns here and
                        // never lands in the price-sorted list. The order parameter hides the
                        // field, so the field is read through the outer instance.
                        if (requestPage != pageNumber || !TextUtils.equals(order, StoreDetailActivity.this.order)) {
                            return;
                        }
                        try {
                            // These run only after the staleness check, so an old reply cannot
                            // stop the indicator that belongs to the newer request.
                            smartStoreDetailGoods.finishRefresh();
                            smartStoreDetailGoods.finishLoadMore();
                            StoreDetailGoodsBean storeDetailGoodsBean = JSON.parseObject(response.body(), StoreDetailGoodsBean.class);
                            if (storeDetailGoodsBean.getCode() == 0) {
                                // Page 1 replaces the list. Fewer than 10 items means there is no
                                // next page. Example: 7 products give a full list and the footer
                                // switches to no-more-data straight away.
                                if (1 == requestPage) {
                                    if (storeDetailGoodsBean.getProductList().size() > 0) {
                                        list.clear();
                                        list.addAll(storeDetailGoodsBean.getProductList());
                                        storeDetailsGoodsAdapter.setNewData(list);
                                        if (storeDetailGoodsBean.getProductList().size() < 10) {
                                            smartStoreDetailGoods.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        // An empty first page clears the old rows, shows the empty
                                        // view and blocks load more until the next refresh or sort
                                        // resets it.
                                        list.clear();
                                        storeDetailsGoodsAdapter.setNewData(list);
                                        storeDetailsGoodsAdapter.setEmptyView(getEmptyView(StoreDetailActivity.this, rvStoreDetailGoods, "暂无相关商品", R.drawable.icon_empty_nearby));
                                        smartStoreDetailGoods.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages append to the same list; a short page, including
                                    // an empty one, marks the end of the data.
                                    list.addAll(storeDetailGoodsBean.getProductList());
                                    storeDetailsGoodsAdapter.setNewData(list);
                                    storeDetailsGoodsAdapter.notifyDataSetChanged();
                                    if (storeDetailGoodsBean.getProductList().size() < 10) {
                                        smartStoreDetailGoods.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                ToastUtil.show(storeDetailGoodsBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Same staleness check as in the success path, so an old failure neither
                        // stops the current indicator nor changes pageNumber.
                        if (requestPage != pageNumber || !TextUtils.equals(order, StoreDetailActivity.this.order)) {
                            return;
                        }
                        smartStoreDetailGoods.finishRefresh();
                        smartStoreDetailGoods.finishLoadMore();
                        // Undoes the increment made by load more. Example: loading page 3 fails,
                        // pageNumber goes back to 2, and the next load more asks for page 3 again.
                        // Page 1 is left as it is.
                        if (requestPage > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    /**
     * Removes the given stores from the user's favorites and, when the server returns code 0,
     * shows the empty-star background and a toast.
     */
    public void removeStoreFavorite(List<Integer> storeIds) {
        Map<String, Object> params = new HashMap<>();
        // Round-trips the id list through fastjson so the storeIds value is a JSON array in the
        // body. Example: [12] is sent as "storeIds":[12].
        params.put("storeIds", JSON.parseArray(JSON.toJSONString(storeIds)));
        JSONObject jsonObject = new JSONObject(params);
        LogUtils.d("jsonObject: " + jsonObject.toString());
        String url = "https://api.mall.example/mall/api/store/favorite/remove";
        // The token is read from shared preferences and defaults to an empty string when none is
        // saved.
        OkGo.<String>post(url).tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除收藏店铺 = " + response.body());
                        BaseBean bean = JSON.parseObject(response.body(), BaseBean.class);
                        if (bean.getCode() == 0) {
                            // A success always sets the state to not saved, so the else branch
                            // below is the one that runs.
                            isFavorite = false;
                            if (isFavorite) {
                                ivCollection.setBackground(ContextCompat.getDrawable(StoreDetailActivity.this, R.drawable.icon_star_orgen));
                            } else {
                                ivCollection.setBackground(ContextCompat.getDrawable(StoreDetailActivity.this, R.drawable.icon_collection));
                            }
                            ToastUtil.show("已取消收藏");
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Adds this store to the user's favorites and, on code 0, marks it saved and shows the orange
     * star background.
     */
    public void storeFavoriteAdd(String storeId) {

        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        JSONObject jsonObject = new JSONObject(params);
        LogUtils.d("jsonObject: " + jsonObject.toString());

        String url = "https://api.mall.example/mall/api/store/favorite/add";
        OkGo.<String>post(url).tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("添加收藏店铺 = " + response.body());
                        BaseBean bean = JSON.parseObject(response.body(), BaseBean.class);
                        if (bean.getCode() == 0) {
                            // A success always sets the state to saved, which selects the orange
                            // star drawable below.
                            isFavorite = true;
                            if (isFavorite) {
                                ivCollection.setBackground(ContextCompat.getDrawable(StoreDetailActivity.this, R.drawable.icon_star_orgen));
                            } else {
                                ivCollection.setBackground(ContextCompat.getDrawable(StoreDetailActivity.this, R.drawable.icon_collection));
                            }
                            ToastUtil.show("收藏成功");
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * One ButterKnife handler for the four sort headers, the search box, the star, complaint and
     * customer service, told apart by view id.
     */
    @OnClick({R.id.rl_zonghe, R.id.rl_xiaoliang, R.id.rv_renqi, R.id.rl_price,
            R.id.edit_search, R.id.iv_collection, R.id.ll_complaint, R.id.ll_service})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.rl_zonghe) {
            // Clears the end-of-data flag so that load more is allowed for the new sort order;
            // setSortView clears it again as well.
            smartStoreDetailGoods.resetNoMoreData();
            setSortView("zonghe");
        } else if (id == R.id.rl_xiaoliang) {
            smartStoreDetailGoods.resetNoMoreData();
            setSortView("xiaoliang");
        } else if (id == R.id.rv_renqi) {
            smartStoreDetailGoods.resetNoMoreData();
            setSortView("renqi");
        } else if (id == R.id.rl_price) {
            smartStoreDetailGoods.resetNoMoreData();
            setSortView("price");
        } else if (id == R.id.edit_search) {
            Bundle bundle = new Bundle();
            bundle.putString("storeId", storeId);
            // Opens the search results screen limited to this store by passing its id.
            gotoActivity(SearchMallResultActivity.class, bundle, false);
        } else if (id == R.id.iv_collection) {
            // Favorite and complaint actions need a login; without one, a GoLoginEvent is posted
            // on the default EventBus and nothing else happens.
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            }
            deteleIds.clear();
            // Integer.valueOf throws NumberFormatException if the id is not a plain integer
            // string, and it also fails on a null id.
            deteleIds.add(Integer.valueOf(storeId));
            // Which request goes out depends on isFavorite as last set by the detail reply or an
            // earlier toggle.
            if (isFavorite) {
                removeStoreFavorite(deteleIds);
            } else {
                storeFavoriteAdd(storeId);
            }
            // The add and remove callbacks set isFavorite outright when the server returns code 0.
        } else if (id == R.id.ll_complaint) {
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            }
            // Returns silently until the detail reply has set storeDetailBean, because the
            // complaint page needs the store name.
            if (storeDetailBean == null || storeDetailBean.getStore() == null) {
                return;
            }
            // The token is added as is and the store name is passed through Uri.encode, so spaces
            // or '&' in the name cannot break the query string.
            String url = "https://h5.mall.example/#/pagesA/pages/complaint/complaint" +
                    "?token=" + SharePrefUtil.getString(this, "token", "") + "&name=" + Uri.encode(storeDetailBean.getStore().getName());
            WebViewActivity.forward(this, url, false);
        } else if (id == R.id.ll_service) {
            // Available without a login check, unlike the favorite and complaint actions.
            customerService(storeId);
        }
    }

    //综合    销量       人气               价格
    public void setSortView(String type) {
        // Sets the chosen header's colour and arrow, resets the other headers, then reloads page 1
        // with the matching order value; unknown type strings fall through and do nothing.
        switch (type) {
            case "zonghe":
                // The page has to be reset before the request, because stroeProductOrder reads
                // pageNumber when it builds the request and its callback compares against it.
                pageNumber = 1;
                smartStoreDetailGoods.resetNoMoreData();
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivXiaoliang.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);
                ivPrice.setImageDrawable(null);

                // This header always asks for TOP_DESC, whatever the value of isZonghe.
                order = "TOP_DESC";               //综合降序
                stroeProductOrder(storeId, order);
                // Flipping isZonghe does not change what the next tap sends; the other three flags
                // go back to true so their next tap starts with descending order.
                isZonghe = !isZonghe;
                isXiaoliang = true;
                isRenqi = true;
                isPrice = true;
                break;
            case "xiaoliang":
                pageNumber = 1;
                smartStoreDetailGoods.resetNoMoreData();
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivZonghe.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);
                ivPrice.setImageDrawable(null);
                // The flag chooses the direction and is flipped after the request. Example: first
                // tap sends SALES_DESC with the down arrow and sets isXiaoliang to false; a second
                // tap sends SALES_ASC with the up arrow.
                if (isXiaoliang) {
                    ivXiaoliang.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_down_slected));
                    order = "SALES_DESC";               //销量降序
                } else {
                    ivXiaoliang.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_up_normal));
                    order = "SALES_ASC";               //销量升序
                }
                stroeProductOrder(storeId, order);
                // The flip happens after the request is built, so the order field already holds
                // the direction that was just asked for.
                isXiaoliang = !isXiaoliang;
                isZonghe = true;
                isRenqi = true;
                isPrice = true;
                break;
            case "renqi":
                pageNumber = 1;
                smartStoreDetailGoods.resetNoMoreData();
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivZonghe.setImageDrawable(null);
                ivXiaoliang.setImageDrawable(null);
                ivPrice.setImageDrawable(null);
                if (isRenqi) {
                    ivRenqi.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_down_slected));
                    // This header sorts by product score; the value is SCORE_DESC or SCORE_ASC,
                    // depending on the flag.
                    order = "SCORE_DESC";               //商品评分降序
                } else {
                    ivRenqi.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_up_normal));
                    order = "SCORE_ASC";               //商品评分升序
                }
                stroeProductOrder(storeId, order);
                isRenqi = !isRenqi;
                isZonghe = true;
                isXiaoliang = true;
                isPrice = true;
                break;
            case "price":
                pageNumber = 1;
                smartStoreDetailGoods.resetNoMoreData();
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivZonghe.setImageDrawable(null);
                ivXiaoliang.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);
                if (isPrice) {
                    ivPrice.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_down_slected));
                    // Same toggle as the other headers: descending on the first tap, then
                    // ascending, and back to descending after another header has been chosen.
                    order = "PRICE_DESC";               //价格降序
                } else {
                    ivPrice.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_up_normal));
                    order = "PRICE_ASC";               //价格升序
                }
                stroeProductOrder(storeId, order);
                isPrice = !isPrice;
                isZonghe = true;
                isXiaoliang = true;
                isRenqi = true;
                break;
        }

    }

    /**
     * Inflates the shared empty-state layout with the given message and icon; the adapter shows it
     * in place of rows when its data is empty.
     */
    public static View getEmptyView(Activity activity, RecyclerView recyclerView, String msg, int icon) {
        // Inflating against the RecyclerView's parent with attachToRoot false gives the view that
        // parent's layout params but leaves it detached.
        View notDataView = activity.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        ImageView errorImage = (ImageView) notDataView.findViewById(R.id.empty_img);
        TextView errorText = (TextView) notDataView.findViewById(R.id.errorMessage);
        errorImage.setImageDrawable(ContextCompat.getDrawable(activity, icon));
        errorText.setText(msg);
        return notDataView;
    }


    /**
     * 创建翻转的子View
     */
    private View createFlipperChild(String content) {
        // Builds one notice line for the flipper: a single centred line in the app colour, cut
        // with an ellipsis at the end when it is too long.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The 15 dp right margin is turned into pixels for the current screen. Example: at density
        // 2.0 it becomes 30 px.
        params.setMargins(0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0);
        TextView textView = new TextView(this);
        textView.setSingleLine(true);
        textView.setLayoutParams(params);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(getResources().getColor(R.color.AppColor));
        // The text size is also given in dip units, so it does not follow the user's font-scale
        // setting the way sp would.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        textView.setText(content);
        return textView;
    }

    /**
     * Shows a notice's title and content in a ShowDialog; the submit button closes it and the
     * cancel callback does nothing.
     */
    private void openCommentDialog(String title, String content) {
        ShowDialog fragment = new ShowDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("title", title);
        // The "notice" type value is passed along with the title and content in the dialog's
        // arguments.
        bundle.putString("type", "notice");
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "ShowDialog");
        // The listener is attached after show is called; the submit handler reaches the fragment
        // through the captured local.
        fragment.setPopOnClickListener(new ShowDialog.PopupOnClickListener() {
            @Override
            public void onCancelClick(View p1) {

            }

            @Override
            public void onSubmitClick(View p1) {
                fragment.dismiss();
            }
        });
    }


    /**
     * Asks the shared CommonAppConfig instance whether a user is logged in, passing this activity
     * as the context.
     */
    public boolean isLogin() {
        return CommonAppConfig.getInstance().checkIsLogin(this);
    }

    /**
     * Asks for the store's customer-service contacts; an empty list shows a toast, a non-empty one
     * opens the contact dialog, and a non-zero code shows nothing.
     */
    public void customerService(String storeId) {

        Map<String, Object> params = new HashMap<>();
        params.put("storeId", storeId);
        JSONObject jsonObject = new JSONObject(params);

        String url = "https://api.mall.example/mall/api/store/customer_service";
        OkGo.<String>post(url).tag(this)
                .upJson(jsonObject).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取客服列表 == " + response.body());
                        CustomerServiceBean bean = JSON.parseObject(response.body(), CustomerServiceBean.class);
                        if (bean.getCode() == 0) {
                            // Code 0 with no entries means the store has no contacts, so no dialog
                            // is opened.
                            if (bean.getData().size() == 0) {
                                ToastUtil.show("客服信息暂未上传...");
                                return;
                            }
                            showCustomerServiceDialog(bean.getData());
                        }
                    }
                });
    }

    //咨询客服弹窗
    private void showCustomerServiceDialog(List<CustomerServiceBean.DataBean> dataBeanList) {
        CustomerServiceDialogFragment customerServiceDialogFragment = new CustomerServiceDialogFragment();
        Bundle bundle = new Bundle();
        // The cast works only when the parsed list object implements Serializable; if it does not,
        // a ClassCastException is thrown before the dialog opens.
        bundle.putSerializable("dataBeanList", (Serializable) dataBeanList);
        customerServiceDialogFragment.setArguments(bundle);
        customerServiceDialogFragment.show(getSupportFragmentManager(), "CustomerServiceDialogFragment");
        // The dialog reports which contact was picked: the message choice looks up a chat user by
        // mobile number, and the phone choice opens the dialer.
        customerServiceDialogFragment.setPopDismissCancelCallback(new CustomerServiceDialogFragment.CancelPrivacyCallback() {
            @Override
            public void onXinxiClick(String mobile) {
                getCmfidWithPrefixByMobile(mobile, customerServiceDialogFragment);
            }

            @Override
            public void onPhoneClick(String telephone) {
                callPhone(telephone, customerServiceDialogFragment);
            }
        });
    }

    /**
     * Looks up the chat user for a contact's mobile number, opens the chat room with that user,
     * then closes the contact dialog.
     */
    public void getCmfidWithPrefixByMobile(String mobile, CustomerServiceDialogFragment
            customerServiceDialogFragment) {
        OkGo.<String>post("https://api.mall.example/mall/api/jiguang/getCmfidWithPrefixByMobile").tag(this)
                .params("mobile", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取kefu信息 == " + response.body());
                        KefuInfoBean bean = JSON.parseObject(response.body(), KefuInfoBean.class);
                        if (bean.getCode() == 0) {
                            // The chat target is built from the reply alone: photo as avatar,
                            // nickname as name, and the prefixed id turned into a string as the
                            // user id.
                            UserBean userBean = new UserBean();
                            userBean.setAvatar(bean.getPhoto());
                            userBean.setUserNiceName(bean.getNickname());
                            userBean.setId(bean.getCmfidWithPrefix() + "");
                            // The dialog is closed only after a successful lookup; on a non-zero
                            // code it stays open and the server message is shown.
                            ChatRoomActivity.forward(StoreDetailActivity.this, userBean, true, false);
                            if (customerServiceDialogFragment != null) {
                                customerServiceDialogFragment.dismiss();
                            }
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Opens the phone dialer with the contact's number and closes the contact dialog.
     */
    private void callPhone(String phone, CustomerServiceDialogFragment customerServiceDialogFragment) {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call, so no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The "tel:" prefix and the number are passed to StringUtil.contact, and the result is
        // parsed as the URI the dialer reads.
        Uri data = Uri.parse(StringUtil.contact("tel:", phone));
        intent.setData(data);
        startActivity(intent);
        if (customerServiceDialogFragment != null) {
            customerServiceDialogFragment.dismiss();
        }
    }
}
