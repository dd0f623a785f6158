/*
 * Shows the user's after-sales requests in a paged list with pull-to-refresh and pull-up loading.
 * Both gestures set pageNumber and call getOrderList, which posts the page number and size as JSON
 * and then updates mList, the same list the adapter displays. The size of each response decides
 * whether more pages may exist, and fewer than pageSize items ends loading. A failed page beyond
 * the first steps pageNumber back, so the next pull-up asks for the same page again.
 */
package com.pelbelia.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.adapter.ReturnItemAdapter;
import com.pelbelia.mall.bean.ReturnListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ReturnListActivity extends BaseMallActivity {

    ImageView btnBack;
    RecyclerView rvReturn;
    private ReturnItemAdapter returnItemAdapter;
    private SmartRefreshLayout layoutOrder;
    /**
     * One-based page index sent to the server; refresh, load-more and both response handlers share
     * it.
     */
    private int pageNumber = 1;
    /**
     * A page shorter than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * The adapter holds this same list; the handlers change it in place and then notify the
     * adapter.
     */
    private List<ReturnListBean.DataBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_list);
        layoutOrder = findViewById(R.id.layout_order);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        rvReturn = (RecyclerView) findViewById(R.id.rv_return);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The adapter must exist before the first request because the response callback uses it;
        // the gesture listeners are added only after the first load is sent.
        initAdapter();
        getOrderList();
        initFresh();
    }

    /*初始化刷新*/
    private void initFresh() {
        layoutOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1, and the page-1 handling replaces the list
                // instead of appending to it.
                pageNumber = 1;//第一次加载
                getOrderList();
            }
        });

        layoutOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent and is stepped back if the
                // request fails.
                pageNumber += 1;//第几页
                getOrderList();
            }
        });
    }

    public void initAdapter() {
        rvReturn.setLayoutManager(new LinearLayoutManager(this));
        returnItemAdapter = new ReturnItemAdapter(mList);
        // The adapter's own load-more is off, so paging is driven by the SmartRefreshLayout
        // footer.
        returnItemAdapter.setEnableLoadMore(false);
        rvReturn.setAdapter(returnItemAdapter);
    }

    //查询退款列表
    public void getOrderList() {
        // The body has the shape {"pageable": {"pageNumber": n, "pageSize": 10}}.
        Map<String, Object> dataParams = new HashMap();
        Map<String, Object> page = new HashMap();
        dataParams.put("pageable", page);
        page.put("pageNumber", pageNumber);
        page.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(dataParams);
        OkGo.<String>post("https://shop-api.example/mall/api/aftersales/list")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("订单列表 == " + response.body());
                        try {
                            // Both spinners are stopped whichever gesture triggered the request.
                            layoutOrder.finishLoadMore();
                            layoutOrder.finishRefresh();
                            // An empty body on page 1 clears the list, shows the empty view and
                            // ends loading.
                            if (TextUtils.isEmpty(response.body())) {
                                if (pageNumber == 1) {
                                    mList.clear();
                                    returnItemAdapter.setNewData(mList);
                                    returnItemAdapter.setEmptyView(getEmptyView());
                                    layoutOrder.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                ReturnListBean returnListBean = JSON.parseObject(response.body(), ReturnListBean.class);
                                if (returnListBean.getCode() == 0) {
                                    // Page 1 replaces the list. With pageSize 10, a response of 7
                                    // items shows 7 and ends loading. A response of 10 leaves
                                    // pull-up on, and a page 2 of 3 items then appends to make 13
                                    // and ends loading.
                                    if (pageNumber == 1) {
                                        if (returnListBean.getData().size() > 0) {
                                            if (returnListBean.getData().size() < pageSize) {
                                                mList.clear();
                                                mList.addAll(returnListBean.getData());
                                                returnItemAdapter.setNewData(mList);
                                                layoutOrder.finishLoadMoreWithNoMoreData();
                                                returnItemAdapter.notifyDataSetChanged();
                                            } else {
                                                mList.clear();
                                                mList.addAll(returnListBean.getData());
                                                returnItemAdapter.setNewData(mList);
                                                returnItemAdapter.loadMoreEnd();
                                                returnItemAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            // An empty first page clears the list.
                                            mList.clear();
                                            returnItemAdapter.setNewData(mList);
                                            returnItemAdapter.notifyDataSetChanged();
                                        }
                                    } else {
                                        // Later pages append, and an empty later page only ends
                                        // loading.
                                        if (returnListBean.getData().size() > 0) {
                                            if (returnListBean.getData().size() < pageSize) {
                                                mList.addAll(returnListBean.getData());
                                                returnItemAdapter.notifyDataSetChanged();
                                                layoutOrder.finishLoadMoreWithNoMoreData();
                                            } else {
                                                mList.addAll(returnListBean.getData());
                                                returnItemAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            layoutOrder.finishLoadMoreWithNoMoreData();
                                        }
                                    }
                                } else {
                                    // A non-zero code on page 1 clears the list and shows the
                                    // empty view; on a later page it rolls pageNumber back.
                                    if (pageNumber == 1) {
                                        mList.clear();
                                        returnItemAdapter.setNewData(mList);
                                        returnItemAdapter.setEmptyView(getEmptyView());
                                    } else {
                                        pageNumber -= 1;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parsing or view errors are only printed, after the spinners were
                            // already stopped at the top of the block.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors follow the same page-1 versus later-page rule as a
                        // non-zero code.
                        layoutOrder.finishLoadMore();
                        layoutOrder.finishRefresh();
                        if (pageNumber == 1) {
                            mList.clear();
                            returnItemAdapter.setNewData(mList);
                            returnItemAdapter.setEmptyView(getEmptyView());
                        } else {
                            pageNumber -= 1;
                        }
                    }
                });
    }

    /**
     * 空页面
     */
    public View getEmptyView() {
        // The recycler view's parent supplies layout params without attaching the view, and the
        // caller hands the view to the adapter as its empty view.
        return getLayoutInflater().inflate(R.layout.layout_empty_order, (ViewGroup) rvReturn.getParent(), false);
    }
}
