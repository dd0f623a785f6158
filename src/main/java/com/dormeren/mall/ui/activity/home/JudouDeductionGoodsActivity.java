/*
 * Shows a two-column grid of deduction goods that are fetched page by page with a JSON POST.
 * Pull-to-refresh restarts at page 1, and load-more asks for the next page. onCreate binds the
 * views, builds the adapter over the shared list, installs the refresh listeners and then requests
 * page 1, so the list and adapter exist before the first response arrives. pageNumber and list are
 * shared by the listeners and the response callback. A tapped item opens GoodsDetailsMallActivity
 * with that product's id.
 */
package com.dormeren.mall.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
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
import com.dormeren.mall.adapter.home.JudouGoodsAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.home.JudouDeductionBean;
import com.dormeren.mall.widget.GridAverageGapItemDecoration;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.ToolsCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JudouDeductionGoodsActivity extends BaseEperMallActivity {

    @BindView(R2.id.tb_title)
    TitleBar tbTitle;
    @BindView(R2.id.rv_deduction_goods)
    RecyclerView rvDeductionGoods;
    @BindView(R2.id.smart_deduction_goods)
    SmartRefreshLayout smartDeductionGoods;

    private JudouGoodsAdapter judouGoodsAdapter;
    /**
     * This is a 1-based page index. It is changed before each request and stepped back by one in
     * onError if the request fails.
     */
    private int pageNumber = 1;
    /**
     * Sent to the server as the page size.
     */
    private int pageSize = 10;
    /**
     * This is the same list instance the adapter displays, so appending to it and notifying the
     * adapter shows new rows without handing over a new list.
     */
    private List<JudouDeductionBean.DataBean.ContentBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deduction_goods_judou);
        // Must precede initAdapter and initFresh, which use the bound views.
        ButterKnife.bind(this);
        initAdapter();
        initFresh();
        productList();
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
    }

    public void initAdapter() {
        // Two items per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvDeductionGoods.addItemDecoration(new GridAverageGapItemDecoration(15.0F, 0.0F, 15.0F));
        rvDeductionGoods.setLayoutManager(gridLayoutManager);
        judouGoodsAdapter = new JudouGoodsAdapter(list);
        rvDeductionGoods.setAdapter(judouGoodsAdapter);
        judouGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The product id is sent as a string; cpsid and anchorId are always "0" from this
                // screen.
                bundle.putString("id", list.get(position).getProduct().getId() + "");
                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");
                gotoActivity(GoodsDetailsMallActivity.class, bundle, false);
            }
        });
    }

    private void initFresh() {
        smartDeductionGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting the no-more-data flag lets load-more work again after an earlier page
                // had ended the list.
                pageNumber = 1;
                smartDeductionGoods.resetNoMoreData();
                productList();
            }
        });

        smartDeductionGoods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request, so productList asks for the next page; onError
                // undoes this if it fails.
                pageNumber++;
                productList();
            }
        });
    }

    /**
     * Posts a body such as {"pageable":{"pageNumber":2,"pageSize":10}} and updates the list from
     * the response. Page 1 replaces the contents, and later pages append.
     */
    public void productList() {
        Map map = new HashMap();
        Map pageMap = new HashMap();
        pageMap.put("pageNumber", pageNumber);
        pageMap.put("pageSize", pageSize);
        map.put("pageable", pageMap);

        JSONObject jsonObject = new JSONObject(map);

        // The request is tagged with this activity so that it can be cancelled by tag.
        PostRequest<String> StringPostRequest = OkGo.<String>post("https://mall-api.example/mall/api/productDeduction/list")
                .tag(this)
                .upJson(jsonObject);

        StringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("根据商品分类 获取商品列表 = " + response.body());

                try {

                    // Both indicators are stopped before parsing, so they still stop when parsing
                    // or a missing field throws below.
                    smartDeductionGoods.finishRefresh();
                    smartDeductionGoods.finishLoadMore();

                    JudouDeductionBean judouDeductionBean = JSON.parseObject(response.body(), JudouDeductionBean.class);

                    // Only code 0 touches the list; any other code shows the server's message and
                    // leaves the list as it was.
                    if (judouDeductionBean.getCode() == 0) {
                        if (1 == pageNumber) {
                            if (judouDeductionBean.getData().getContent().size() > 0) {
                                list.clear();
                                list.addAll(judouDeductionBean.getData().getContent());
                                judouGoodsAdapter.setNewData(list);
                                // Fewer than 10 items marks the last page. For example, 7 items
                                // end paging, while exactly 10 allow another load, which may then
                                // return 0 and end it there.
                                if (judouDeductionBean.getData().getContent().size() < 10) {
                                    smartDeductionGoods.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty first page clears the old rows, shows the placeholder
                                // view and disables load-more.
                                list.clear();
                                judouGoodsAdapter.setNewData(list);
                                judouGoodsAdapter.setEmptyView(ToolsCommonUtils.getEmptyView(JudouDeductionGoodsActivity.this, rvDeductionGoods, "暂无相关商品", R.drawable.icon_empty_nearby));
                                smartDeductionGoods.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages append to the shared list; the whole adapter is redrawn
                            // rather than just the new range.
                            list.addAll(judouDeductionBean.getData().getContent());
                            judouGoodsAdapter.notifyDataSetChanged();
                            if (judouDeductionBean.getData().getContent().size() < 10) {
                                smartDeductionGoods.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtil.show(judouDeductionBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                smartDeductionGoods.finishRefresh();
                smartDeductionGoods.finishLoadMore();
                // A failed load-more returns to the previous page so the next attempt asks for the
                // same page; page 1 is never decremented.
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }
}
