/*
 * Shows a paged product search: the keyword comes from the launching Intent, and each request
 * posts the keyword, an optional sort order and the page as JSON, then fills a RecyclerView
 * through SearchAdapter. The keyboard search key, the search button, pull-to-refresh and the four
 * sort tabs reset pageNumber to 1 before calling getSearchProduct, while load-more increments it.
 * The fields keyword, order and pageNumber are the shared state; each response is checked against
 * them and dropped if any of them changed after its request was sent. searGoodsList is the same
 * list the adapter shows, so it is cleared or appended in place.
 */
package com.dormeren.weichat.ui.activity.home;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.home.SearchAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.home.SearchResultBean;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToolUtil;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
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
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.smart_search)
    SmartRefreshLayout smartSearch;
    @BindView(R.id.layout_toolbar_normal)
    LinearLayout layoutToolbarNormal;
    private boolean isZonghe = true;
    /**
     * Direction flags: true means the next tap on that tab sorts descending; setSortView flips the
     * tapped tab's flag and sets the other three back to true.
     */
    private boolean isXiaoliang = true;
    private boolean isRenqi = true;
    private boolean isPrice = true;
    /**
     * Handed to SearchAdapter at construction and passed back in setNewData, so adding to or
     * clearing this list changes what the adapter shows.
     */
    private List<SearchResultBean.DataBean.ContentBean> searGoodsList = new ArrayList<>();
    private SearchAdapter searchAdapter;
    /**
     * One-based page last requested; it is rolled back by one when a later page fails, so the next
     * load-more asks for that page again.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size; the response handler checks page length against a literal 10, so the
     * two values have to agree.
     */
    private int pageSize = 10;
    private String order = "";//排序方式：PRICE_ASC|PRICE_DESC|SALES_ASC|SALES_DESC|SCORE_ASC|SCORE_DESC|TOP_DESC，空表示不排序
    private String keyword = "";//搜索词

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        // The adapter must exist before initData starts the first request, because that request's
        // callback writes into searchAdapter.
        initAdapter();
        initData();
        initView();
    }

    public void initAdapter() {
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        // Wires the list into the adapter, and a tap opens the detail screen with the tapped
        // product's id as a string and "0" for cpsid and anchorId.
        searchAdapter = new SearchAdapter(searGoodsList, mctx);
        rvSearch.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, @NonNull final View view, final int position) {
                //点击商品item跳入商品详情页
                Bundle bundle = new Bundle();
                bundle.putString("id", searGoodsList.get(position).getId() + "");
                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");
                gotoActivity(GoodsDetailsMallActivity.class, bundle, false);
            }
        });
    }

    public void initData() {
        // May be null if the Intent has no "keyword" extra; the first request is sent with
        // whatever this returns.
        keyword = getIntent().getStringExtra("keyword");
        editSearch.setText(keyword);
        // The first request runs with order still "", so the server gets orderType null and the
        // list is unsorted.
        getSearchProduct(order);
        initFresh();
    }

    public void initView() {
        //edit键盘的搜索键
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Returning true for the search action consumes it, even when the text is blank
                // and only a toast appears; any other action returns false so the IME does its
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (CommonUtil.isEmpty(editSearch.getText().toString().trim())) {
                        ToastUtil.show("请输入搜索商品的关键字");
                        return true;
                    }
                    // Trimmed text becomes the new keyword; order is kept, so a new search reuses
                    // the sort tab that is currently selected.
                    keyword = editSearch.getText().toString().trim();
                    pageNumber = 1;
                    smartSearch.resetNoMoreData();
                    getSearchProduct(order);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    private void initFresh() {
        smartSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                pageNumber = 1;
                // Without this reset, a list marked "no more data" would keep load-more off after
                // the refresh.
                smartSearch.resetNoMoreData();//重置，再没有更多的数据时，可以继续刷新
                getSearchProduct(order);
            }
        });
        smartSearch.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //上拉加载
                ++pageNumber;
                getSearchProduct(order);
            }
        });
    }

    /**
     * 查询商品信息
     */
    public void getSearchProduct(String order) {
        // Request body shape: {"keyword":..., "storeId":"", "orderType":...,
        // "pageable":{"pageNumber":n,"pageSize":10}}.
        Map<String, Object> map = new HashMap<>();
        Map<String, Integer> pageMap = new HashMap<>();
        map.put("keyword", keyword);//关键字
        map.put("storeId", "");//店铺ID
        if (TextUtils.isEmpty(order)) {
            map.put("orderType", null);//不排序
        } else {
            map.put("orderType", order);//排序方式
        }
        // pageMap is filled after it is placed in map; this works because the JSON is built only
        // at the JSONObject line below, after both page entries are set.
        map.put("pageable", pageMap);

        pageMap.put("pageNumber", pageNumber);
        pageMap.put("pageSize", pageSize);

        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d("JSONObject == " + jsonObject.toString());
        // Snapshots of the request's parameters, so the callback can compare them with the fields
        // as they are when the response arrives.
        final int requestPage = pageNumber;
        final String requestKeyword = keyword;
        OkGo.<String>post("https://api.mall.example/mall/api/product/search").tag(this).upJson(jsonObject.toString()).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取商品搜索结果 = " + response.body());
                // Drops a stale response, e.g. page 2 is in flight, the user pulls to refresh and
                // pageNumber becomes 1, so page 2's reply must not be appended to the new first
                // page. The refresh spinner is left for the newer request's response to stop.
                if (requestPage != pageNumber || !TextUtils.equals(requestKeyword, keyword)
                        || !TextUtils.equals(order, SearchResultActivity.this.order)) {
                    return;
                }
                try {
                    // Spinners stop before parsing, so a parse exception caught below does not
                    // leave them running.
                    smartSearch.finishRefresh();
                    smartSearch.finishLoadMore();
                    if (isSoftShowing()) {
                        CommonUtils.hideSoftInputFromWindow(SearchResultActivity.this);
                    }
                    SearchResultBean bean = JSON.parseObject(response.body(), SearchResultBean.class);
                    if (bean.getCode() == 0) {
                        if (1 == pageNumber) {//第一页请求
                            // A non-empty first page replaces the list; 7 items (fewer than 10)
                            // also mark the end so load-more stops, while exactly 10 leaves it on.
                            if (bean.getData().getContent().size() > 0) {
                                searGoodsList.clear();
                                searGoodsList.addAll(bean.getData().getContent());
                                searchAdapter.setNewData(searGoodsList);
                                if (bean.getData().getContent().size() < 10) {
                                    smartSearch.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty first page clears the list, shows the "no products"
                                // empty view and turns load-more off.
                                searGoodsList.clear();
                                searchAdapter.setNewData(searGoodsList);
                                searchAdapter.setEmptyView(ToolUtil.getEmptyView(SearchResultActivity.this, rvSearch, "暂无相关商品", R.drawable.icon_empty_nearby));
                                smartSearch.finishLoadMoreWithNoMoreData();
                            }
                        } else {//后续页
                            // Later pages append and refresh the whole adapter; a page shorter
                            // than 10 (including an empty one) ends paging.
                            searGoodsList.addAll(bean.getData().getContent());
                            searchAdapter.notifyDataSetChanged();
                            if (bean.getData().getContent().size() < 10) {
                                smartSearch.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // A non-zero code shows the server's message and leaves the list as it
                        // was.
                        com.dormeren.weichat.util.ToastUtil.showToast(bean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On failure the spinners stop and the list keeps its value; a failed later page
                // is requested again by the next load-more.
                smartSearch.finishRefresh();
                smartSearch.finishLoadMore();
                // Rolls back only a failed later page that is still the current one, e.g. page 3
                // fails, pageNumber returns to 2 and the next load-more asks for 3 again. A failed
                // first page or a superseded page leaves pageNumber alone.
                if (requestPage > 1 && requestPage == pageNumber) {
                    pageNumber--;
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.rl_zonghe, R.id.rl_xiaoliang, R.id.rv_renqi, R.id.rl_price, R.id.rv_search, R.id.smart_search})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // The search button clears the sort: order becomes "", every tab label goes back
                // to the plain colour and every arrow is removed. Unlike the keyboard search key,
                // it sends the request even when the text is blank.
                keyword = editSearch.getText().toString().trim();
                pageNumber = 1;
                order = "";
                smartSearch.resetNoMoreData();
                getSearchProduct(order);
                if (isSoftShowing()) {
                    CommonUtils.hideSoftInputFromWindow(this);
                }
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                ivZonghe.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);
                ivPrice.setImageDrawable(null);
                ivXiaoliang.setImageDrawable(null);

                break;
            case R.id.rl_zonghe:
                // setSortView also calls resetNoMoreData and sets pageNumber to 1, so the tab's
                // request always starts at the first page.
                smartSearch.resetNoMoreData();
                setSortView("zonghe");
                break;
            case R.id.rl_xiaoliang:
                smartSearch.resetNoMoreData();
                setSortView("xiaoliang");
                break;
            case R.id.rv_renqi:
                smartSearch.resetNoMoreData();
                setSortView("renqi");
                break;
            case R.id.rl_price:
                smartSearch.resetNoMoreData();
                setSortView("price");//价格
                break;
            // rv_search and smart_search are bound to this handler but their taps do nothing.
            case R.id.rv_search:
                break;
            case R.id.smart_search:
                break;
        }
    }

    //判断软键盘是否显示
    private boolean isSoftShowing() {
        //获取当前窗口的高度
        int screenHeight = getWindow().getDecorView().getHeight();
        //创建一个Rect对象
        Rect rect = new Rect();
        //取得可视区域
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        //窗口高度的三分之二，可视区域底部低于此值时认为软键盘已显示
        int heightDifference = screenHeight * 2 / 3;
        // Treats the keyboard as shown when the visible frame's bottom is above two-thirds of the
        // decor height, e.g. height 1920 gives 1280, and a bottom of 1100 counts as shown.
        return heightDifference > rect.bottom;
    }

    /**
     * 选择排序方式，切换升降序后重新请求第一页
     *
     * @param order 排序项：zonghe、xiaoliang、renqi、price
     */
    public void setSortView(String order) {
        // Each case resets to page 1, highlights the tapped label in AppColor, greys the other
        // three and removes their arrows, then sets this.order before requesting. The parameter
        // shadows the field: it holds the tab name, and this.order holds the server sort code.
        switch (order) {
            case "zonghe":
                pageNumber = 1;
                smartSearch.resetNoMoreData();
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivXiaoliang.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);
                ivPrice.setImageDrawable(null);
                // The composite tab always sends TOP_DESC whatever its flag holds, and its own
                // arrow icon is not changed here.
                this.order = "TOP_DESC";

                getSearchProduct(this.order);//综合排序
                isZonghe = !isZonghe;
                isXiaoliang = true;
                isRenqi = true;
                isPrice = true;
                break;
            case "xiaoliang":
                pageNumber = 1;
                smartSearch.resetNoMoreData();
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivZonghe.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);
                ivPrice.setImageDrawable(null);
                // First tap sends SALES_DESC with the selected arrow, and the next tap sends
                // SALES_ASC; tapping another tab resets this flag, so coming back starts at
                // descending again.
                if (isXiaoliang) {
                    ivXiaoliang.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_slected));
                    this.order = "SALES_DESC";
                } else {
                    ivXiaoliang.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_normal));
                    this.order = "SALES_ASC";
                }
                getSearchProduct(this.order);
                isXiaoliang = !isXiaoliang;
                isZonghe = true;
                isRenqi = true;
                isPrice = true;
                break;
            case "renqi":
                pageNumber = 1;
                smartSearch.resetNoMoreData();
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivZonghe.setImageDrawable(null);
                ivXiaoliang.setImageDrawable(null);
                ivPrice.setImageDrawable(null);
                // Same toggle as sales: SCORE_DESC first, then SCORE_ASC on the next tap.
                if (isRenqi) {
                    ivRenqi.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_slected));
                    this.order = "SCORE_DESC";
                } else {
                    ivRenqi.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_normal));
                    this.order = "SCORE_ASC";
                }
                getSearchProduct(this.order);
                isRenqi = !isRenqi;
                isZonghe = true;
                isXiaoliang = true;
                isPrice = true;
                break;
            case "price":
                pageNumber = 1;
                smartSearch.resetNoMoreData();
                tvXiaoliang.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvRenqi.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvZonghe.setTextColor(ContextCompat.getColor(this, R.color.black28));
                tvPrice.setTextColor(ContextCompat.getColor(this, R.color.AppColor));
                ivZonghe.setImageDrawable(null);
                ivXiaoliang.setImageDrawable(null);
                ivRenqi.setImageDrawable(null);
                // Same toggle: PRICE_DESC first, then PRICE_ASC.
                if (isPrice) {
                    ivPrice.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_slected));
                    this.order = "PRICE_DESC";
                } else {
                    ivPrice.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_xu_normal));
                    this.order = "PRICE_ASC";
                }
                getSearchProduct(this.order);
                isPrice = !isPrice;
                isZonghe = true;
                isXiaoliang = true;
                isRenqi = true;
                break;
        }
    }

}
