/*
 * Shows the user's browsed-goods history as a paged, pull-to-refresh list in which entries can be
 * selected and removed on the server. onCreate binds the views, sets up the adapter and the
 * refresh callbacks, then loads page 1. Refresh sets pageNumber back to 1 and load-more increments
 * it before browseHistoryList posts the page request. The response either replaces or extends the
 * shared list that the adapter renders. Each entry carries choose and expansion flags that drive
 * the selection UI, while isMangeVisible and isChooseAll track manage mode and select-all.
 * Deleting collects the chosen ids, posts them, and on success reloads page 1 and leaves manage
 * mode.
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
import com.dormeren.mall.adapter.my.MyTracksAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.my.MyTracksBean;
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

/**
 * 我的足迹
 */

public class MyTracksActivity extends BaseEperMallActivity {

    /**
     * Header count label; it shows the server's total number of entries formatted through
     * R.string.eper_mall_21.
     */
    @BindView(R.id.tv_collection_goods_total)
    TextView tvCollectionGoodsTotal;
    /**
     * Renders list through collectionGoodsAdapter.
     */
    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    /**
     * Refresh container; its refresh and load-more callbacks set pageNumber and trigger
     * browseHistoryList.
     */
    @BindView(R.id.layout_my_collection)
    SmartRefreshLayout layoutMyCollection;
    /**
     * Select-all icon: the orange drawable when every entry is chosen, the plain icon otherwise.
     */
    @BindView(R.id.iv_all_election)
    ImageView ivAllElection;
    @BindView(R.id.tv_all_election)
    TextView tvAllElection;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    /**
     * Bottom bar holding select-all and delete; it is shown only in manage mode.
     */
    @BindView(R.id.layout_detele)
    LinearLayout layoutDetele;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_collection_mange)
    TextView tvCollectionMange;
    private MyTracksAdapter collectionGoodsAdapter;
    /**
     * Backing list shared with the adapter: the same instance goes to the constructor and to
     * setNewData, so clear or addAll followed by a notify call updates the rows.
     */
    private List<MyTracksBean.DataBean.ContentBean> list = new ArrayList<>();
    /**
     * One-based page index; onError steps it back for pages above 1, so the next load-more asks
     * for the same page again.
     */
    private int pageNumber = 1;
    /**
     * Sent as the page size, but the last-page checks in onSuccess compare against a literal 10,
     * so they only agree with this field while it stays 10.
     */
    private int pageSize = 10;
    /**
     * True while rows show their choose controls and the delete bar is visible.
     */
    private boolean isMangeVisible;
    private boolean isChooseAll;
    /**
     * Reused buffer of chosen entry ids, rebuilt on every delete click.
     */
    private List<Integer> deleteList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_tracks);
        // Must run before initAdapter and initFresh, which dereference the bound views.
        ButterKnife.bind(this);
        initAdapter();
        initFresh();
        browseHistoryList();
    }


    public void initAdapter() {
        rvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list instance that browseHistoryList mutates.
        collectionGoodsAdapter = new MyTracksAdapter(list, mctx);
        rvMyCollection.setAdapter(collectionGoodsAdapter);
        collectionGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // A row tap opens the goods detail for that entry's product id, with cpsid and
                // anchorId fixed to "0".
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getProduct().getId() + "");
                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");
                gotoActivity(GoodsDetailsMallActivity.class, bundle, false);
            }
        });
        collectionGoodsAdapter.setOnItemClickListener(new MyTracksAdapter.OnItemClickListener() {
            @Override
            public void onIvChooseClickListener(int position, MyTracksBean.DataBean.ContentBean entity, ImageView ivChoose) {
                // Counts the entries chosen before this tap. Example: 3 entries with 2 chosen, tap
                // an unchosen one: index goes 2 to 3, which equals list.size(), so select-all
                // turns orange and isChooseAll becomes true.
                index = 0;
                for (MyTracksBean.DataBean.ContentBean item : list) {
                    if (item.isChoose()) {
                        index++;
                    }
                }
                // Unchoosing always clears select-all, because at least one entry is now unchosen.
                if (entity.isChoose()) {
                    index--;
                    entity.setChoose(false);
                    isChooseAll = false;
                    ivAllElection.setBackground(ContextCompat.getDrawable(MyTracksActivity.this, R.drawable.icon_choose));
                    ivChoose.setBackground(ContextCompat.getDrawable(MyTracksActivity.this, R.drawable.icon_choose));
                } else {
                    index++;
                    if (index == list.size()) {
                        ivAllElection.setBackground(ContextCompat.getDrawable(MyTracksActivity.this, R.drawable.icon_choose_orange));
                        isChooseAll = true;
                    } else {
                        ivAllElection.setBackground(ContextCompat.getDrawable(MyTracksActivity.this, R.drawable.icon_choose));
                        isChooseAll = false;
                    }
                    entity.setChoose(true);
                    ivChoose.setBackground(ContextCompat.getDrawable(MyTracksActivity.this, R.drawable.icon_choose_orange));
                }
                collectionGoodsAdapter.notifyDataSetChanged();

            }
        });
    }

    private void initFresh() {
        //刷新
        layoutMyCollection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Goes back to page 1 and re-enables load-more, which an earlier short page may
                // have switched off.
                pageNumber = 1;
                layoutMyCollection.resetNoMoreData();
                browseHistoryList();
            }
        });
        //加载
        layoutMyCollection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError undoes this if the request fails.
                pageNumber++;
                browseHistoryList();
            }
        });
    }

    public void browseHistoryList() {
        // The wait dialog is dismissed in both onSuccess and onError.
        WaitDialog.show(this, "");
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> pageable = new HashMap<>();
        // The body is {"pageable":{"pageNumber":n,"pageSize":10}}.
        pageable.put("pageNumber", pageNumber);
        pageable.put("pageSize", pageSize);
        params.put("pageable", pageable);
        JSONObject jsonObject = new JSONObject(params);
        LogUtils.d("JSONObject == " + jsonObject.toString());
        // Sends the stored token header, or an empty string if none is saved; tag(this) groups the
        // request under this activity.
        OkGo.<String>post("https://api.mall.example/eper-mall/api/browse_history/list")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("浏览足迹列表 = " + response.body());
                        try {
                            // Both refresh and load-more are finished whichever one started the
                            // request, and before parsing, so a parse exception still stops the
                            // spinners.
                            layoutMyCollection.finishRefresh();
                            layoutMyCollection.finishLoadMore();
                            WaitDialog.dismiss();
                            MyTracksBean myTracksBean = com.alibaba.fastjson.JSON.parseObject(response.body(), MyTracksBean.class);
                            // Code 0 means success; any other code only shows the server message
                            // and leaves the list unchanged.
                            if (myTracksBean.getCode() == 0) {
                                // The count shown is the server's total, not list.size().
                                tvCollectionGoodsTotal.setText(String.format(WordUtil.getString(R.string.eper_mall_21), myTracksBean.getData().getTotal()));
                                // Page 1 replaces the list; later pages append to it.
                                if (1 == pageNumber) {
                                    if (myTracksBean.getData().getContent().size() > 0) {
                                        list.clear();
                                        list.addAll(myTracksBean.getData().getContent());
                                        collectionGoodsAdapter.setNewData(list);
                                        collectionGoodsAdapter.notifyDataSetChanged();
                                        // A page shorter than 10 is the last one. For example, 7
                                        // items disables load-more; exactly 10 keeps it on, and
                                        // the next page, if empty, disables it in the append
                                        // branch.
                                        if (myTracksBean.getData().getContent().size() < 10) {
                                            layoutMyCollection.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        // An empty first page clears the list, shows the empty
                                        // view and stops load-more.
                                        list.clear();
                                        collectionGoodsAdapter.setNewData(list);
                                        collectionGoodsAdapter.setEmptyView(CommonUtil.getEmptyView(MyTracksActivity.this, rvMyCollection, "暂未浏览商品", R.drawable.icon_empty_nearby));
                                        layoutMyCollection.finishLoadMoreWithNoMoreData();
                                    }
                                    // In manage mode, freshly loaded rows are expanded and the
                                    // select-all icon is reset.
                                    if (isMangeVisible) {
                                        setxianshi();
                                    }
                                    isChooseAll = false;
                                } else {
                                    // The appended entries keep whatever choose flags the parsed
                                    // beans carry.
                                    list.addAll(myTracksBean.getData().getContent());
                                    collectionGoodsAdapter.notifyDataSetChanged();
                                    if (myTracksBean.getData().getContent().size() < 10) {
                                        layoutMyCollection.finishLoadMoreWithNoMoreData();
                                    }
                                    // In manage mode, new rows are expanded like the rest;
                                    // otherwise setbuxianshi collapses every row.
                                    if (isMangeVisible) {
                                        setxianshi();
                                        isChooseAll = false;
                                    } else {
                                        setbuxianshi();
                                    }
                                }
                            } else {
                                ToastUtil.show(myTracksBean.getMsg());
                            }
                        } catch (Exception e) {
                            // The exception is only printed, and the list keeps its previous
                            // content.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        layoutMyCollection.finishRefresh();
                        layoutMyCollection.finishLoadMore();
                        WaitDialog.dismiss();
                        // Rolls back the load-more increment so page numbers stay contiguous.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    public void removeHistoryList(List<Integer> ids) {
        Map<String, Object> params = new HashMap<>();
        // The id list is turned into a fastjson array, which is a List, so the org.json body
        // serialises it as {"ids":[...]}.
        params.put("ids", JSON.parseArray(JSON.toJSONString(ids)));
        JSONObject jsonObject = new JSONObject(params);
        LogUtils.d("jsonObject: " + jsonObject.toString());
        OkGo.<String>post("https://api.mall.example/eper-mall/api/browse_history/remove")
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除足迹 = " + response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            // On success it reloads page 1, turns off select-all and manage mode,
                            // and hides the delete bar.
                            if (baseBean.getCode() == 0) {
                                layoutMyCollection.resetNoMoreData();
                                pageNumber = 1;
                                browseHistoryList();
                                isChooseAll = false;
                                isMangeVisible = false;
                                ivAllElection.setBackground(ContextCompat.getDrawable(MyTracksActivity.this, R.drawable.icon_choose));
                                layoutDetele.setVisibility(View.GONE);
                            }
                            // The server message is shown for both success and failure codes.
                            ToastUtil.show(baseBean.getMsg());
                        } catch (Exception e) {
                        }
                    }
                });
    }

    @OnClick({R.id.iv_back, R.id.tv_collection_mange, R.id.iv_all_election,
            R.id.tv_delete, R.id.tv_all_election, R.id.ll_all_selection})
    public void onViewClicked(View view) {
        // One handler for six views; ll_all_selection, iv_all_election and tv_all_election all
        // toggle select-all.
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_collection_mange) {
            displayChooseImage();
        } else if (id == R.id.ll_all_selection || id == R.id.iv_all_election || id == R.id.tv_all_election) {
            setChooseAll();
        } else if (id == R.id.tv_delete) {//移除
            // Rebuilds the ids from the entries chosen now; if none are chosen, it shows a toast
            // and sends no request.
            deleteList.clear();
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChoose()) {
                    deleteList.add(list.get(i).getId());
                }
            }
            if (deleteList.size() == 0) {
                ToastUtil.show("请选择需要删除的商品");
                return;
            }
            removeHistoryList(deleteList);
        }
    }

    /**
     * Applies the opposite of isChooseAll to every entry, then flips the flag; on an empty list
     * only the icon and the flag change.
     */
    public void setChooseAll() {
        if (isChooseAll) {//全部取消
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                collectionGoodsAdapter.notifyDataSetChanged();
            }
            ivAllElection.setBackground(ContextCompat.getDrawable(MyTracksActivity.this, R.drawable.icon_choose));
        } else {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(true);
                }
                collectionGoodsAdapter.notifyDataSetChanged();
            }
            ivAllElection.setBackground(ContextCompat.getDrawable(MyTracksActivity.this, R.drawable.icon_choose_orange));
        }
        isChooseAll = !isChooseAll;
    }

    /**
     * Toggles manage mode. Leaving it collapses rows, resets the select-all icon and flag, and
     * hides the bar. Entering it expands rows and shows the bar. Choose flags are left as they
     * are.
     */
    public void displayChooseImage() {
        if (isMangeVisible) {//全部隐藏
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setExpansion(false);
                }
                collectionGoodsAdapter.notifyDataSetChanged();
            }
            ivAllElection.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_choose));
            isChooseAll = false;
            layoutDetele.setVisibility(View.GONE);
        } else {//全部显示
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setExpansion(true);
                }
                collectionGoodsAdapter.notifyDataSetChanged();
            }
            layoutDetele.setVisibility(View.VISIBLE);
        }
        isMangeVisible = !isMangeVisible;
    }

    /**
     * 设置显示
     */
    public void setxianshi() {
        // Expands every row and resets the select-all icon without touching isChooseAll; callers
        // reset that flag themselves where needed.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setExpansion(true);
        }
        collectionGoodsAdapter.notifyDataSetChanged();
        ivAllElection.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_choose));
    }

    /**
     * 设置隐藏
     */
    public void setbuxianshi() {
        // Collapses every row and resets the select-all icon, leaving isChooseAll unchanged.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setExpansion(false);
        }
        collectionGoodsAdapter.notifyDataSetChanged();
        ivAllElection.setBackground(ContextCompat.getDrawable(this, R.drawable.icon_choose));
    }

    /**
     * Scratch count used only by the choose-click listener, which recomputes it from list on each
     * tap.
     */
    private int index = 0; //单独点选的条目计数
}
