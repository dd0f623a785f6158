/*
 * Shows paged product search results, optionally limited to one store, with four sort tabs and a
 * search box. Every path that changes the keyword, sort or page (editor action, search button,
 * sort tab, pull-to-refresh, load-more) first updates the pageNumber, keyword and order fields and
 * then calls getSearchProduct. That method posts a JSON query, and its callback drops any response
 * whose page, keyword or order no longer match those fields. Page 1 replaces the shared list,
 * later pages append to it, and a page shorter than ten items stops further load-more. Four
 * boolean flags remember, per tab, whether the next tap sorts descending.
 */
package com.dormeren.mall.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.mall.R;
import com.dormeren.mall.R2;
import com.dormeren.mall.adapter.home.SearchMallAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.home.SearchMallGoodsBean;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchMallResultActivity extends BaseEperMallActivity {
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.tv_search)
    TextView tvSearch;
    @BindView(R2.id.edit_search)
    EditText editSearch;
    @BindView(R2.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R2.id.layout_toolbar_normal)
    LinearLayout layoutToolbarNormal;
    @BindView(R2.id.iv_zonghe)
    ImageView ivZonghe;
    @BindView(R2.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R2.id.rl_zonghe)
    RelativeLayout rlZonghe;
    @BindView(R2.id.iv_xiaoliang)
    ImageView ivXiaoliang;
    @BindView(R2.id.tv_xiaoliang)
    TextView tvXiaoliang;
    @BindView(R2.id.rl_xiaoliang)
    RelativeLayout rlXiaoliang;
    @BindView(R2.id.iv_renqi)
    ImageView ivRenqi;
    @BindView(R2.id.tv_renqi)
    TextView tvRenqi;
    @BindView(R2.id.rv_renqi)
    RelativeLayout rvRenqi;
    @BindView(R2.id.iv_price)
    ImageView ivPrice;
    @BindView(R2.id.tv_price)
    TextView tvPrice;
    @BindView(R2.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R2.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R2.id.smart_search)
    SmartRefreshLayout smartSearch;
    /**
     * The 1-based page sent to the server; it is reset to 1 on every new query and incremented by
     * load-more before the request.
     */
    private int pageNumber = 1;
    /**
     * Sent as pageSize, but the success handler's end-of-data test uses the literal 10, so the two
     * must change together.
     */
    private int pageSize = 10;
    /**
     * An empty string means no sort and is sent as a null orderType; otherwise it holds one of the
     * TOP, SALES, PRICE or SCORE codes set by setSortView.
     */
    private String order = "";   ///排序方式
    private String keyword = "";  ///关键字
    /**
     * A true flag means the next tap on that tab sorts descending; setSortView flips the tapped
     * tab's flag and resets the other three to true.
     */
    private boolean isZonghe =true;
    private boolean isXiaoliang =true;
    private boolean isRenqi =true;
    private boolean isPrice =true;
    SearchMallAdapter searchMallAdapter;

    /**
     * This list is shared with searchMallAdapter, and it is cleared and refilled in place so the
     * adapter and item clicks read the same rows.
     */
    private List<SearchMallGoodsBean.DataBean.ContentBean> list = new ArrayList<>();

    /**
     * Null or empty when the intent carries no storeId, in which case the search is not limited to
     * a store.
     */
    private String storeId;  //店铺id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_mall);
        // Read before initData so the very first search already carries the store filter.
        storeId = getIntent().getStringExtra("storeId");
        // Binding must come before initData, which uses smartSearch and rvSearch.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    /**
     * Sets a vertical layout and attaches an adapter over the shared list; this must be done
     * before any response uses searchMallAdapter.
     */
    public void initAdapter() {
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        searchMallAdapter = new SearchMallAdapter(list, mctx);
        rvSearch.setAdapter(searchMallAdapter);
        //item点击事件
        searchMallAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Position indexes the shared list, which is the adapter's data; the id is passed
                // as a string, and cpsid and anchorId are fixed to "0".
                bundle.putString("id", list.get(position).getId() + "");

                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");

                gotoActivity(GoodsDetailsMallActivity.class, bundle, false); // 跳转方法

            }
        });
    }

    public void initData() {
        // The first query uses an empty keyword and no order, and it is asynchronous, so
        // initAdapter has created searchMallAdapter before the callback uses it.
        getSearchProduct(order, keyword);
        initFresh();
        initAdapter();
    }

    public void initView() {
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Reacts to the keyboard's search action or a hardware Enter key; keyEvent is null
                // for plain IME actions, hence the null check.
                if (i == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Blank input only shows a toast, and true is still returned so the editor
                    // treats the action as handled.
                    if (CommonUtil.isEmpty(editSearch.getText().toString().trim())) {
                        ToastUtil.show("请输入搜索商品的关键字");
                        return true;
                    } else {
                        keyword = editSearch.getText().toString().trim();
                        // Unlike the search button, this path keeps the current order, so the
                        // active sort tab still applies to the new keyword.
                        pageNumber = 1;
                        smartSearch.resetNoMoreData();
                        getSearchProduct(order, keyword);
                    }
                    return true;
                }
                // Other actions fall through to the default editor handling.
                return false;
            }
        });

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

    private void initFresh() {
        //下拉刷新和上拉加载
        smartSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and re-enables load-more, keeping the same
                // keyword and order.
                pageNumber = 1;
                smartSearch.resetNoMoreData();
                getSearchProduct(order, keyword);
            }
        });
        smartSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so the callback's requestPage equals the current
                // page; onError undoes this on failure.
                pageNumber++;
                getSearchProduct(order, keyword);
            }
        });


    }

    /**
     * Builds the body from the arguments plus the pageNumber, pageSize and storeId fields, posts
     * it, and applies the reply to the shared list.
     */
    public void getSearchProduct(String order, String keyword) {
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> pageable = new HashMap<>();
        // These parameters shadow the fields of the same name, and the callback compares the
        // captured values against the fields.
        params.put("keyword", keyword);
        if(!TextUtils.isEmpty(storeId)){
            params.put("storeId", storeId);
        }

        // An empty order is sent as a null orderType rather than as an empty string.
        if (TextUtils.isEmpty(order)) {
            params.put("orderType", null);
        } else {
            params.put("orderType", order);
        }
        // pageable is inserted before it is filled, but it is the same map object, so its entries
        // are present when the JSON is built below; for example, page 2 of a price-ascending
        // search carries orderType PRICE_ASC and pageable with pageNumber 2 and pageSize 10.
        params.put("pageable", pageable);
        pageable.put("pageNumber", pageNumber);
        pageable.put("pageSize", pageSize);

        // Logging the body before sending lets the exact query be checked in debug output.
        JSONObject gradesParamJsonObject = new JSONObject(params);
        LogUtils.d("JSONObject == " + gradesParamJsonObject.toString());
        String url = "https://api.shop.example/mall/api/product/search";
        PostRequest request = OkGo.post(url);
        // Tagging the request with the activity lets OkGo cancel it by tag.
        request.tag(this);
        request.upJson(gradesParamJsonObject.toString());
        // Records the page this request asked for, so the callbacks can tell whether the response
        // is still current.
        final int requestPage = pageNumber;
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                LogUtils.d("获取商品搜索结果 = " + response.body());
                // Drops stale responses: if page 2 is loading when a sort tab is tapped,
                // pageNumber goes back to 1 and order changes, so the late page-2 reply returns
                // here without touching the list.
                if (requestPage != pageNumber || !TextUtils.equals(keyword, SearchMallResultActivity.this.keyword)
                        || !TextUtils.equals(order, SearchMallResultActivity.this.order)) {
                    return;
                }
                try {
                    // Both finish calls are made because the same callback ends whichever of
                    // refresh or load-more is running.
                    smartSearch.finishRefresh();
                    smartSearch.finishLoadMore();
                    // Hides the keyboard once results arrive, using the visible-frame test in
                    // isSoftShowing.
                    if (isSoftShowing()) {
                        hideSoftInputFromWindow(SearchMallResultActivity.this);
                    }
                    SearchMallGoodsBean stockBean = JSON.parseObject(response.body(), SearchMallGoodsBean.class);

                    if (stockBean.getCode() == 0) {
                        // After the stale check, pageNumber equals requestPage, so this tests the
                        // page that was actually requested.
                        if (1 == pageNumber) {
                            // A non-empty first page replaces the list, and fewer than 10 items
                            // means there is nothing more to load.
                            if (stockBean.getData().getContent().size() > 0) {
                                list.clear();
                                list.addAll(stockBean.getData().getContent());
                                searchMallAdapter.setNewData(list);
                                if (stockBean.getData().getContent().size() < 10) {
                                    smartSearch.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty first page clears old results, shows the empty-state
                                // view and turns off load-more.
                                list.clear();
                                searchMallAdapter.setNewData(list);
                                searchMallAdapter.setEmptyView(CommonUtil.getEmptyView(SearchMallResultActivity.this, rvSearch, "暂无相关商品", R.drawable.icon_empty_nearby));
                                smartSearch.finishLoadMoreWithNoMoreData();
                            }

                        } else {
                            // Later pages are appended to the shared list and the adapter is
                            // refreshed; a short page ends load-more.
                            list.addAll(stockBean.getData().getContent());
                            searchMallAdapter.notifyDataSetChanged();
                            if (stockBean.getData().getContent().size() < 10) {
                                smartSearch.finishLoadMoreWithNoMoreData();
                            }
                        }

                    } else {
                        // A non-zero code shows the server's message and leaves the list as it
                        // was.
                        ToastUtil.show(stockBean.getMsg());
                    }
                } catch (Exception e) {
                    // Parse or data errors are printed and swallowed, so the activity keeps
                    // running.
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Both indicators are finished on any error, without the stale check.
                smartSearch.finishRefresh();
                smartSearch.finishLoadMore();
                // Rolls back a failed load-more so the next one retries the same page: if page 3
                // fails while current, pageNumber drops to 2 and the next load-more asks for 3
                // again. Page 1 is never decremented.
                if (requestPage > 1 && requestPage == pageNumber) {
                    pageNumber--;
                }
                ToastUtil.show("网络连接失败，请稍后重试");
            }
        });
    }

    @OnClick({R2.id.iv_back, R2.id.tv_search, R2.id.rl_zonghe, R2.id.rl_xiaoliang, R2.id.rv_renqi, R2.id.rl_price, R2.id.rv_search, R2.id.smart_search})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_search) {
            // The search button takes the text as it is, even when empty, and clears the order, so
            // the request sends no orderType.
            keyword = editSearch.getText().toString().trim();
            pageNumber = 1;
            order = "";
            smartSearch.resetNoMoreData();
            getSearchProduct(order, keyword);
            //恢复综合 销量 人气 价格状态
            tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
            tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
            tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
            tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
            ivZonghe.setImageDrawable(null);
            ivRenqi.setImageDrawable(null);
            ivPrice.setImageDrawable(null);
            ivXiaoliang.setImageDrawable(null);

        } else if (id == R.id.rl_zonghe) {
            //综合
            smartSearch.resetNoMoreData();
            // Each tab goes through setSortView, which also resets paging and sends the request.
            setSortView("zonghe");

        } else if (id == R.id.rl_xiaoliang) {
            //销量
            smartSearch.resetNoMoreData();
            setSortView("xiaoliang");

        } else if (id == R.id.rv_renqi) {
            //人气
            smartSearch.resetNoMoreData();
            setSortView("renqi");

        } else if (id == R.id.rl_price) {
            //价格
            smartSearch.resetNoMoreData();
            setSortView("price");

        }else if (id == R.id.tv_search) {
            smartSearch.resetNoMoreData();
            setSortView("price");

        }
    }

    /**
     * 判断键盘是否为弹窗状态
     */
    private boolean isSoftShowing() {
        //获取当屏幕内容的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //获取View可见区域的bottom
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // True when the visible frame ends above two-thirds of the decor height: a decor height of
        // 1800 gives a threshold of 1200, so a keyboard that pushes the visible bottom up to 1000
        // counts as showing.
        return screenHeight * 2 / 3 > rect.bottom;
    }

    /**
     * 页面排序选中效果
     */
    public void setSortView(String order) {
        // Each case resets to page 1, greys the other three tabs, highlights the tapped one and
        // picks the order. It sets this.order before requesting, so the callback's stale check
        // matches, and then updates the direction flags.
        switch (order) {
            case "zonghe":
                pageNumber = 1;
                smartSearch.resetNoMoreData();
                //恢复销量  人气 价格状态
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivXiaoliang.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);
                ivPrice.setImageDrawable(null);
                // The overall tab always sends TOP_DESC and shows no arrow; its flag toggles but
                // does not choose a direction here.
                this.order= "TOP_DESC";
                getSearchProduct(this.order, keyword);
                isZonghe=!isZonghe;
                isXiaoliang=true;
                isRenqi=true;
                isPrice=true;
                break;
            case "xiaoliang":
                pageNumber = 1;
                smartSearch.resetNoMoreData();
                //恢复综合  人气 价格状态
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivZonghe.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);
                ivPrice.setImageDrawable(null);
                // The first tap (flag true) sorts sales descending with a down arrow, and the flip
                // below makes the next tap ascending, alternating from then on.
                if(this.isXiaoliang){
                    ivXiaoliang.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.icon_xu_down_slected));
                    this.order = "SALES_DESC";
                }else{
                    ivXiaoliang.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.icon_xu_up_normal));
                    this.order = "SALES_ASC";
                }
                getSearchProduct(this.order, keyword);
                isXiaoliang=!isXiaoliang;
                // The other flags are reset so that switching to another tab always starts
                // descending.
                isZonghe=true;
                isRenqi=true;
                isPrice=true;
                break;
            case "price":
                pageNumber = 1;
                smartSearch.resetNoMoreData();
                //恢复综合 销量 人气
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivZonghe.setImageDrawable(null);
                ivXiaoliang.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);

                // Price alternates the same way: PRICE_DESC, then PRICE_ASC, then back again.
                if(isPrice){
                    ivPrice.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.icon_xu_down_slected));
                    this.order = "PRICE_DESC";
                }else{
                    ivPrice.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.icon_xu_up_normal));
                    this.order = "PRICE_ASC";
                }
                getSearchProduct(this.order, keyword);
                isPrice=!isPrice;
                isZonghe=true;
                isXiaoliang=true;
                isRenqi=true;
                break;
            case "renqi":
                pageNumber = 1;
                smartSearch.resetNoMoreData();
                //恢复综合 销量 价格
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivZonghe.setImageDrawable(null);
                ivXiaoliang.setImageDrawable(null);
                ivPrice.setImageDrawable(null);
                // Popularity sorts with the SCORE codes and alternates like the other tabs.
                if(isRenqi){
                    ivRenqi.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.icon_xu_down_slected));
                    this.order = "SCORE_DESC";
                }else{
                    ivRenqi.setImageDrawable(ContextCompat.getDrawable(this,R.drawable.icon_xu_up_normal));
                    this.order = "SCORE_ASC";
                }
                getSearchProduct(this.order, keyword);
                isRenqi=!isRenqi;
                isZonghe=true;
                isXiaoliang=true;
                isPrice=true;
                break;

        }
    }

    /**
     * Hides the soft keyboard using the window token of the view that currently has focus in t.
     */
    public static void hideSoftInputFromWindow(Activity t) {
        ((InputMethodManager) t.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(t.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
