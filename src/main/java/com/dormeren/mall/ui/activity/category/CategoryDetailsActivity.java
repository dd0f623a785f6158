/*
 * Shows the goods of one category in a paged list, asking the server again each time the user
 * refreshes, loads more or picks a sort tab. Refresh and every tab tap reset pageNumber to 1 and
 * clear the no-more-data state before calling getCategoryGoods; load more raises pageNumber first.
 * The reply handler replaces the list on page 1 and appends on later pages. It rolls pageNumber
 * back when a later page fails, so the next load more asks for the same page again. A tapped item
 * opens the goods details screen with its id.
 */
package com.dormeren.mall.ui.activity.category;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;
import com.dormeren.mall.adapter.category.ProductListAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.category.CategoryGoodsListBean;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Goods of one category (extras "categoryId" and "categoryName") with four sort tabs, pull to
 * refresh and paging. A tab tapped again turns its order round; 综合 is always TOP_DESC.
 */
public class CategoryDetailsActivity extends BaseEperMallActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.layout_toolbar_normal)
    LinearLayout layoutToolbarNormal;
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

    private String categoryId;
    private int pageNumber = 1;
    /**
     * Also the end test: a page shorter than this ends paging.
     */
    private int pageSize = 10;
    /**
     * Empty until a tab is tapped, and while it is empty the request leaves orderType out.
     */
    private String order = "";
    /** True means the next tap on that tab sorts descending. */
    private boolean isXiaoliang = true;
    private boolean isRenqi = true;
    private boolean isPrice = true;
    private ProductListAdapter productListAdapter;
    /**
     * The one list the adapter shows; the reply handler fills it in place, and item taps read from
     * it by position.
     */
    private final List<CategoryGoodsListBean.DataBean.ContentBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);
        ButterKnife.bind(this);
        // A missing extra leaves categoryId null.
        categoryId = getIntent().getStringExtra("categoryId");
        tbTitle.setTitle(getIntent().getStringExtra("categoryName"));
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
        initAdapter();
        // Refresh starts over from page 1 and clears the no-more-data mark that a short page may
        // have set.
        smartSearch.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            smartSearch.resetNoMoreData();
            getCategoryGoods();
        });
        smartSearch.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request; the reply handler lowers it again if this page fails.
            pageNumber++;
            getCategoryGoods();
        });
        getCategoryGoods();
    }

    private void initAdapter() {
        rvSearch.setLayoutManager(new LinearLayoutManager(this));
        productListAdapter = new ProductListAdapter(list, mctx);
        rvSearch.setAdapter(productListAdapter);
        productListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes list directly, since the adapter was built on the same list.
                bundle.putString("id", list.get(position).getId() + "");
                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");
                gotoActivity(GoodsDetailsMallActivity.class, bundle, false);
            }
        });
    }

    /** Asks for page pageNumber of the category in the current order; page 1 replaces the list. */
    private void getCategoryGoods() {
        // Example body with order SALES_DESC on page 2: productCategoryId, orderType SALES_DESC,
        // and pageable holding pageNumber 2 and pageSize 10.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> pageable = new HashMap<>();
        params.put("productCategoryId", categoryId);
        if (!TextUtils.isEmpty(order)) {
            params.put("orderType", order);
        }
        pageable.put("pageNumber", pageNumber);
        pageable.put("pageSize", pageSize);
        params.put("pageable", pageable);
        OkGo.<String>post("https://api.shop.example/mall/api/product/list")
                .tag(this)
                .upJson(new JSONObject(params))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("分类商品列表 = " + response.body());
                        // Both spinners are stopped, whichever one started the request, and before
                        // any parsing, so a failed parse still ends them.
                        smartSearch.finishRefresh();
                        smartSearch.finishLoadMore();
                        try {
                            CategoryGoodsListBean bean = JSON.parseObject(response.body(), CategoryGoodsListBean.class);
                            // A non-zero code shows the server message and leaves both the list
                            // and pageNumber as they were.
                            if (bean.getCode() != 0) {
                                ToastUtil.show(bean.getMsg());
                                return;
                            }
                            List<CategoryGoodsListBean.DataBean.ContentBean> content = bean.getData().getContent();
                            // Page 1 replaces what is shown, so a refresh or a new sort order does
                            // not mix with older rows.
                            if (pageNumber == 1) {
                                list.clear();
                            }
                            list.addAll(content);
                            // setNewData is given the same list object that was just filled in
                            // place.
                            productListAdapter.setNewData(list);
                            if (list.isEmpty()) {
                                productListAdapter.setEmptyView(CommonUtil.getEmptyView(CategoryDetailsActivity.this, rvSearch, "暂无相关商品", R.drawable.icon_empty_nearby));
                            }
                            // A page shorter than pageSize, say 7 of 10, means the last page was
                            // reached, so load more is switched off until the next reset.
                            if (content.size() < pageSize) {
                                smartSearch.finishLoadMoreWithNoMoreData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure in parsing or reading the reply lands here, including a
                            // reply without data. The page number goes back by one so the failed
                            // page is asked for again, but it never drops below 1.
                            if (pageNumber > 1) {
                                pageNumber--;
                            }
                            ToastUtil.show("加载失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        smartSearch.finishRefresh();
                        smartSearch.finishLoadMore();
                        // Network errors roll pageNumber back the same way as parse failures.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    @OnClick({R.id.rl_zonghe, R.id.rl_xiaoliang, R.id.rv_renqi, R.id.rl_price})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Stays true for 综合, which has no opposite order.
        boolean descending = true;
        if (id == R.id.rl_zonghe) {
            order = "TOP_DESC";
        } else if (id == R.id.rl_xiaoliang) {
            // Traced for the sales tab: the first tap reads isXiaoliang as true, so it sends
            // SALES_DESC and the flag turns false. A second tap gives SALES_ASC and turns the flag
            // back to true. Tapping another tab in between resets it to true.
            descending = isXiaoliang;
            order = descending ? "SALES_DESC" : "SALES_ASC";
        } else if (id == R.id.rv_renqi) {
            descending = isRenqi;
            order = descending ? "SCORE_DESC" : "SCORE_ASC";
        } else if (id == R.id.rl_price) {
            descending = isPrice;
            order = descending ? "PRICE_DESC" : "PRICE_ASC";
        }
        // Each tab's own flag flips; the others start from descending again.
        isXiaoliang = id != R.id.rl_xiaoliang || !isXiaoliang;
        isRenqi = id != R.id.rv_renqi || !isRenqi;
        isPrice = id != R.id.rl_price || !isPrice;
        showSort(id, descending);
        // A new order always starts from page 1 with paging reopened.
        pageNumber = 1;
        smartSearch.resetNoMoreData();
        getCategoryGoods();
    }

    /** Highlights the chosen tab, with an arrow for its direction (none for 综合). */
    private void showSort(int id, boolean descending) {
        TextView[] texts = {tvZonghe, tvXiaoliang, tvRenqi, tvPrice};
        ImageView[] arrows = {ivZonghe, ivXiaoliang, ivRenqi, ivPrice};
        int[] tabs = {R.id.rl_zonghe, R.id.rl_xiaoliang, R.id.rv_renqi, R.id.rl_price};
        // The three arrays must list the tabs in the same order; index 0 is 综合, which the i > 0
        // test leaves without an arrow.
        for (int i = 0; i < tabs.length; i++) {
            boolean chosen = tabs[i] == id;
            texts[i].setTextColor(ContextCompat.getColor(this, chosen ? R.color.AppColor : R.color.black28));
            // Descending shows the down arrow and ascending the up arrow; every tab not chosen has
            // its arrow cleared.
            if (chosen && i > 0) {
                arrows[i].setImageDrawable(ContextCompat.getDrawable(this,
                        descending ? R.drawable.icon_xu_down_slected : R.drawable.icon_xu_up_normal));
            } else {
                arrows[i].setImageDrawable(null);
            }
        }
    }
}
