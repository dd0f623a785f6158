/*
 * Shows the signed-in user's coupons in a paged, pull-to-refresh list split across three tabs. A
 * tab click, a pull-down or a load-more sets the shared page and status fields and then calls
 * getUserCouponList. That method posts page, size and status as JSON with the stored token, then
 * fills myCouponlist from the reply. Replies that arrive after the user has switched tabs are
 * dropped. A failed request gives back its page number through rollBackPage, so the next load-more
 * asks for the same page again. onCreate binds the views before initView, initAdapter and initData
 * run, because all three use the bound fields.
 */
package com.dormeren.weichat.ui.activity.my;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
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
import com.dormeren.weichat.adapter.my.MyCouponAdapter;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.my.CouponListBean;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.DensityUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;
import com.dormeren.weichat.widget.SimplePagerTitleView;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.json.JSONObject;

/**
 * @Description: 优惠券
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.tb_currency_set_title)
    TitleBar tbCurrencySetTitle;
    @BindView(R.id.magic_coupon)
    MagicIndicator magicCoupon;
    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    @BindView(R.id.srl_my_collection)
    SmartRefreshLayout srlMyCollection;
    private MyCouponAdapter myCouponAdapter;
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, and every
     * setNewData call in this class passes this same instance, so the adapter and the click
     * handler read the same items.
     */
    private List<CouponListBean.UserCouponListBean> myCouponlist = new ArrayList<>();
    /**
     * Zero-based index of the page last requested; refresh and tab clicks reset it to 0, load-more
     * raises it, and rollBackPage lowers it after a failure.
     */
    private int page = 0;//第一页
    /**
     * Page size sent with each request.
     */
    private int size = 10;
    /**
     * Index of the selected tab (0, 1 or 2), sent as the status filter and compared against each
     * reply to drop stale ones.
     */
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        // Must run before the init calls, which dereference the bound view fields.
        ButterKnife.bind(this);
        initView();
        initAdapter();
        initData();
    }

    /**
     * Wires the title bar's left button to close the screen and builds the tab strip.
     */
    public void initView() {
        tbCurrencySetTitle.setOnTitleBarListener(new OnTitleBarListener() {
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

        initMagicCoupon();
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Sets up the list; tapping a child view of a row opens CouponDetailsActivity for that coupon.
     */
    public void initAdapter() {
        rvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        myCouponAdapter = new MyCouponAdapter(myCouponlist);
        rvMyCollection.setAdapter(myCouponAdapter);
        myCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes myCouponlist directly, which matches the adapter's rows because
                // the adapter is always given this list.
                bundle.putString("id", myCouponlist.get(position).getId());
                bundle.putString("id2", myCouponlist.get(position).getCouponId());
                gotoActivity(CouponDetailsActivity.class, bundle, false);
            }
        });
    }

    //顶部选项卡
    public void initMagicCoupon() {
        // The tab order fixes the status value: the tapped index becomes status, so the first tab
        // sends 0, the second 1 and the third 2.
        final List<String> mDataList = Arrays.asList("未使用", "已使用", "已过期");
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyCouponActivity.this, R.color.black28));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyCouponActivity.this, R.color.black33));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalSize(15);//默认字体大小
                simplePagerTitleView.setSelectedSize(16);//选中字体大小
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(MyCouponActivity.this, R.color.black33));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(MyCouponActivity.this, R.color.AppColor));
                simplePagerTitleView.setSelectedType(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalType(Typeface.MONOSPACE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The indicator has no pager driving it, so it is told the selection
                        // directly; otherwise the highlight would not move.
                        magicCoupon.onPageSelected(index);
                        LogUtils.d("index == " + index);
                        status = index;
                        // A tab switch restarts at page 0, so the reply replaces the list instead
                        // of appending to the old tab's items.
                        page = 0;
                        getUserCouponList(status);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(MyCouponActivity.this, R.color.AppColor));
                // The underline is 2dp high with 2dp rounded corners, converted to pixels.
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(2f));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(2f));
                return linePagerIndicator;
            }
        });
        magicCoupon.setNavigator(commonNavigator);
    }

    /**
     * Registers the refresh and load-more listeners, then loads the first page of the first tab.
     */
    public void initData() {
        initFresh();
        getUserCouponList(status);
    }

    private void initFresh() {
        //刷新
        srlMyCollection.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts from page 0, which makes the reply replace the list.
                page = 0;
                getUserCouponList(status);
            }
        });
        srlMyCollection.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request is sent; if the request fails, rollBackPage
                // lowers it again.
                page++;
                getUserCouponList(status);
            }
        });
    }

    /**
     * 获取优惠券列表
     */
    public void getUserCouponList(int status) {
        // Snapshot of page at send time; the callback uses it because the field may change before
        // the reply arrives.
        final int requestPage = page;
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("status", status);

        JSONObject jsonObject = new JSONObject(param);
        OkGo.<String>post("https://api.example/eper-mall/api/coupon/userCouponList")
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券列表 = " + response.body());
                        // The status parameter captured here is compared with the field: if the
                        // user has tapped another tab in the meantime, the old tab's reply is
                        // ignored so it cannot overwrite the new tab's list.
                        if (status != MyCouponActivity.this.status) {
                            return;
                        }
                        try {
                            // Both finish calls run because the request may have come from either
                            // a pull-down or a load-more.
                            srlMyCollection.finishRefresh();
                            srlMyCollection.finishLoadMore();
                            CouponListBean bean = JSON.parseObject(response.body(), CouponListBean.class);
                            if (bean.getCode() == 0) {
                                List<CouponListBean.UserCouponListBean> list = bean.getUserCouponList();
                                // A reply for page 0 replaces the list; a reply for a later page
                                // appends to it.
                                if (requestPage == 0) {
                                    if (list.size() > 0) {
                                        myCouponlist.clear();
                                        myCouponlist.addAll(list);
                                        myCouponAdapter.setNewData(myCouponlist);

                                        // A short page means the server has no more items, so
                                        // load-more is turned off; for example, 7 items on page 0
                                        // turns it off at once.
                                        if (list.size() < 10) {
                                            srlMyCollection.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        myCouponlist.clear();
                                        myCouponAdapter.setNewData(myCouponlist);
                                        // An empty first page clears the list and shows a
                                        // placeholder view with a message and an icon.
                                        myCouponAdapter.setEmptyView(ToolUtil.getEmptyView(MyCouponActivity.this, rvMyCollection, "暂无优惠券", R.drawable.icon_empty_nearby));
                                        srlMyCollection.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // A later page adds its items after the ones already shown; a
                                    // short page here also ends load-more.
                                    myCouponlist.addAll(list);
                                    myCouponAdapter.notifyDataSetChanged();
                                    myCouponAdapter.setNewData(myCouponlist);

                                    if (list.size() < 10) {
                                        srlMyCollection.finishLoadMoreWithNoMoreData();
                                    }

                                }
                            } else if (bean.getCode() == 235) {
                                rollBackPage(status, requestPage);
                                CommonUtils.saveUserInfo(MyCouponActivity.this);
                                gotoActivity(LoginActivity2.class, true);
                            } else {
                                rollBackPage(status, requestPage);
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            rollBackPage(status, requestPage);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network errors end both indicators whichever gesture started the
                        // request, give back the page number and show a toast.
                        srlMyCollection.finishRefresh();
                        srlMyCollection.finishLoadMore();
                        rollBackPage(status, requestPage);
                        ToastUtil.showToast("网络异常，请稍后重试");
                    }
                });
    }

    /**
     * Undoes a load-more's page++ only when three things hold: the failed reply is for the current
     * tab, it asked for a page after the first, and nothing has moved page since. For example,
     * load-more raises page from 1 to 2 and the request fails with requestPage 2 while page is
     * still 2, so page returns to 1 and the next load-more asks for page 2 again. If the user
     * pulled to refresh in between, page is 0 and stays 0.
     */
    private void rollBackPage(int requestStatus, int requestPage) {
        if (requestStatus == status && requestPage > 0 && page == requestPage) {
            page--;
        }
    }

}
