/*
 * Shows a paged list of nearby stores, filtered by a category tab, a city and an optional store
 * name, loaded from a store-list endpoint. After the views are bound, the stored city is shown and
 * the adapter, refresh, load-more and search listeners are set up. On lazy init the categories are
 * fetched, the tabs are built, and the first category is used for the first store request. Tab
 * clicks, city picks, search, refresh and load-more all change the shared fields `cityName`,
 * `storeCategoryId`, `name` and `pageNumber`, then call `getStore`. Each store request first needs
 * a stored longitude; without one, an empty view explaining the missing location is shown instead.
 * Picking a location in the city picker asks for location permission and reports the located city
 * back through `handler`.
 */
package com.dormeren.weichat.ui.fragment.nearby;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.nearby.NearbyAdapter;
import com.dormeren.weichat.base.BaseFragment;
import com.dormeren.weichat.bean.nearby.NearbyStoreBean;
import com.dormeren.weichat.bean.nearby.StoreCategoryBean;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.ui.activity.nearby.ShopDetailsActivity;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.widget.SimplePagerTitleView;
import com.dormeren.weichat.widget.citypicke.CityPicker;
import com.dormeren.weichat.widget.citypicke.adapter.OnPickListener;
import com.dormeren.weichat.widget.citypicke.model.City;
import com.dormeren.weichat.widget.citypicke.model.HotCity;
import com.dormeren.weichat.widget.citypicke.model.LocatedCity;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.LocationUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.json.JSONObject;

/**
 * 功能描述： 附近-商铺
 */


public class NearbyFragment extends BaseFragment {

    /**
     * Injected by `ButterKnife.bind` in `onCreateView`, so these views are null until that call
     * has run.
     */
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.rv_nearby)
    RecyclerView rvNearby;
    @BindView(R.id.srl_nearby)
    SmartRefreshLayout srlNearby;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_homeText)
    TextView tvHomeText;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;

    Unbinder unbinder;

    private List<HotCity> hotCities;

    private NearbyAdapter nearbyAdapter;//附近适配器
    /**
     * Parallel to `tabList`: the id at index i belongs to the tab title at index i, and a tab
     * click looks up its category id by that same index.
     */
    private List<String> storeCategoryList = new ArrayList<>();//商铺类别id
    private List<String> tabList = new ArrayList<>();//商铺类别名称
    /**
     * The same list object is handed to the adapter, and `getStore` clears or appends to it in
     * place. Click listeners read rows from it by adapter position, so it must stay aligned with
     * what the adapter shows.
     */
    private List<NearbyStoreBean.DatasBean> shopsList = new ArrayList<>();//商铺列表

    private String cityName = "";//城市名称
    private String storeCategoryId = "";//商铺类别id
    private String name = "";//商铺名称
    /**
     * One-based page sent as `page`. Refresh, search, tab change and city pick set it back to 1.
     * Load-more increments it, and a failed or blocked load-more rolls it back.
     */
    private int pageNumber = 1;//第几页
    /**
     * Sent as `size`. The no-more-data checks in `getStore` compare against a literal 10 rather
     * than this field, so both must change together.
     */
    private int pageSize = 10;//每页多少条

    /**
     * The arguments Bundle is empty, and nothing in the fragment reads it.
     */
    public static NearbyFragment newInstance() {
        Bundle args = new Bundle();
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dark status-bar text and a white navigation bar with dark icons, to match the light page.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);
        // Binding must come before `initAdapter` and `initData`, because both use the bound views.
        // `cityName` is read before `initData` so that `tvCity` shows the stored city.
        unbinder = ButterKnife.bind(this, view);
        cityName = SharePrefUtil.getString(getActivity(), "cityName", "");
        initAdapter();
        initData();
        // Applied to the host activity's window, so the resize-on-keyboard mode affects the whole
        // activity, not only this fragment.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Categories are fetched here rather than in `onCreateView`. The first store list arrives
        // only after this category request succeeds, because the default category id comes from
        // its response.
        getStoreCategoryList();
    }

    /**
     * 初始化适配器信息
     */
    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvNearby.setLayoutManager(linearLayoutManager);
        // The adapter holds `shopsList` itself, so later in-place edits to the list show up after
        // a notify or a `setNewData` call.
        nearbyAdapter = new NearbyAdapter(shopsList);
        rvNearby.setAdapter(nearbyAdapter);

        // Opens the store details screen, passing the tapped row's `storeId` and `distance` from
        // `shopsList`.
        nearbyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("storeId", shopsList.get(position).getStoreId());
                bundle.putString("distance", shopsList.get(position).getDistance());
                gotoActivity(ShopDetailsActivity.class, bundle);
            }
        });

        // A child click needs a stored token; without one, the login screen opens. When logged in,
        // a store with an empty mobile gets a toast.
        nearbyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtil.isEmpty(SharePrefUtil.getString(getContext(), "token", ""))) {
                    gotoActivity(LoginActivity2.class);
                } else {
                    if (TextUtil.isEmpty(shopsList.get(position).getMobile())) {
                        ToastUtil.showToast("暂无是无法与商家聊天");
                    }

                }
            }
        });

    }

    /**
     * 初始化刷新和加载更多
     */
    private void initFresh() {
        // Refresh goes back to page 1 and drops any search name, so the reloaded list is filtered
        // only by category and city. `resetNoMoreData` lets load-more work again after an earlier
        // last page.
        srlNearby.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNumber = 1;
                name = "";
                srlNearby.resetNoMoreData();
                if (!CommonUtils.isEmpty(SharePrefUtil.getString(getContext(), "longitude", ""))) {
                    getStore(storeCategoryId, cityName, name);
                } else {
                    // Without a location no request is sent, so the refresh indicator has to be
                    // stopped here or it would keep spinning.
                    srlNearby.finishRefresh();
                    nearbyAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近店铺",
                            R.drawable.icon_empty_nearby));
                }
            }
        });
        srlNearby.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request cannot be sent, it is
                // lowered again right away; if it fails, `onError` in `getStore` lowers it.
                // Example: loading page 2 fails, `pageNumber` returns to 1, and the next load-more
                // asks for page 2 again.
                pageNumber++;
                if (!CommonUtils.isEmpty(SharePrefUtil.getString(getContext(), "longitude", ""))) {
                    getStore(storeCategoryId, cityName, name);
                } else {
                    pageNumber--;
                    srlNearby.finishLoadMore();
                    nearbyAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近店铺",
                            R.drawable.icon_empty_nearby));
                }
            }
        });
    }

    public void initData() {
        tvCity.setText(cityName);
        initFresh();
        // Handles the keyboard's search action. It returns true only for that action, which
        // consumes it; any other action returns false so the default handling still runs.
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flg = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Stored in the field before the empty check, so an empty search also clears
                    // the filter that later load-more requests use.
                    name = editSearch.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    flg = true;
                    // An empty name only shows a toast and returns. The list and page are left as
                    // they were, and the text field is not cleared.
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.showToast("请输入您想要店铺");
                        return flg;
                    } else {
                        // A new search starts again at page 1 with load-more re-enabled. Category
                        // and city are kept, so the search applies within the current tab and
                        // city.
                        pageNumber = 1;
                        srlNearby.resetNoMoreData();
                        if (!CommonUtils.isEmpty(SharePrefUtil.getString(getContext(), "longitude", ""))) {
                            getStore(storeCategoryId, cityName, name);
                        } else {
                            nearbyAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近店铺",
                                    R.drawable.icon_empty_nearby));
                        }
                    }
                    // Only the input box is cleared; the `name` field keeps the filter for
                    // load-more until a refresh or tab change resets it.
                    editSearch.setText("");
                }
                return flg;
            }
        });
    }

    /**
     * 获取附近商铺
     *
     * @param storeCategoryId 商铺类别id
     * @param cityName        城市名称
     * @param name            商铺名称
     */
    public void getStore(String storeCategoryId, String cityName, String name) {
        Map<String, Object> params = new HashMap<>();
        params.put("city", cityName);
        params.put("name", name);
        params.put("page", pageNumber);
        params.put("size", pageSize);
        params.put("longitude", SharePrefUtil.getString(getContext(), "longitude", ""));
        params.put("latitude", SharePrefUtil.getString(getContext(), "latitude", ""));
        params.put("categoryId", storeCategoryId);
        JSONObject jsonObject = new JSONObject(params);
        // Tagged with this fragment, so OkGo can cancel the request by that tag.
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post("https://mall-api.example/mall/api/store/list/v3").tag(this);
        post.upJson(jsonObject).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取附近商铺 = " + response.body());
                try {
                    // The same callback serves both refresh and load-more, so both indicators are
                    // stopped whichever one started the request.
                    srlNearby.finishRefresh();
                    srlNearby.finishLoadMore();
                    NearbyStoreBean nearbyStoreBean = JSON.parseObject(response.body(), NearbyStoreBean.class);
                    // Only code 0 changes the list. Any other code leaves the list as it is and
                    // shows no message.
                    if (nearbyStoreBean.getCode() == 0) {
                        // Page 1 replaces the list, and later pages append to it. Example: page 1
                        // returns 7 rows, which is fewer than 10, so load-more is disabled. If it
                        // returns 10 rows, load-more stays on; a page 2 with 0 rows appends
                        // nothing and then disables it.
                        if (1 == pageNumber) {
                            if (nearbyStoreBean.getDatas().size() > 0) {
                                shopsList.clear();
                                shopsList.addAll(nearbyStoreBean.getDatas());
                                nearbyAdapter.setNewData(shopsList);
                                if (nearbyStoreBean.getDatas().size() < 10) {
                                    srlNearby.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // An empty first page clears the old rows, so stores from the
                                // previous category or city do not remain, and shows the no-stores
                                // empty view.
                                shopsList.clear();
                                nearbyAdapter.setNewData(shopsList);
                                nearbyAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无相关店铺",
                                        R.drawable.icon_empty_nearby));
                                srlNearby.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            shopsList.addAll(nearbyStoreBean.getDatas());
                            // `setNewData` is not used here because `shopsList` is already the
                            // adapter's list, so a notify is enough after appending.
                            nearbyAdapter.notifyDataSetChanged();
                            if (nearbyStoreBean.getDatas().size() < 10) {
                                srlNearby.finishLoadMoreWithNoMoreData();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // On a network error the indicators are stopped, and a page above 1 is rolled back
                // so that the next load-more asks for the same page again.
                srlNearby.finishRefresh();
                srlNearby.finishLoadMore();
                if (pageNumber > 1) {
                    pageNumber--;
                }
            }
        });
    }

    /**
     * 获取商铺类别列表
     */
    public void getStoreCategoryList() {
        // A POST with no body. The categories it returns become the tabs and the default filter.
        PostRequest<String> post = (PostRequest<String>) OkGo.<String>post("https://mall-api.example/mall/api/store/storeCategoryList").tag(this);
        post.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取商铺类别 = " + response.body());
                try {
                    // The names and ids are appended to the two parallel lists in the same order,
                    // which keeps the two lists in step for the tab click lookup.
                    StoreCategoryBean storeCategoryBean = JSON.parseObject(response.body(), StoreCategoryBean.class);
                    if (storeCategoryBean.getCode() == 0) {
                        for (int i = 0; i < storeCategoryBean.getDatas().size(); i++) {
                            tabList.add(storeCategoryBean.getDatas().get(i).getName());
                            storeCategoryList.add(String.valueOf(storeCategoryBean.getDatas().get(i).getCategoryId()));
                            initView(tabList);
                        }
                        // The first category is the default. If the server returns no categories,
                        // the no-stores view is shown and no store request is made.
                        if (storeCategoryBean.getDatas().isEmpty()) {
                            nearbyAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无相关店铺",
                                    R.drawable.icon_empty_nearby));
                            return;
                        }
                        storeCategoryId = String.valueOf(storeCategoryBean.getDatas().get(0).getCategoryId());
                        //获取附近商铺
                        if (!CommonUtils.isEmpty(SharePrefUtil.getString(getContext(), "longitude", ""))) {
                            getStore(storeCategoryId, cityName, name);
                        } else {
                            nearbyAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近店铺",
                                    R.drawable.icon_empty_nearby));
                        }
                    } else {
                        // A non-zero code shows the server's message. No tabs are built and no
                        // store request is made.
                        ToastUtil.showToast(storeCategoryBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // On failure there are no tabs and no store request; the list stays empty until a
                // refresh.
                super.onError(response);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Receives the message posted from the location callback in `getQuanxian`, so the `CityPicker`
     * update runs through this handler. `what` 0 shows a failure toast.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // This runs once the location after the permission grant is done. It shows the
                // stored cityName as the located city, and otherwise shows a failure label.
                if (!CommonUtils.isEmpty(SharePrefUtil.getString(getContext(), "cityName", ""))) {
                    CityPicker.from(getActivity()).locateComplete(new LocatedCity(SharePrefUtil.getString(getContext(), "cityName", ""), null, null), 132);
                } else {
                    CityPicker.from(getActivity()).locateComplete(new LocatedCity("定位失败", null, null), 132);
                }
            } else if (msg.what == 0) {
                Toast.makeText(getContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * 初始化tab
     *
     * @param mDataList tab名称列表
     */
    public void initView(List<String> mDataList) {
        // Builds the tab strip from the list of names. Each title view takes its text from the
        // matching index, and each click sets the category from `storeCategoryList` at that index.
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(false); // 关闭自适应模式
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                // Colour, size and typeface differ between the normal and selected states, so the
                // selected category stands out.
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.black28));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black33));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(16);
                simplePagerTitleView.setSelectedType(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalType(Typeface.MONOSPACE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No pager drives this indicator, so the tapped tab is marked selected by
                        // hand before the reload.
                        magicIndicator.onPageSelected(index);
                        // Like refresh, a tab change starts again at page 1 and drops the search
                        // name, but keeps the chosen city.
                        storeCategoryId = storeCategoryList.get(index);
                        pageNumber = 1;
                        name = "";
                        srlNearby.resetNoMoreData();
                        if (!CommonUtils.isEmpty(SharePrefUtil.getString(getContext(), "longitude", ""))) {
                            getStore(storeCategoryId, cityName, name);
                        } else {
                            nearbyAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近店铺",
                                    R.drawable.icon_empty_nearby));
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // Returning null means no indicator is drawn under the tabs; selection is shown
                // only through the title styling.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    @OnClick(R.id.tv_city)
    public void onViewClicked() {
        // Opens the city picker with no located city set in advance; `onLocate` fills it in after
        // permission and location.
        CityPicker.from(getActivity())
                .setLocatedCity(null)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // Picking a city updates the label and the filter and restarts at page 1.
                        // Unlike a tab change, it keeps the current search name, so the same
                        // search is run again in the new city.
                        tvCity.setText(data.getName());
                        cityName = data.getName();
                        pageNumber = 1;
                        srlNearby.resetNoMoreData();
                        if (!CommonUtils.isEmpty(SharePrefUtil.getString(getContext(), "longitude", ""))) {
                            getStore(storeCategoryId, cityName, name);
                        } else {
                            nearbyAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近店铺",
                                    R.drawable.icon_empty_nearby));
                        }
                    }

                    @Override
                    public void onLocate() {
                        // 延迟3秒后申请定位权限并开始定位
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getQuanxian();
                            }
                        }, 3000);
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .show();
    }

    /**
     * Asks for the location permission group. The rationale step goes straight on with the request
     * and shows no prompt. A denial only shows a toast.
     */
    public void getQuanxian() {
        AndPermission.with(getContext())
                .runtime()
                .permission(Permission.Group.LOCATION)
                .rationale((context, permissions, executor) -> {
                    executor.execute();
                })
                .onGranted(permissions -> {
                    // Location is started and the picker is updated once it is done.
                    LocationUtil.getInstance().startLocation(() -> {
                        // Location runs in a callback, so the picker update is sent to `handler`
                        // as `what` 1 rather than called directly.
                        android.os.Message message = new android.os.Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    });
                })
                .onDenied(permissions -> {
                    ToastUtils.show("用户拒绝权限");
                })
                .start();
    }


    /**
     * 空数据时
     */
    public View getEmptyView(Activity mContext, RecyclerView viewGroup, String message, int emptyImage) {
        View view = mContext.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) viewGroup.getParent(), false);
        LinearLayout ll_empty = (LinearLayout) view.findViewById(R.id.ll_empty);
        ImageView empty_img = (ImageView) view.findViewById(R.id.empty_img);
        TextView errorMessage = (TextView) view.findViewById(R.id.errorMessage);
        empty_img.setImageDrawable(ContextCompat.getDrawable(mContext, emptyImage));
        ll_empty.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        errorMessage.setText(message);
        return view;
    }

}
