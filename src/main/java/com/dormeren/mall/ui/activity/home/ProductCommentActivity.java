/*
 * Lists a product's reviews page by page, with pull-to-refresh, load-more and four filter tabs
 * (all, positive, moderate, negative). Shared state ties it together: productId comes from the
 * Intent, type holds the active filter and pageNumber holds the page to request. Every path ends
 * in reviewList, which posts these values to the review list endpoint. Its callback either
 * replaces productCommentList for page 1 or appends to it for later pages, then tells the refresh
 * layout whether more pages remain. Refresh and tab changes reset pageNumber to 1 before calling;
 * load-more advances it first, and a failed request steps it back.
 */
package com.dormeren.mall.ui.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.mall.R;
import com.dormeren.mall.R2;
import com.dormeren.mall.adapter.ProductCommentAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.shopcar.ProductCommentBean;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.ToolsCommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ProductCommentActivity extends BaseEperMallActivity {
    @BindView(R2.id.rv_commnet)
    RecyclerView rvCommnet;
    @BindView(R2.id.smartrefresh_product_comment)
    SmartRefreshLayout smartrefreshProductComment;
    @BindView(R2.id.tb_title)
    TitleBar tbTitle;
    @BindView(R2.id.tv_all)
    TextView tvAll;
    @BindView(R2.id.tv_good)
    TextView tvGood;
    @BindView(R2.id.tv_zhong)
    TextView tvZhong;
    @BindView(R2.id.tv_cha)
    TextView tvCha;
    /**
     * This is the one list the adapter was built on. reviewList clears or extends it in place and
     * then passes it back through setNewData.
     */
    private List<ProductCommentBean.DataBean.ContentBean> productCommentList = new ArrayList<>();
    private ProductCommentAdapter productCommentAdapter;
    /**
     * Replaced in onCreate by the Intent's productId extra, which is null if that extra is absent.
     */
    private String productId = "";
    /**
     * An empty value means no filter; otherwise it is one of POSITIVE, MODERATE or NEGATIVE, as
     * set by onViewClicked.
     */
    private String type = "";
    /**
     * pageNumber counts from 1 and names the page the current or next request asks for. pageSize
     * is also the threshold used to detect the last page.
     */
    private int pageNumber = 1, pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_comment);
        ButterKnife.bind(this);
        productId = getIntent().getStringExtra("productId");
        initAdapter();
        initFresh();
        // The first load uses the empty type, so no type is sent and reviews of every kind come
        // back.
        reviewList(productId, type);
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
    }

    /**
     * Must run before the first reviewList call, so that the callback finds productCommentAdapter
     * already set.
     */
    public void initAdapter() {
        rvCommnet.setLayoutManager(new LinearLayoutManager(this));
        productCommentAdapter = new ProductCommentAdapter(productCommentList);
        rvCommnet.setAdapter(productCommentAdapter);
    }

    private void initFresh() {
        // 刷新
        smartrefreshProductComment.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 and re-enables load-more, which an earlier short
                // page may have switched off through finishLoadMoreWithNoMoreData.
                pageNumber = 1;
                smartrefreshProductComment.resetNoMoreData();
                reviewList(productId, type);
            }
        });
        //加载更多
        smartrefreshProductComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances before the request so that reviewList asks for the next page. onError
                // undoes this; for example, a failed page 3 puts pageNumber back to 2.
                pageNumber++;
                reviewList(productId, type);
            }
        });
    }

    /**
     * 评论列表
     */
    public void reviewList(String productId, String type) {
        // Builds a body shaped like {productId, pageable: {pageNumber, pageSize}, type}.
        // pageParams is put into params before it is filled, which works because the same map
        // object is held and only converted at the JSONObject step.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> pageParams = new HashMap<>();
        params.put("productId", productId);
        params.put("pageable", pageParams);
        // An empty type leaves the key out entirely, which is how the all tab asks for every
        // review.
        if (!TextUtils.isEmpty(type)) {
            params.put("type", type);
        }
        pageParams.put("pageNumber", pageNumber);
        pageParams.put("pageSize", pageSize);
        JSONObject jsonObject = new JSONObject(params);
        OkGo.<String>post("https://api.shop.example/eper-mall/api/review/list")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("评论列表 = " + response.body());
                        try {
                            // Both spinners are stopped before parsing, so they end even if the
                            // parse or any later step throws into the catch below.
                            smartrefreshProductComment.finishRefresh();
                            smartrefreshProductComment.finishLoadMore();
                            ProductCommentBean productCommentBean = JSON.parseObject(response.body(), ProductCommentBean.class);
                            if (productCommentBean.getCode() == 0) {
                                // Page 1 (a refresh, the first load or a new tab) replaces the
                                // list; any later page is appended to it.
                                if (1 == pageNumber) {
                                    if (productCommentBean.getData().getContent().size() > 0) {
                                        productCommentList.clear();
                                        productCommentList.addAll(productCommentBean.getData().getContent());
                                        productCommentAdapter.setNewData(productCommentList);
                                        // A page shorter than pageSize is taken as the last one;
                                        // for example, 7 results with pageSize 10 disables
                                        // load-more. A full page of 10 leaves load-more on, and if
                                        // the next page comes back empty, 0 < 10 ends it there.
                                        if (productCommentBean.getData().getContent().size() < pageSize) {
                                            //数据全部加载完毕
                                            smartrefreshProductComment.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        // An empty first page still clears the list, so results
                                        // from the previous tab do not linger, and the empty-state
                                        // view is shown in their place.
                                        productCommentList.clear();
                                        productCommentAdapter.setNewData(productCommentList);
                                        productCommentAdapter.setEmptyView(ToolsCommonUtils.getEmptyView(ProductCommentActivity.this, rvCommnet, "暂无相关评论", R.drawable.icon_empty_nearby));
                                        //数据全部加载完毕
                                        smartrefreshProductComment.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    productCommentList.addAll(productCommentBean.getData().getContent());
                                    // Appending keeps earlier pages on screen; setNewData and
                                    // notifyDataSetChanged then refresh the adapter with the grown
                                    // list.
                                    productCommentAdapter.setNewData(productCommentList);
                                    productCommentAdapter.notifyDataSetChanged();


                                    if (productCommentBean.getData().getContent().size() < pageSize) {
                                        //数据全部加载完毕
                                        smartrefreshProductComment.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                // A non-zero code shows the server's message and leaves the list
                                // unchanged.
                                ToastUtil.show(productCommentBean.getMsg());
                            }
                        } catch (Exception e) {
                            // Any exception in this block, such as one from an unexpected body, is
                            // only printed.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // On a network or server error, the spinners are stopped here as well,
                        // because onSuccess does not run.
                        smartrefreshProductComment.finishRefresh();
                        smartrefreshProductComment.finishLoadMore();
                        // Only load-more moves pageNumber past 1, so only that case is rolled
                        // back; a failed page 1 stays at 1.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }

    /**
     * Each tab stores its filter in type and hands it to chooseType, which restyles the tabs and
     * reloads the list.
     */
    @OnClick({R2.id.tv_all, R2.id.tv_good, R2.id.tv_zhong, R2.id.tv_cha})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_all) {
            //点击全部
            type = "";
            chooseType(type);
        } else if (view.getId() == R.id.tv_good) {
            //点击好评
            type = "POSITIVE";
            chooseType(type);
        } else if (view.getId() == R.id.tv_zhong) {
            //点击中评
            type = "MODERATE";
            chooseType(type);
        } else if (view.getId() == R.id.tv_cha) {
            //点击差评
            type = "NEGATIVE";
            chooseType(type);
        }
    }


    /**
     * Matches exactly the four values onViewClicked sets; any other string matches no case and
     * changes nothing. Each case highlights its own tab with the orange background and AppColor
     * text, greys the other three, then reloads from page 1.
     */
    public void chooseType(String type) {
        switch (type) {
            case "":
                //点击全部
                tvAll.setBackground(ContextCompat.getDrawable(this,R.drawable.shap_orange_conner_14));
                tvAll.setTextColor(getResources().getColor(R.color.AppColor));
                tvGood.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvGood.setTextColor(getResources().getColor(R.color.black66));
                tvZhong.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvZhong.setTextColor(getResources().getColor(R.color.black66));
                tvCha.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvCha.setTextColor(getResources().getColor(R.color.black66));
                // Reset so the new filter can load more pages even if the previous filter reached
                // its end. pageNumber returns to 1 because the list is about to be replaced.
                smartrefreshProductComment.resetNoMoreData();
                pageNumber = 1;
                reviewList(productId, type);
                break;
            case "POSITIVE":
                //点击好评
                tvAll.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvAll.setTextColor(getResources().getColor(R.color.black66));
                tvGood.setBackground(ContextCompat.getDrawable(this,R.drawable.shap_orange_conner_14));
                tvGood.setTextColor(getResources().getColor(R.color.AppColor));
                tvZhong.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvZhong.setTextColor(getResources().getColor(R.color.black66));
                tvCha.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvCha.setTextColor(getResources().getColor(R.color.black66));
                smartrefreshProductComment.resetNoMoreData();
                pageNumber = 1;
                reviewList(productId, type);
                break;
            case "MODERATE":
                //点击中评
                tvAll.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvAll.setTextColor(getResources().getColor(R.color.black66));
                tvGood.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvGood.setTextColor(getResources().getColor(R.color.black66));
                tvZhong.setBackground(ContextCompat.getDrawable(this,R.drawable.shap_orange_conner_14));
                tvZhong.setTextColor(getResources().getColor(R.color.AppColor));
                tvCha.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvCha.setTextColor(getResources().getColor(R.color.black66));
                smartrefreshProductComment.resetNoMoreData();
                pageNumber = 1;
                reviewList(productId, type);
                break;
            case "NEGATIVE":
                //点击差评
                tvAll.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvAll.setTextColor(getResources().getColor(R.color.black66));
                tvGood.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvGood.setTextColor(getResources().getColor(R.color.black66));
                tvZhong.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_gray_corner_14));
                tvZhong.setTextColor(getResources().getColor(R.color.black66));
                tvCha.setBackground(ContextCompat.getDrawable(this,R.drawable.shap_orange_conner_14));
                tvCha.setTextColor(getResources().getColor(R.color.AppColor));
                smartrefreshProductComment.resetNoMoreData();
                pageNumber = 1;
                reviewList(productId, type);
                break;
        }
    }
}
