/*
 * Shows a two-pane category browser: a vertical list of root categories loaded from the server and
 * a three-column grid of the chosen root's child categories. onCreateView binds the views,
 * registers with EventBus, builds both adapters and then requests the roots; a successful reply
 * marks the first root as chosen and requests its children. Tapping a root, or a PageJumpEvent
 * whose data is "class", moves the choose flag and requests that root's children. latestSecondId
 * records the newest requested root, so replies for earlier roots are dropped. Tapping a child
 * opens its detail screen, and tapping the search bar opens search.
 */
package com.dormeren.mall.ui.fragment.classification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.dormeren.mall.R;
import com.dormeren.mall.adapter.category.CategoryProductAdapter;
import com.dormeren.mall.adapter.category.CategoryProductSecondAdapter;
import com.dormeren.mall.base.EperMallBaseFragment;
import com.dormeren.mall.bean.category.CategoryGoodsBean;
import com.dormeren.mall.ui.activity.category.CategoryDetailsActivity;
import com.dormeren.mall.ui.activity.home.SearchMallResultActivity;
import com.dormeren.mall.widget.GridAverageGapItemDecoration;
import com.pelbelia.common.event.PageJumpEvent;
import com.pelbelia.common.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类页面
 */
public class ClassificationFragment extends EperMallBaseFragment {
    Unbinder unbinder;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edit_search)
    TextView editSearch;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.rv_class_name)
    RecyclerView rvClassName;
    @BindView(R.id.rv_class_details)
    RecyclerView rvClassDetails;
    private int pageNumber = 1;
    private int pageSize = 10;
    //商品类别
    private List<CategoryGoodsBean.DataBean> goodsCategory = new ArrayList<>();
    /**
     * Built over the initial empty goodsCategory; a successful root load replaces goodsCategory
     * and passes the same list to setNewData, so the field and the adapter then share one list,
     * which the click listener indexes.
     */
    private CategoryProductAdapter productCategoryAdapter;
    //二级商品类别
    private List<CategoryGoodsBean.DataBean> secondCatrgory = new ArrayList<>();
    /**
     * Like the root adapter, this one ends up holding the same list object as secondCatrgory after
     * each successful child load, so grid positions index the field directly.
     */
    private CategoryProductSecondAdapter secondProductCategoryAdapter;
    //最近一次请求的一级类别ID
    private String latestSecondId;

    /**
     * Creates the fragment with an empty argument bundle; nothing in this class reads the
     * arguments.
     */
    public static ClassificationFragment newInstance() {
        Bundle bundle = new Bundle();
        ClassificationFragment fragment = new ClassificationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Dark status-bar text and a white navigation bar with dark icons, applied after the base
        // class's own immersion setup.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_classification, container,
                false);
        // Binding must come before initAdapter, which configures the bound RecyclerViews;
        // registering here lets onPageJumpEvent receive events while the view exists.
        unbinder = ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        initAdapter();
        // Roots are requested only after both adapters exist, because the success callback calls
        // setNewData on the root adapter and, through secondProductCategory, fills the child
        // adapter.
        productCategory();
        return v;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvClassName.setLayoutManager(linearLayoutManager);
        productCategoryAdapter = new CategoryProductAdapter(goodsCategory);
        rvClassName.setAdapter(productCategoryAdapter);
        // On a root tap every choose flag is cleared, the tapped one is set, the whole list is
        // redrawn and that root's children are requested; rapid taps each send a request, but only
        // the last one's reply is applied.
        productCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            //更改状态
            for (int i = 0; i < goodsCategory.size(); i++) {
                goodsCategory.get(i).setChoose(false);
            }
            goodsCategory.get(position).setChoose(true);
            productCategoryAdapter.notifyDataSetChanged();
            secondProductCategory("" + goodsCategory.get(position).getId());
        });
        //二级类别
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        rvClassDetails.addItemDecoration(new GridAverageGapItemDecoration(15.0F, 0.0F, 15.0F));
        rvClassDetails.setLayoutManager(gridLayoutManager);
        secondProductCategoryAdapter = new CategoryProductSecondAdapter(secondCatrgory);
        rvClassDetails.setAdapter(secondProductCategoryAdapter);
        secondProductCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", "" + secondCatrgory.get(position).getId());
            bundle.putString("categoryName", secondCatrgory.get(position).getName());
            gotoActivity(CategoryDetailsActivity.class, bundle);
        });
    }

    //商品一级类别
    public void productCategory() {
        // On code 0 with at least one entry, the reply's list replaces goodsCategory, its first
        // entry is marked chosen and its children are requested. An empty list leaves the previous
        // roots in place, a nonzero code shows the server's msg, and a parse failure only prints a
        // stack trace.
        GetRequest<String> stringGetRequest = OkGo.<String>get("https://api.shop.example/shop/api/product/category/roots").tag(this);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("商品类别列表 = " + response.body());
                try {
                    CategoryGoodsBean categoryGoodsBean = JSON.parseObject(response.body(), CategoryGoodsBean.class);
                    if (categoryGoodsBean.getCode() == 0) {
                        if (categoryGoodsBean.getData().size() > 0) {
                            goodsCategory = categoryGoodsBean.getData();
                            goodsCategory.get(0).setChoose(true);
                            secondProductCategory("" + goodsCategory.get(0).getId());
                            productCategoryAdapter.setNewData(goodsCategory);
                        }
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

    //商品二级类别
    public void secondProductCategory(String id) {
        // Set before sending so the callback can tell whether a newer request has started. For
        // example, tapping root 3 and then root 7 sets this to "7", so the reply for 3, if it
        // arrives later, returns early and leaves the grid alone.
        latestSecondId = id;
        GetRequest<String> stringGetRequest = OkGo.<String>get("https://api.shop.example/shop/api/product/category/parent/" + id).tag(this);
        stringGetRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("商品二级类别列表 = " + response.body());
                // Only the response for the most recently requested root fills the grid.
                if (!id.equals(latestSecondId)) {
                    return;
                }
                try {
                    // The grid is emptied before parsing, so a parse failure, a nonzero code or an
                    // empty reply all leave it blank rather than still showing the previous root's
                    // children.
                    secondCatrgory.clear();
                    // the adapter shares this list, so it must learn that it was emptied
                    secondProductCategoryAdapter.notifyDataSetChanged();
                    CategoryGoodsBean categoryGoodsBean = JSON.parseObject(response.body(), CategoryGoodsBean.class);
                    if (categoryGoodsBean.getCode() == 0) {
                        if (categoryGoodsBean.getData().size() > 0) {
                            // The field and the adapter both move to the reply's list, so the
                            // child click listener's position lookups match what is displayed.
                            secondCatrgory = categoryGoodsBean.getData();
                            secondProductCategoryAdapter.setNewData(secondCatrgory);
                            secondProductCategoryAdapter.notifyDataSetChanged();
                        }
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

    //事件总线--点击跳转
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageJumpEvent(PageJumpEvent event) {
        // Only "class" events are handled, and only after roots have loaded; before that the event
        // is ignored. An id of "0" selects the first root.
        if ("class".equals(event.getData())) {
            if (goodsCategory.size() > 0) {
                if (event.getId().equals("0")) {
                    for (int i = 0; i < goodsCategory.size(); i++) {
                        goodsCategory.get(i).setChoose(false);
                    }
                    goodsCategory.get(0).setChoose(true);
                    rvClassName.smoothScrollToPosition(0);
                    secondProductCategory("" + goodsCategory.get(0).getId());
                } else {
                    // Any other id is compared with each root's id as a string. With no match,
                    // every root ends up unchosen and no child request is sent. If several roots
                    // share the id, each is requested, and only the last reply fills the grid.
                    for (int i = 0; i < goodsCategory.size(); i++) {
                        goodsCategory.get(i).setChoose(false);
                        if (event.getId().equals("" + goodsCategory.get(i).getId())) {
                            goodsCategory.get(i).setChoose(true);
                            rvClassName.smoothScrollToPosition(i);
                            secondProductCategory("" + goodsCategory.get(i).getId());
                        }
                    }
                }
                // A single redraw covers the flag changes made by either branch.
                productCategoryAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * Wired to the search container through the generated binding's debouncing click listener.
     */
    @OnClick({R.id.relative_search})
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        //店铺ID--搜索不传递storeId
        bundle.putString("storeId", "");
        gotoActivity(SearchMallResultActivity.class,bundle);
    }
}
