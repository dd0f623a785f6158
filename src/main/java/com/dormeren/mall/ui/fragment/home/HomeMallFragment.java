/*
 * Mall home screen built from three parts: an auto-playing banner of two bundled images, a
 * five-column grid of root categories with an appended all entry, and a two-column grid of
 * recommended products inside a pull-to-refresh layout. onCreateView binds views, builds both
 * adapters, installs the refresh and load-more listeners, then starts the recommendation and
 * category requests and the banner. pageNumber is the shared paging state: refresh sets it to 1,
 * load-more raises it, and every failure path lowers it again. A category tap posts a
 * PageJumpEvent with data "class" for the category screen, and a product tap opens the product's
 * detail screen.
 */
package com.dormeren.mall.ui.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;
import com.dormeren.mall.adapter.home.ClassificationHomeAdapter;
import com.dormeren.mall.adapter.home.GoodsHomeAdapter;
import com.dormeren.mall.base.EperMallBaseFragment;
import com.dormeren.mall.bean.category.CategoryGoodsBean;
import com.dormeren.mall.bean.home.HomeYoupinBean;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;
import com.dormeren.mall.ui.activity.home.JudouDeductionGoodsActivity;
import com.dormeren.mall.ui.activity.home.SearchMallResultActivity;
import com.dormeren.mall.ui.activity.home.YoupinStoreActivity;
import com.dormeren.mall.widget.GridAverageGapItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.pelbelia.common.event.PageJumpEvent;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 商城首页
 */
public class HomeMallFragment extends EperMallBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.rl_judouhaowu)
    RelativeLayout rlJudouhaowu;
    @BindView(R.id.rl_youpin_store)
    RelativeLayout rlYoupinStore;
    @BindView(R.id.ll_comprehensive)
    LinearLayout llComprehensive;
    @BindView(R.id.ll_sales_volume)
    LinearLayout llSalesVolume;
    @BindView(R.id.ll_popularity)
    LinearLayout llPopularity;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.rv_youpin)
    RecyclerView rvYoupin;
    @BindView(R.id.rv_class)
    RecyclerView rvClass;
    @BindView(R.id.srl_goods)
    SmartRefreshLayout srlGoods;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_many_discounts)
    TextView tvManyDiscounts;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.tv_popular)
    TextView tvPopular;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_youpin_haowu)
    TextView tvYoupinHaowu;
    /**
     * Page the next recommendation request asks for. Failure paths lower it only while it is above
     * 1, so page 1 is never undone.
     */
    private int pageNumber = 1;
    private int pageSize = 10;
    private GoodsHomeAdapter goodsHomeAdapter;//商品列表
    /**
     * Backs the product grid: page 1 replaces its contents and later pages append to it. The
     * product click listener indexes into it.
     */
    private List<HomeYoupinBean.DataBean.ContentBean> contentBeanList = new ArrayList<>();
    //商品类别
    private List<CategoryGoodsBean.DataBean> goodsCategory = new ArrayList<>();
    /**
     * Receives goodsCategory through setNewData in productCategory, so the category click
     * listener's lookups match the displayed grid.
     */
    private ClassificationHomeAdapter classificationHomeAdapter;

    /**
     * 实例化
     */
    public static HomeMallFragment newInstance() {
        Bundle bundle = new Bundle();
        HomeMallFragment fragment = new HomeMallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_home_mall, container,
                false);
        unbinder = ButterKnife.bind(this, v);
        // initAdapter must run before the requests start, because their callbacks call setNewData
        // on the adapters. initData only installs the refresh and load-more listeners.
        initAdapter();
        initData();
        getRecommend();
        productCategory();
        initBnaner();
        return v;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    public void initAdapter() {
        //推荐列表
        GridLayoutManager gridLayoutManagers = new GridLayoutManager(getActivity(), 2);
        rvYoupin.addItemDecoration(new GridAverageGapItemDecoration(15.0F, 0.0F, 15.0F));
        rvYoupin.setLayoutManager(gridLayoutManagers);
        goodsHomeAdapter = new GoodsHomeAdapter(contentBeanList);
        rvYoupin.setAdapter(goodsHomeAdapter);
        // Passes the product id as a string, with cpsid and anchorId both "0", to the detail
        // screen.
        goodsHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", "" + contentBeanList.get(position).getId());
            bundle.putString("cpsid","0");
            bundle.putString("anchorId","0");
            gotoActivity(GoodsDetailsMallActivity.class, bundle);
        });
        //商品类别
        GridLayoutManager gridLayoutManagerClass = new GridLayoutManager(getActivity(), 5);
        rvClass.addItemDecoration(new GridAverageGapItemDecoration(15.0F, 0.0F, 15.0F));
        rvClass.setLayoutManager(gridLayoutManagerClass);
        classificationHomeAdapter = new ClassificationHomeAdapter(goodsCategory);
        rvClass.setAdapter(classificationHomeAdapter);
        // A category tap only posts a "class" PageJumpEvent with the category id as a string; the
        // category screen's subscriber chooses the matching root if it is registered.
        classificationHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
            PageJumpEvent pageJumpEvent = new PageJumpEvent("", "class", "" + goodsCategory.get(position).getId());
            EventBus.getDefault().post(pageJumpEvent);
        });
    }

    //初始化刷新加载
    private void initFresh() {
        // Refresh restarts paging at page 1, and getRecommend then replaces the list instead of
        // appending.
        srlGoods.setOnRefreshListener(refreshLayout -> {
            pageNumber = 1;
            getRecommend();
        });
        // Load-more increments before sending, and a failure decrements afterwards. For example,
        // if page 3 fails, pageNumber goes back to 2 and the next load-more asks for 3 again.
        srlGoods.setOnLoadMoreListener(refreshLayout -> {
            pageNumber += 1;
            getRecommend();
        });
    }

    public void initData() {
        initFresh();
    }

    //商品推荐
    public void getRecommend() {
        // Builds the body {"pageable":{"pageNumber":n,"pageSize":10}}; org.json's JSONObject
        // converts the nested map into a nested object.
        Map<String, Object> params = new HashMap<>();
        Map<String, Object> pageable = new HashMap<>();
        params.put("pageable", pageable);
        pageable.put("pageNumber", pageNumber);
        pageable.put("pageSize", 10);
        JSONObject jsonObject = new JSONObject(params);
        PostRequest<String> homeRecommend = (PostRequest<String>) ((PostRequest) ((PostRequest) OkGo.post("https://api.shop.example/shop/api/product/index2")
                .tag(this))
                .upJson(jsonObject));
        homeRecommend.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("优品商城首页推荐商品 = " + response.body());
                try {
                    // Both finish calls run whichever gesture started the request, so the spinner
                    // stops before parsing, even if parsing then fails.
                    srlGoods.finishRefresh();
                    srlGoods.finishLoadMore();
                    HomeYoupinBean homeYoupinBean = JSON.parseObject(response.body(), HomeYoupinBean.class);
                    if (homeYoupinBean.getCode() == 0) {
                        // For page 1, a non-empty reply replaces the list, and an empty reply
                        // clears it and shows the empty view.
                        if (1 == pageNumber) {
                            if (homeYoupinBean.getData().getContent().size() > 0) {
                                //记得第一次加载需要刷新所以需要clear
                                contentBeanList.clear();
                                contentBeanList.addAll(homeYoupinBean.getData().getContent());
                                goodsHomeAdapter.setNewData(contentBeanList);
                                // A first page with fewer than 6 items is taken as the last: 5
                                // items disables further load-more, while 8 items leaves it
                                // enabled.
                                if (homeYoupinBean.getData().getContent().size() < 6) {
                                    srlGoods.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty first page clears the list, shows the "no products"
                                // empty view and disables load-more.
                                contentBeanList.clear();
                                goodsHomeAdapter.setNewData(contentBeanList);
                                goodsHomeAdapter.setEmptyView(getEmptyView(getActivity(), rvYoupin, "暂无相关商品", R.drawable.icon_empty_nearby));
                                srlGoods.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Later pages append to the shared list, and the same fewer-than-6
                            // rule ends paging.
                            contentBeanList.addAll(homeYoupinBean.getData().getContent());
                            goodsHomeAdapter.notifyDataSetChanged();
                            if (homeYoupinBean.getData().getContent().size() < 6) {
                                srlGoods.finishLoadMoreWithNoMoreData();
                            }
                        }
                    } else {
                        ToastUtil.show(homeYoupinBean.getMsg());
                        // A nonzero code rolls back the page that load-more advanced, so the same
                        // page is requested next time.
                        if (pageNumber > 1) pageNumber -= 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (pageNumber > 1) pageNumber -= 1;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                srlGoods.finishRefresh();
                srlGoods.finishLoadMore();
                if (pageNumber > 1) pageNumber -= 1;
            }
        });
    }

    //商品类别
    public void productCategory() {
        // Fetches root categories from the roots/9 path. On code 0 the list always ends with one
        // added all entry.
        GetRequest<String> stringGetRequest = OkGo.<String>get("https://api.shop.example/shop/api/product/category/roots/9").tag(this);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("商品类别列表 = " + response.body());
                try {
                    CategoryGoodsBean categoryGoodsBean = JSON.parseObject(response.body(), CategoryGoodsBean.class);
                    if (categoryGoodsBean.getCode() == 0) {
                        if (categoryGoodsBean.getData().size() > 0) {
                            goodsCategory = categoryGoodsBean.getData();
                        } else if (!goodsCategory.isEmpty() && goodsCategory.get(goodsCategory.size() - 1).getId() == 0) {
                            goodsCategory.remove(goodsCategory.size() - 1);
                        }
                        //增加全部
                        CategoryGoodsBean.DataBean dataBean = new CategoryGoodsBean.DataBean();
                        dataBean.setName(WordUtil.getString(R.string.all));
                        dataBean.setIcon("666666");
                        dataBean.setId(0);
                        goodsCategory.add(dataBean);
                        // The adapter receives the same list object that the category click
                        // listener reads through goodsCategory.
                        classificationHomeAdapter.setNewData(goodsCategory);
                    } else {
                        ToastUtil.show(categoryGoodsBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //无数据
    public View getEmptyView(Activity activity, RecyclerView recyclerView, String text, int drawable) {
        // Inflated with the RecyclerView's parent only for layout parameters (attachToRoot is
        // false); the caller hands the view to setEmptyView. The view gets the given image and
        // text on a white background.
        View emptyView = activity.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        LinearLayout ll_empty = emptyView.findViewById(R.id.ll_empty);
        ImageView empty_img = emptyView.findViewById(R.id.empty_img);
        TextView errorMessage = emptyView.findViewById(R.id.errorMessage);
        empty_img.setImageDrawable(ContextCompat.getDrawable(activity, drawable));
        ll_empty.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        errorMessage.setText(text);
        return emptyView;
    }

    @OnClick({R.id.ll_comprehensive, R.id.ll_sales_volume, R.id.ll_popularity, R.id.ll_price, R.id.rl_youpin_store,R.id.rl_judouhaowu,R.id.edit_search})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The store and the deduction-goods entries open
        // their screens, and the search field opens search with an empty storeId, as the category
        // screen does.
        switch (view.getId()) {
            case R.id.ll_comprehensive:
                break;
            case R.id.ll_sales_volume:
                break;
            case R.id.ll_popularity:
                break;
            case R.id.ll_price:
                break;
            case R.id.rl_youpin_store:
                //优品门店
                gotoActivity(YoupinStoreActivity.class);
                break;
            case R.id.rl_judouhaowu:
                gotoActivity(JudouDeductionGoodsActivity.class);
                break;
            case R.id.edit_search:
                Bundle bundle = new Bundle();
                //店铺ID--搜索不传递storeId
                bundle.putString("storeId", "");
                gotoActivity(SearchMallResultActivity.class, bundle);
                break;
        }
    }

    public void initBnaner() {
        // Two bundled drawables rotate every 3000 ms with autoplay. The Drawable objects
        // themselves serve as the image paths that CustomImageLoader passes to Glide.
        List<Drawable> list = new ArrayList<>();
        list.add(ContextCompat.getDrawable(getContext(), R.drawable.banner1));
        list.add(ContextCompat.getDrawable(getContext(), R.drawable.banner2));
        banner.setImageLoader(new CustomImageLoader());
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        //设置图片集合
        banner.setImages(list).start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }

        });
    }

    /**
     * Loads each banner item through Glide using the application context, so the load follows the
     * application's lifecycle rather than the hosting activity's.
     */
    public static class CustomImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }
}
