/*
 * Shows a paged, pull-to-refresh list of stores loaded by POST from the mall API, and opens the
 * store detail screen when an item is tapped. onCreate binds the views, gives the adapter the
 * shared list and requests page 1. It then installs refresh and load-more handlers that reset or
 * advance pageNumber before calling storeList again. The callback of storeList writes into that
 * same list, replacing it for page 1 and appending for later pages. A page with fewer than ten
 * items turns load-more off, and a failed later page steps pageNumber back.
 */
package com.dormeren.mall.ui.activity.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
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
import com.dormeren.mall.adapter.home.YoupinStoreAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.home.YoupinStoreBean;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.ToolsCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 优品店铺
 */
public class YoupinStoreActivity extends BaseEperMallActivity {

    /**
     * These fields are null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.rv_nearby)
    RecyclerView rvNearby;
    @BindView(R.id.srl_nearby)
    SmartRefreshLayout srlNearby;

    /**
     * 1-based page index. The response callback reads it again when it runs, to choose between
     * replacing and appending, rather than using the value that was sent.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * This is the same list object the adapter holds, so changes made in the callback are what the
     * adapter shows.
     */
    private List<YoupinStoreBean.DataBean.ContentBean> list = new ArrayList<>();
    private YoupinStoreAdapter youpinStoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby_store);
        // Binding must come before initAdapter and initFresh, which use the bound views.
        ButterKnife.bind(this);
        initAdapter();
        storeList();
        initFresh();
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

    private void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvNearby.setLayoutManager(llm);
        youpinStoreAdapter = new YoupinStoreAdapter(list);
        rvNearby.setAdapter(youpinStoreAdapter);
        // position indexes the shared list, which matches the adapter's data because both are the
        // same object. The id is turned into a string by concatenation and sent under the key
        // "storeId".
        youpinStoreAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("storeId", list.get(position).getId() +"");
            gotoActivity(StoreDetailActivity.class, bundle, false);
        });
    }

    private void initFresh() {
        srlNearby.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // Refresh goes back to page 1 and clears the no-more-data state set after a short
                // page, so load-more works again.
                pageNumber = 1;
                srlNearby.resetNoMoreData();
                storeList();
            }
        });
        srlNearby.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is decremented again if the request fails or returns a non-zero
                // code.
                pageNumber++;
                storeList();
            }
        });
    }

    public void storeList() {
        //通过HashMap给Map赋值
        Map<String, Object> body = new HashMap<>();

        Map<String, Object> pageable = new HashMap<>();
        pageable.put("pageNumber", pageNumber);
        pageable.put("pageSize", pageSize);
        body.put("pageable", pageable);
        JSONObject params = new JSONObject(body);
        // Tagging the request with the activity lets OkGo find and cancel it by that tag.
        PostRequest request = OkGo.post("https://mall-api.example/mall/api/store/list")
                .tag(this);
        // The body is sent as JSON: {"pageable":{"pageNumber":n,"pageSize":10}}.
        request.upJson(params).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("优品店铺 = " + response.body());
                try {
                    // Both indicators stop before parsing, so an exception caught below still
                    // leaves them stopped.
                    srlNearby.finishRefresh();
                    srlNearby.finishLoadMore();
                    YoupinStoreBean youpinStoreBean = JSON.parseObject(response.body(), YoupinStoreBean.class);
                    if (youpinStoreBean.getCode() == 0) {
                        if (1 == pageNumber) {
                            if (youpinStoreBean.getData().getContent().size() > 0) {
                                list.clear();
                                list.addAll(youpinStoreBean.getData().getContent());
                                youpinStoreAdapter.setNewData(list);
                                // For example, if page 1 returns 7 stores, the list holds 7 and
                                // load-more is turned off; 10 stores leave it on. The literal 10
                                // matches pageSize.
                                if (youpinStoreBean.getData().getContent().size() < 10) {
                                    srlNearby.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                list.clear();
                                youpinStoreAdapter.setNewData(list);
                                // An empty first page clears the list, shows the empty view and
                                // turns off load-more, since there is nothing further to page
                                // through.
                                youpinStoreAdapter.setEmptyView(ToolsCommonUtils.getEmptyView(YoupinStoreActivity.this, rvNearby, "暂无相关商品", R.drawable.icon_empty_nearby));
                                srlNearby.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // For example, page 3 returning 4 stores grows the list from 20 to 24,
                            // and the short page turns off load-more.
                            list.addAll(youpinStoreBean.getData().getContent());
                            youpinStoreAdapter.setNewData(list);
                            youpinStoreAdapter.notifyDataSetChanged();
                            if (youpinStoreBean.getData().getContent().size() < 10) {
                                srlNearby.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        // A non-zero code shows the server message and restores the page number.
                        // The list stays as it was.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        ToastUtil.show(youpinStoreBean.getMsg());
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading the data is printed and otherwise
                    // swallowed.
                    e.printStackTrace();
                }
            }

            // On failure both indicators are stopped and the page number is restored.
            @Override
            public void onError(Response<String> response) {
                // The default StringCallback error handling runs first, then the indicators stop.
                super.onError(response);
                srlNearby.finishRefresh();
                srlNearby.finishLoadMore();
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }


}
