/*
 * Shows the user's favorited goods as a paged list with pull-to-refresh and load-more, and lets
 * the user tick rows and remove them together. productFavoriteList posts the current pageNumber
 * and pageSize with the stored token. Its callback replaces the rows on page 1 or appends them on
 * later pages. The list field backs the adapter, so each change to it is followed by
 * notifyDataSetChanged or setNewData(list). Selection lives in three places that must move
 * together: each bean's choose flag, the index counter, and isChooseAll, which also decides the
 * select-all icon; a successful removal resets all three and reloads page 1.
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
import com.dormeren.mall.adapter.my.CollectionGoodsAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.my.CollectionGoodsBean;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;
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

public class CollectionGoodsActivity extends BaseEperMallActivity {

    @BindView(R2.id.iv_back)
    ImageView ivBack;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.tv_collection_goods_total)
    TextView tvCollectionGoodsTotal;
    @BindView(R2.id.tv_collection_mange)
    TextView tvCollectionMange;
    @BindView(R2.id.rv_my_collection)
    RecyclerView rvMyCollection;
    @BindView(R2.id.layout_my_collection)
    SmartRefreshLayout layoutMyCollection;
    /**
     * Decides what the next manage click does: true means the click leaves manage mode. Only the
     * manage button and a successful removal change it.
     */
    private boolean isMangeVisible;                //选择框是否显示 true 显示 false 隐藏
    @BindView(R2.id.iv_all_election)
    ImageView ivAllElection;
    @BindView(R2.id.tv_all_election)
    TextView tvAllElection;
    @BindView(R2.id.tv_delete)
    TextView tvDelete;
    @BindView(R2.id.layout_detele)
    LinearLayout layoutDetele;
    private CollectionGoodsAdapter collectionGoodsAdapter;
    /**
     * Kept in step with the choose flags by the row handler, setChooseAll, the manage toggle and a
     * removal; compared with list.size() to light select-all, e.g. 3 ticked of 3 rows lights it.
     */
    private int index = 0;                             //选择商品数量
    /**
     * True only while the selection covers every loaded row; setChooseAll reads it to choose
     * between ticking and unticking all rows.
     */
    private boolean isChooseAll;

    /**
     * 1-based page asked for next: reset to 1 on refresh and after a removal, raised on load-more,
     * and stepped back on a failed request past page 1.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    /**
     * The adapter is built over this same instance, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private List<CollectionGoodsBean.DataBean.ContentBean> list = new ArrayList<>();   //全部收藏商品列表
    /**
     * Rebuilt from the ticked rows' product ids on each delete click.
     */
    private List<Integer> deleteList = new ArrayList<>();           //收藏里批量商品删除

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_goods);
        // Binding must come first because the request, adapter and refresh setup all use bound
        // views; the request's callback runs later on the main thread, after initAdapter has
        // created the adapter.
        ButterKnife.bind(this);

        //商品收藏列表
        productFavoriteList();
        //适配器
        initAdapter();
        //下拉刷新
        initFresh();
    }

    public void initAdapter() {
        // 使用 LinearLayoutManager 显示列表数据
        rvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        // Later code mutates list and then calls notifyDataSetChanged or setNewData(list) to
        // redraw.
        collectionGoodsAdapter = new CollectionGoodsAdapter(list, mctx);
        // set adapter
        rvMyCollection.setAdapter(collectionGoodsAdapter);


        collectionGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen for the tapped row's product id, passing cpsid and
                // anchorId as the string 0.
                bundle.putString("id", "" + list.get(position).getProduct().getId());
                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");
                gotoActivity(GoodsDetailsMallActivity.class, bundle, false);
            }
        });

        // This listener type reports taps on a row's select box, passing that row's bean and image
        // so the icon can be switched directly.
        collectionGoodsAdapter.setOnItemClickListener(new CollectionGoodsAdapter.OnItemClickListener() {
            /**
             * @param ivImage 选择按钮
             */
            @Override
            public void onIvChooseClickListener(int position, CollectionGoodsBean.DataBean.ContentBean bean, ImageView ivImage) {
                // Unticking lowers the count by one, and select-all cannot stay lit.
                if (bean.isChoose()) {
                    index--;
                    bean.setChoose(false);
                    isChooseAll = false;
                    ivAllElection.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose));
                    ivImage.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose));
                } else {
                    index++;
                    // Lights select-all when this tick makes the count reach the loaded total,
                    // e.g. index 4 with 4 rows; with 5 rows it stays off.
                    if (index == list.size()) {
                        ivAllElection.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose_orange));
                        isChooseAll = true;
                    } else {
                        ivAllElection.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose));
                        isChooseAll = false;
                    }
                    bean.setChoose(true);
                    ivImage.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose_orange));
                }
                collectionGoodsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 刷新控件
     */
    private void initFresh() {
        // Pull-down starts again from page 1 and clears the no-more-data state, so load-more works
        // again after earlier pages ran out.
        layoutMyCollection.setOnRefreshListener(new OnRefreshListener() {      //下拉刷新
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNumber = 1;
                layoutMyCollection.resetNoMoreData();    //添加重置刷新控件已加载所有数据显示
                productFavoriteList();
            }
        });

        layoutMyCollection.setOnLoadMoreListener(new OnLoadMoreListener() {     //上拉加载
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; onError steps it back if the request fails.
                pageNumber++;
                productFavoriteList();
            }

        });
    }

    /**
     * 收藏商品列表
     */
    public void productFavoriteList() {
        // The waiting dialog is dismissed in both onSuccess and onError.
        WaitDialog.show(this, "");
        Map<String, Object> map = new HashMap<>();
        Map<String, Object> map1 = new HashMap<>();
        // Body is {"pageable":{"pageNumber":n,"pageSize":10}}.
        map1.put("pageNumber", pageNumber);
        map1.put("pageSize", pageSize);
        map.put("pageable", map1);

        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d("JSONObject == " + jsonObject.toString());
        OkGo.<String>post("https://mall-api.example/eper-mall/api/product/favorite/list")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取商品收藏列表 = " + response.body());
                        try {
                            // Spinners and the dialog are stopped before parsing, so they end even
                            // when parsing throws and the exception is caught below.
                            layoutMyCollection.finishRefresh();
                            layoutMyCollection.finishLoadMore();
                            WaitDialog.dismiss();
                            CollectionGoodsBean collectionGoodsBean = JSON.parseObject(response.body(), CollectionGoodsBean.class);
                            // A code of 0 counts as success; any other code shows the server's msg
                            // as a toast.
                            if (collectionGoodsBean.getCode() == 0) {
                               // The header count comes from the server's total, not from the
                               // number of rows loaded so far.
                               tvCollectionGoodsTotal.setText(String.format(WordUtil.getString(R.string.eper_mall_21), collectionGoodsBean.getData().getTotal()));

                                // Page 1 replaces the rows; later pages append to them.
                                if (1 == pageNumber) {
                                    if (collectionGoodsBean.getData().getContent().size() > 0) {
                                        list.clear();
                                        list.addAll(collectionGoodsBean.getData().getContent());

                                        collectionGoodsAdapter.setNewData(list);
                                        // A page shorter than 10 rows is taken as the last, e.g. 7
                                        // rows stop load-more; exactly 10 keeps it on, and the
                                        // next page, possibly empty, is requested.
                                        if (collectionGoodsBean.getData().getContent().size() < 10) {  //如果加载一页数据少于 pageSize 结束刷新
                                            layoutMyCollection.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        // No favorites: the rows are cleared, the empty view is
                                        // shown and load-more is stopped.
                                        list.clear();
                                        collectionGoodsAdapter.setNewData(list);
                                        collectionGoodsAdapter.setEmptyView(CommonUtil.getEmptyView(CollectionGoodsActivity.this, rvMyCollection, "暂未收藏商品", R.drawable.icon_empty_nearby));
                                        layoutMyCollection.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    list.addAll(collectionGoodsBean.getData().getContent());
                                    collectionGoodsAdapter.notifyDataSetChanged();
                                    // A lit select-all no longer holds once appended rows push the
                                    // total past the selected count, e.g. index 10 with 20 rows,
                                    // so it is switched off.
                                    if (isChooseAll && index < list.size()) {
                                        isChooseAll = false;
                                        ivAllElection.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose));
                                    }
                                    if (collectionGoodsBean.getData().getContent().size() < 10) {  //如果加载一页数据少于 pageSize 结束刷新
                                        layoutMyCollection.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                ToastUtil.show(collectionGoodsBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes the load-more increment so the next load-more asks for the same
                        // page again; page 1 is left as is.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        layoutMyCollection.finishRefresh();
                        layoutMyCollection.finishLoadMore();
                        WaitDialog.dismiss();
                    }
                });
    }

    /**
     * 删除商品收藏
     */
    public void productFavoriteRemove(List<Integer> deleteList) {
        Map<String, Object> map = new HashMap<>();
        // Ids are sent as a JSON array under productIds, e.g. {"productIds":[12,15]}.
        map.put("productIds", JSONArray.parseArray(JSON.toJSONString(deleteList)));
        JSONObject jsonObject = new JSONObject(map);
        LogUtils.d("jsonObject: " + jsonObject.toString());
        OkGo.<String>post("https://mall-api.example/eper-mall/api/product/favorite/remove")
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除商品收藏 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                // On success the list reloads from page 1, and manage mode and the
                                // whole selection are reset, so no removed row stays ticked.
                                layoutMyCollection.resetNoMoreData();    //添加重置刷新控件已加载所有数据显示
                                pageNumber = 1;
                                productFavoriteList();
                                layoutDetele.setVisibility(View.GONE);
                                isMangeVisible = false;
                                index = 0;
                                isChooseAll = false;
                                ivAllElection.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose));
                                ToastUtil.show("已取消收藏");
                            } else {
                                ToastUtil.show(baseBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    @OnClick({R2.id.iv_back, R2.id.tv_collection_mange, R2.id.iv_all_election, R2.id.tv_delete, R2.id.tv_all_election})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_collection_mange) {
            // Leaving manage mode hides the select boxes and delete bar but keeps the choose
            // flags; entering it clears every flag and the counter, so selection starts empty.
            if (isMangeVisible) {
                if (list.size() > 0) {                      //判断列表有数据
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setExpansion(false);
                    }
                    collectionGoodsAdapter.notifyDataSetChanged();
                }
                layoutDetele.setVisibility(View.GONE);
            } else {
                if (list.size() > 0) {                       //判断列表有数据
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setExpansion(true);
                        list.get(i).setChoose(false);
                    }
                    collectionGoodsAdapter.notifyDataSetChanged();
                }
                layoutDetele.setVisibility(View.VISIBLE);
                index = 0;
                isChooseAll = false;
                ivAllElection.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose));
            }
            // Flipped after the branch, so the branch sees the mode that is being left.
            isMangeVisible = !isMangeVisible;
        } else if (id == R.id.iv_all_election || id == R.id.tv_all_election) {    //全选
            setChooseAll();
        } else if (id == R.id.tv_delete) {                                          //删除
            deleteList.clear();
            // Collects the product ids of the ticked rows; with none ticked, a toast asks for a
            // selection and no request is sent.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChoose()) {
                    deleteList.add(list.get(i).getProduct().getId());
                }
            }

            if (deleteList.size() > 0) {                                         //列表数据大于 0
                productFavoriteRemove(deleteList);
            } else {
                ToastUtil.show("请选择需要删除的商品");
            }
        }
    }

    /**
     * 全选设置
     */
    public void setChooseAll() {
        // Toggles on isChooseAll. When all rows are ticked it unticks every row and sets index to
        // 0. Otherwise it ticks every row and sets index to list.size(), e.g. 8. With an empty
        // list only the icon, the counter and the flag change.
        if (isChooseAll) {
            if (list.size() > 0) {

                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                collectionGoodsAdapter.notifyDataSetChanged();
            }
            index = 0;
            ivAllElection.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose));
        } else {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(true);
                }
                collectionGoodsAdapter.notifyDataSetChanged();
            }
            index = list.size();
            ivAllElection.setBackground(ContextCompat.getDrawable(CollectionGoodsActivity.this, R.drawable.icon_choose_orange));
        }
        isChooseAll = !isChooseAll;
    }

}
