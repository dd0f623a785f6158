/*
 * Shows a paged list of one shop's goods in a RecyclerView inside a pull-to-refresh and load-more
 * layout. The goods come from a JSON POST endpoint. onCreate wires the adapter and refresh
 * listeners, reads the shop id from the intent and requests page 1. Refresh and load-more both
 * change pageNumber and call getStoreProducts. Its callback either replaces the shared goodsList
 * (page 1) or appends to it (later pages), then stops the layout's indicators. Tapping a row opens
 * the goods detail screen with that row's id.
 */
package com.dormeren.weichat.ui.activity.nearby;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.nearby.ShopGoodsSecondAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.nearby.ShopGoodsListBean;
import com.dormeren.weichat.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * @description 商铺商品列表
 */
public class ShopGoodsActivity extends BaseActivity {

    @BindView(R.id.tb_title) TitleBar tbTitle;
    @BindView(R.id.rv_shop_goods) RecyclerView rvShopGoods;
    @BindView(R.id.srl_shop_goods) SmartRefreshLayout srlShopGoods;

    /**
     * Shop id taken from the "id" intent extra and sent as the "id" field of every list request.
     */
    private String id;
    /**
     * One-based page index: refresh sets it to 1, load-more raises it before requesting, and a
     * failed request takes the raise back.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private ShopGoodsListBean shopGoodsListBean;
    private ShopGoodsSecondAdapter shopGoodsSecondAdapter;
    /**
     * This same list object is handed to the adapter, so clearing or adding to it and then
     * notifying the adapter is what changes the rows on screen.
     */
    private List<ShopGoodsListBean.DataBean.ContentBean> goodsList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods);
        ButterKnife.bind(this);
        initAdapter();
        initFresh();
        id = getIntent().getStringExtra("id");
        getStoreProducts();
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

    /**
     * 初始化下拉刷新、上拉加载更多并设置监听
     */
    private void initFresh(){
        srlShopGoods.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts from the first page, so the callback replaces the list
                // instead of appending.
                pageNumber = 1;
                getStoreProducts();
            }
        });
        srlShopGoods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so the callback sees pageNumber > 1 and appends;
                // onError lowers it again if the request fails.
                pageNumber++;
                getStoreProducts();
            }
        });
    }

    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvShopGoods.setLayoutManager(linearLayoutManager);
        shopGoodsSecondAdapter = new ShopGoodsSecondAdapter(goodsList);
        rvShopGoods.setAdapter(shopGoodsSecondAdapter);
        shopGoodsSecondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle mBundle = new Bundle();
                // position indexes goodsList, which is the adapter's own list; the numeric id is
                // turned into a string extra named "goodsId".
                mBundle.putString("goodsId", "" + goodsList.get(position).getId());
                gotoActivity(GoodsDetailsActivity.class, mBundle, false);
            }
        });
    }

    /**
     * 获取商户商品列表
     */
    public void getStoreProducts() {
        Map<String, Object> upData = new HashMap<>();
        Map<String, Object> upDataChild = new HashMap<>();
        upData.put("id", id);
        upData.put("pageable", upDataChild);

        upDataChild.put("pageNumber", pageNumber);
        upDataChild.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(upData);
        String url = "https://api.mall.example/mall/api/epProduct/list";
        OkGo.<String>post(url)
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取商铺商品 = " + response.body());
                        try {
                            // Both indicators stop before parsing, so they end even when the parse
                            // or a null field below throws.
                            srlShopGoods.finishRefresh();
                            srlShopGoods.finishLoadMore();
                            shopGoodsListBean = JSON.parseObject(response.body(), ShopGoodsListBean.class);

                            if (shopGoodsListBean.getCode() == 0) {
                                if (1 == pageNumber) {

                                    if (shopGoodsListBean.getData().getContent().size() > 0) {
                                        goodsList.clear();
                                        goodsList.addAll(shopGoodsListBean.getData().getContent());
                                        shopGoodsSecondAdapter.setNewData(goodsList);
                                        if (shopGoodsListBean.getData().getContent().size() < 10) {
                                            srlShopGoods.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        goodsList.clear();
                                        shopGoodsSecondAdapter.setNewData(goodsList);
                                        // With no goods on the first page, the adapter shows a
                                        // placeholder view and load-more is switched off.
                                        shopGoodsSecondAdapter.setEmptyView(getEmptyView(ShopGoodsActivity.this, rvShopGoods, "暂无商品", R.drawable.icon_zanwu_bill));
                                        srlShopGoods.finishLoadMoreWithNoMoreData();
                                        shopGoodsSecondAdapter.notifyDataSetChanged();
                                    }
                                } else {
                                    goodsList.addAll(shopGoodsListBean.getData().getContent());
                                    shopGoodsSecondAdapter.notifyDataSetChanged();
                                    if (shopGoodsListBean.getData().getContent().size() < 10) {
                                        srlShopGoods.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            }else {
                                // Any non-zero code counts as failure: the server's message is
                                // shown and the list stays as it was.
                                ToastUtil.showToast(shopGoodsListBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srlShopGoods.finishRefresh();
                        srlShopGoods.finishLoadMore();
                        // Taking back the raise keeps the next load-more on the same page. A
                        // failed request for page 3 resets to 2, so the next attempt asks for 3
                        // again; page 1 is never lowered.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    public View getEmptyView(Activity context, RecyclerView recyclerView, String msg, int mipmap) {
        // Inflated against the RecyclerView's parent for layout parameters but not attached,
        // because the adapter places it itself. The icon, the message and a white background are
        // then applied.
        View view = context.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        LinearLayout ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        ImageView empty_img = (ImageView) view.findViewById(R.id.empty_img);
        TextView errorMessage = (TextView) view.findViewById(R.id.errorMessage);
        empty_img.setImageDrawable(ContextCompat.getDrawable(context, mipmap));
        ll_empty.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        errorMessage.setText(msg);
        return view;
    }

}
