/*
 * Shows a paged, pull-to-refresh list of nearby stores for one store category, fetched from a JSON
 * POST endpoint. The category id goes from newInstance's arguments into storeCategoryId when the
 * view is created. The refresh and load-more listeners set pageNumber and both call getStore,
 * whose callback replaces or appends to shopsList, the list the adapter displays. The first load
 * starts from autoRefresh in onLazyInitView, which relies on onCreateView having already bound the
 * views and set the listeners. Tapping a row opens store details with that row's id and distance.
 */
package com.dormeren.weichat.ui.fragment.nearby;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.nearby.NearbyAdapter;
import com.dormeren.weichat.base.BaseFragment;
import com.dormeren.weichat.bean.nearby.NearbyStoreBean;
import com.dormeren.weichat.ui.activity.nearby.ShopDetailsActivity;
import com.dormeren.weichat.util.ToolUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 我的附近商家
 */
public class NearByItemFragment extends BaseFragment {


    @BindView(R.id.rv_nearby)
    RecyclerView rvNearby;
    @BindView(R.id.srl_nearby)
    SmartRefreshLayout srlNearby;
    /**
     * Holds the ButterKnife binding made in onCreateView; calling unbind on it sets rvNearby and
     * srlNearby back to null.
     */
    Unbinder mUnbinder;

    private String storeCategoryId;//门店类目id

    private NearbyAdapter nearbyAdapter;
    /**
     * One-based page to request. Refresh resets it to 1 and load-more raises it before the
     * request. A failed later page lowers it again, so the next load-more asks for the same page.
     */
    private int pageNumber = 1;
    /**
     * Sent as "size". The end-of-data checks in getStore compare against the literal 10, so the
     * two agree only while this stays 10.
     */
    private int pageSize = 10;
    private int channelId;
    /**
     * The same list instance is given to the adapter. getStore changes it in place and the click
     * handler indexes it by row position, so it always matches the rows shown.
     */
    private List<NearbyStoreBean.DatasBean> shopsList = new ArrayList<>();


    /**
     * Only the id is put into the arguments, under the key "id" that onCreateView reads back.
     */
    public static NearByItemFragment newInstance(int channelId, String id) {
        Bundle bundle = new Bundle();
        NearByItemFragment fragment = new NearByItemFragment();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarDarkFont(true).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby_item, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // getArguments is null unless the fragment was built with arguments, as newInstance does.
        storeCategoryId = getArguments().getString("id");
        // The adapter and listeners are set up here, before onLazyInitView calls autoRefresh,
        // because the refresh path uses both of them.
        initAdapter();
        initFresh();
        return view;
    }

    public void initAdapter() {
        rvNearby.setLayoutManager(new LinearLayoutManager(getActivity()));
        nearbyAdapter = new NearbyAdapter(shopsList);
        rvNearby.setAdapter(nearbyAdapter);
        nearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes shopsList directly, which works because the adapter shares
                // this list.
                bundle.putString("storeId", shopsList.get(position).getStoreId());
                bundle.putString("distance", shopsList.get(position).getDistance());
                gotoActivity(ShopDetailsActivity.class, bundle);
            }
        });
    }


    private void initFresh() {
        srlNearby.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes getStore's callback replace the list instead of appending to it.
                pageNumber = 1;
                getStore(storeCategoryId);
            }
        });
        srlNearby.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, loading page 3 sets this to 3; if the request fails, the callback
                // puts it back to 2.
                pageNumber = pageNumber + 1;
                getStore(storeCategoryId);
            }
        });

    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // autoRefresh shows the header and fires the onRefresh listener, which loads page 1.
        srlNearby.autoRefresh();
    }


    public void getStore(String categoryId) {
        Map<String, Object> map = new HashMap<>();
        // City and coordinates come from shared preferences and are empty strings when nothing is
        // saved.
        map.put("city", SharePrefUtil.getString(getContext(), "cityName", ""));
        map.put("name", "");
        map.put("page", pageNumber);
        map.put("size", pageSize);
        map.put("longitude", SharePrefUtil.getString(getContext(), "longitude", ""));
        map.put("latitude", SharePrefUtil.getString(getContext(), "latitude", ""));
        map.put("categoryId", categoryId);
        JSONObject jsonObject = new JSONObject(map);
        // The request is tagged with this fragment so OkGo can cancel it by tag.
        OkGo.<String>post("https://api.shop.example/mall/api/store/list/v3")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取附近商铺 = " + response.body());
                        try {
                            // Both spinners stop before parsing, so they stop even if parsing
                            // throws.
                            srlNearby.finishRefresh();
                            srlNearby.finishLoadMore();
                            NearbyStoreBean storeBean = JSON.parseObject(response.body(), NearbyStoreBean.class);
                            if (storeBean.getCode() == 0) {
                                LogUtils.d("获取附近商铺 2= " + storeBean.getDatas().size());
                                if (1 == pageNumber) {
                                    LogUtils.d("获取附近商铺 3= " + storeBean.getDatas().size());
                                    // An empty first page takes the else branch: it clears the
                                    // list, shows the empty view and turns off load-more.
                                    if (storeBean.getDatas().size() > 0) {
                                        LogUtils.d("获取附近商铺 4= " + storeBean.getDatas().size());
                                        shopsList.clear();
                                        shopsList.addAll(storeBean.getDatas());
                                        nearbyAdapter.setNewData(shopsList);
                                        // A short first page, e.g. 7 rows, is treated as the last
                                        // page, so load-more is disabled.
                                        if (storeBean.getDatas().size() < 10) {
                                            srlNearby.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        LogUtils.d("获取附近商铺 5= " + storeBean.getDatas().size());
                                        shopsList.clear();
                                        nearbyAdapter.setNewData(shopsList);
                                        nearbyAdapter.setEmptyView(ToolUtil.getEmptyView(getActivity(),rvNearby,"暂无相关店铺",R.drawable.icon_empty_nearby));
                                        srlNearby.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages are appended to the shared list;
                                    // notifyDataSetChanged redraws the rows.
                                    shopsList.addAll(storeBean.getDatas());
                                    nearbyAdapter.notifyDataSetChanged();
                                    if (storeBean.getDatas().size() < 10) {
                                        srlNearby.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else if (pageNumber > 1) {
                                pageNumber = pageNumber - 1;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (pageNumber > 1) {
                                pageNumber = pageNumber - 1;
                            }
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network or HTTP errors stop both spinners and roll back the page, just
                        // as a failed parse does.
                        srlNearby.finishRefresh();
                        srlNearby.finishLoadMore();
                        if (pageNumber > 1) {
                            pageNumber = pageNumber - 1;
                        }
                    }
                });
    }

}
