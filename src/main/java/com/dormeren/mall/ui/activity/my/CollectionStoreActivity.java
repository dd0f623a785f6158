/*
 * Lists the user's favorite stores in a paged, pull-to-refresh RecyclerView, and lets the user
 * tick stores in a manage mode and remove them from favorites. storeFavoriteList posts the current
 * pageNumber and pageSize with the stored token. Its callback replaces list on page 1 and appends
 * to it on later pages. The adapter holds this same list, so changes appear once it is notified.
 * Each item's choose flag is the real selection state, while index and isChooseAll are a cached
 * count and summary that syncChooseState recomputes from those flags. Deleting sends the ids of
 * the chosen stores and, on success, reloads page 1 and leaves manage mode.
 */
package com.dormeren.mall.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.mall.R;
import com.dormeren.mall.R2;
import com.dormeren.mall.adapter.my.CollectionStoreAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.my.CollectionStoreBean;
import com.dormeren.mall.ui.activity.home.StoreDetailActivity;
import com.pelbelia.common.bean.BaseBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 收藏的店铺
 */
public class CollectionStoreActivity extends BaseEperMallActivity {
    //返回布局
    @BindView(R2.id.iv_back)
    ImageView ivBack;
    //收藏总数
    @BindView(R2.id.tv_collection_goods_total)
    TextView tvCollectionGoodsTotal;
    //管理布局
    @BindView(R2.id.tv_collection_mange)
    TextView tvCollectionMange;
    //收藏店铺
    @BindView(R2.id.rv_my_collection)
    RecyclerView rvMyCollection;
    //刷新加载
    @BindView(R2.id.layout_my_collection)
    SmartRefreshLayout layoutMyCollection;
    //全选
    @BindView(R2.id.iv_all_election)
    ImageView ivAllElection;
    //全选
    @BindView(R2.id.tv_all_election)
    TextView tvAllElection;
    //删除
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    //删除布局
    @BindView(R2.id.layout_detele)
    LinearLayout layoutDetele;
    @BindView(R2.id.title)
    TextView title;
    //是否已全部选择
    private boolean isChooseAll;
    /**
     * Number of chosen items. It goes stale after setChooseAll or a reload, so syncChooseState
     * recounts it before it is relied on.
     */
    private int index = 0;
    //页码
    private int pageNumber = 1;
    //条数
    private int pageSize = 10;
    //是否打开管理
    private boolean isMangeVisible;
    //存放收藏店铺列表数据
    private List<CollectionStoreBean.DataBean.ContentBean> list = new ArrayList<>();
    //要删除的信息列表
    private List<Integer> deleteList = new ArrayList<>();
    //获取店铺收藏列表适配器
    private CollectionStoreAdapter collectionStoreAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_goods);
        // Views are bound first because every later step, including the request callbacks, uses
        // them. The first page is requested before initAdapter runs; the response is handled
        // asynchronously, after collectionStoreAdapter has been assigned.
        ButterKnife.bind(this);
        //获取收藏列表数据
        storeFavoriteList();
        //初始化适配器
        initAdapter();
        //下拉刷新
        initFresh();
        title.setText(WordUtil.getString(R.string.eper_mall_23));
    }

    //初始化适配器
    public void initAdapter() {
        rvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given list itself, so the code below can change list and just notify the
        // adapter instead of handing it new data.
        collectionStoreAdapter = new CollectionStoreAdapter(list, mctx);
        rvMyCollection.setAdapter(collectionStoreAdapter);
        //item点击事件
        collectionStoreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a row opens that store's detail screen, passing its numeric store id as
                // a string under the key storeId.
                Bundle bundle = new Bundle();
                bundle.putString("storeId", list.get(position).getStore().getId() + "");
                gotoActivity(StoreDetailActivity.class, bundle, false);
            }
        });
        //item中选中点击事件
        collectionStoreAdapter.setOnItemClickListener(new CollectionStoreAdapter.OnItemClickListener() {
            @Override
            public void onIvChooseClickListener(int position, CollectionStoreBean.DataBean.ContentBean infoBean, ImageView ivChoose) {
                // The count is redone first so a stale index cannot skew the all-chosen check. For
                // example, with 3 items of which 2 are chosen, tapping the third gives index 3,
                // which equals list.size(), so the all-select icon turns orange and isChooseAll
                // becomes true.
                syncChooseState();
                if (infoBean.isChoose()) {
                    index--;
                    infoBean.setChoose(false);
                    isChooseAll = false;
                    ivAllElection.setBackground(ContextCompat.getDrawable(CollectionStoreActivity.this, R.drawable.icon_choose));
                    ivChoose.setBackground(ContextCompat.getDrawable(CollectionStoreActivity.this, R.drawable.icon_choose));
                } else {
                    index++;
                    if (index == list.size()) {
                        ivAllElection.setBackground(ContextCompat.getDrawable(CollectionStoreActivity.this, R.drawable.icon_choose_orange));
                        isChooseAll = true;
                    } else {
                        ivAllElection.setBackground(ContextCompat.getDrawable(CollectionStoreActivity.this, R.drawable.icon_choose));
                        isChooseAll = false;
                    }
                    infoBean.setChoose(true);
                    ivChoose.setBackground(ContextCompat.getDrawable(CollectionStoreActivity.this, R.drawable.icon_choose_orange));
                }
                collectionStoreAdapter.notifyDataSetChanged();
            }
        });
    }

    //下拉刷新
    private void initFresh() {
        layoutMyCollection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 and clears any no-more-data state that a short
                // earlier page set, so load-more works again.
                pageNumber = 1;
                layoutMyCollection.resetNoMoreData();
                storeFavoriteList();
            }
        });
        layoutMyCollection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and each failure path in
                // storeFavoriteList steps it back so the same page is asked for next time.
                pageNumber++;
                storeFavoriteList();
            }
        });
    }

    //获取店铺收藏列表
    public void storeFavoriteList() {
        // Shown for every load, including refresh and load-more, and dismissed in onSuccess or onError.
        WaitDialog.show(CollectionStoreActivity.this, "");
        // The request body has the shape {"pageable": {"pageNumber": n, "pageSize": 10}}; the
        // inner map becomes a nested JSON object.
        Map<String, Object> map = new HashMap<String, Object>();
        Map<String, Object> mapPage = new HashMap<String, Object>();
        mapPage.put("pageNumber", pageNumber);
        mapPage.put("pageSize", pageSize);
        map.put("pageable", mapPage);
        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d("JSONObject == " + jsonObject.toString());
        // The token saved in shared preferences goes in the token header, or an empty string if
        // none is stored. Tagging with this activity groups the request under it.
        OkGo.<String>post("https://api.shop.example/mall/api/store/favorite/list")
                .tag(this).headers("token", SharePrefUtil.getString(CollectionStoreActivity.this, "token", "")).upJson(jsonObject).
                execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取店铺收藏列表 = " + response.body());
                        try {
                            // Both indicators are finished whatever started the load, because this
                            // callback serves the first load, refresh and load-more alike.
                            layoutMyCollection.finishRefresh();
                            layoutMyCollection.finishLoadMore();
                            WaitDialog.dismiss();
                            // Any exception from parsing or from missing data lands in the catch
                            // below, which reports it and steps a load-more page back, and list
                            // is left as it was.
                            CollectionStoreBean indexBean = JSON.parseObject(response.body(), CollectionStoreBean.class);
                            // A code of 0 means the server accepted the request; any other code
                            // shows the returned message instead.
                            if (indexBean.getCode() == 0) {
                                //收藏总数
                                tvCollectionGoodsTotal.setText(String.format(WordUtil.getString(R.string.eper_mall_21), indexBean.getData().getTotal()));
                                // Page 1 replaces the list contents, while later pages append to
                                // them.
                                if (1 == pageNumber) {
                                    if (indexBean.getData().getContent().size() > 0) {
                                        //获取店铺收藏列表
                                        list.clear();
                                        list.addAll(indexBean.getData().getContent());
                                        collectionStoreAdapter.setNewData(list);
                                        // A page with fewer than 10 items is taken as the last
                                        // one; for example, 7 items stops further load-more. A
                                        // last page of exactly 10 is followed by one more request,
                                        // which returns fewer items and stops it then.
                                        if (indexBean.getData().getContent().size() < 10) {
                                            layoutMyCollection.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        // An empty first page clears the list, shows an empty view
                                        // with a message and icon, and disables load-more.
                                        list.clear();
                                        collectionStoreAdapter.setNewData(list);
                                        collectionStoreAdapter.setEmptyView(CommonUtil.getEmptyView(CollectionStoreActivity.this, rvMyCollection, "暂未收藏店铺",
                                                R.drawable.icon_empty_nearby));
                                        layoutMyCollection.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages are appended to the shared list, and the adapter
                                    // is told to redraw.
                                    list.addAll(indexBean.getData().getContent());
                                    collectionStoreAdapter.notifyDataSetChanged();
                                    if (indexBean.getData().getContent().size() < 10) {
                                        layoutMyCollection.finishLoadMoreWithNoMoreData();
                                    }
                                }
                                // The selection is recounted after the list changes. For example,
                                // 10 chosen items plus 10 newly appended unchosen ones give index
                                // 10 against a size of 20, so the all-select icon is reset.
                                syncChooseState();
                            } else {
                                // When the server rejects a load-more, the page number is stepped
                                // back so the next load-more asks for the same page. Page 1 is
                                // never decremented.
                                if (pageNumber > 1) {
                                    pageNumber--;
                                }
                                ToastUtil.show(indexBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (pageNumber > 1) {
                                pageNumber--;
                            }
                            ToastUtil.show("加载失败");
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        layoutMyCollection.finishRefresh();
                        layoutMyCollection.finishLoadMore();
                        WaitDialog.dismiss();
                        // A network error likewise steps a load-more page back, but shows no
                        // message.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });

    }

    //取消收藏
    public void removeStoreFavorite(List<Integer> id) {
        // The request body carries the chosen store ids in its storeIds field.
        Map<String, Object> map = new HashMap<String, Object>();
        // The id list becomes a JSON array by serializing it with fastjson and parsing that text
        // back.
        map.put("storeIds", JSONArray.parseArray(JSON.toJSONString(id)));
        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d("jsonObject: " + jsonObject.toString());
        OkGo.<String>post("https://api.shop.example/mall/api/store/favorite/remove")
                .headers("token", SharePrefUtil.getString(CollectionStoreActivity.this, "token", "")).
                tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除收藏店铺 = " + response.body());
                        BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                        // After a successful removal, the list is reloaded from page 1 with
                        // no-more-data cleared, the delete bar is hidden, and the cached selection
                        // state is reset to none chosen.
                        if (baseBean.getCode() == 0) {
                            layoutMyCollection.resetNoMoreData();
                            pageNumber = 1;
                            storeFavoriteList();
                            layoutDetele.setVisibility(View.GONE);
                            isMangeVisible = false;
                            isChooseAll = false;
                            index = 0;
                            ivAllElection.setBackground(ContextCompat.getDrawable(CollectionStoreActivity.this, R.drawable.icon_choose));
                            ToastUtil.show("已取消收藏");
                        } else {
                            ToastUtil.show(baseBean.getMsg());
                        }
                    }
                });

    }

    /**
     * One handler serves all five bound views and branches on the clicked view's id.
     */
    @OnClick({R2.id.iv_back, R2.id.tv_collection_mange, R2.id.iv_all_election, R2.id.tv_delete, R2.id.tv_all_election})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_collection_mange) {
            //管理
            displayChooseImage();
        } else if (id == R.id.iv_all_election || id == R.id.tv_all_election) {
            //全选
            setChooseAll();
        } else if (id == R.id.tv_delete) {
            //删除
            deleteList.clear();
            // Collects the store id of each chosen item. deleteList was cleared just before, so
            // ids from an earlier attempt are not sent again.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChoose()) {
                    deleteList.add(list.get(i).getStore().getId());
                }
            }
            // With nothing chosen, a toast is shown and no request is sent.
            if (deleteList.size() <= 0) {
                ToastUtil.show("请选择需要删除的店铺");
                return;
            }
            //取消收藏
            removeStoreFavorite(deleteList);
        }
    }

    //设置全选
    public void setChooseAll() {
        // Toggles between every item chosen and none chosen, based on the cached isChooseAll.
        // index is not updated here; syncChooseState recounts it on the next icon tap or load.
        if (isChooseAll) {
            if (list.size() > 0) {
                for (int m = 0; m < list.size(); m++) {
                    list.get(m).setChoose(false);
                }
                collectionStoreAdapter.notifyDataSetChanged();
            }
            ivAllElection.setBackground(ContextCompat.getDrawable(CollectionStoreActivity.this, R.drawable.icon_choose));

        } else {
            if (list.size() > 0) {
                for (int m = 0; m < list.size(); m++) {
                    list.get(m).setChoose(true);
                }
                collectionStoreAdapter.notifyDataSetChanged();
            }
            ivAllElection.setBackground(ContextCompat.getDrawable(CollectionStoreActivity.this, R.drawable.icon_choose_orange));
        }
        // The flag flips even when the list is empty; in that case only the icon changes.
        isChooseAll = !isChooseAll;
    }

    //同步选中数量和全选状态
    private void syncChooseState() {
        // Counts the chosen items from each bean's flag, then derives the all-chosen state and the
        // icon from that count.
        index = 0;
        for (int m = 0; m < list.size(); m++) {
            if (list.get(m).isChoose()) {
                index++;
            }
        }
        // An empty list never counts as all chosen, although 0 would otherwise equal 0.
        isChooseAll = list.size() > 0 && index == list.size();
        ivAllElection.setBackground(ContextCompat.getDrawable(CollectionStoreActivity.this,
                isChooseAll ? R.drawable.icon_choose_orange : R.drawable.icon_choose));
    }

    //点击管理或取消管理的时候显示和隐藏图片删除
    public void displayChooseImage() {
        // Leaving manage mode clears every item's expansion flag and hides the delete bar.
        // Entering it sets every flag and shows the bar. Choose flags are left as they are in both
        // cases.
        if (isMangeVisible) {
            if (list.size() > 0) {
                for (int m = 0; m < list.size(); m++) {
                    list.get(m).setExpansion(false);
                }
                collectionStoreAdapter.notifyDataSetChanged();
            }
            layoutDetele.setVisibility(View.GONE);
        } else {
            if (list.size() > 0) {
                for (int m = 0; m < list.size(); m++) {
                    list.get(m).setExpansion(true);
                }
                collectionStoreAdapter.notifyDataSetChanged();
            }
            layoutDetele.setVisibility(View.VISIBLE);
        }
        isMangeVisible = !isMangeVisible;
    }
}
