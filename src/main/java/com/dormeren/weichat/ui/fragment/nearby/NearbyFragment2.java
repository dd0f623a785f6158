/*
 * Shows a nearby-stores screen: a strip of store-category tabs over a ViewPager, plus a city label
 * that opens a city picker. onCreateView binds the views, shows the saved city name and posts a
 * category request. A reply with code 0 is split into two matching lists of names and ids, and
 * initView builds from them the pager adapter and a MagicIndicator navigator tied to the pager.
 * Tapping the city opens CityPicker. A locate request waits three seconds, asks for location
 * permission and starts location, and the handler then passes the stored city name back to the
 * picker. The request and the located city both read "cityName", "longitude" and "latitude" from
 * SharePrefUtil, so whatever last wrote those keys decides what is sent and shown.
 */
package com.dormeren.weichat.ui.fragment.nearby;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.nearby.NearByPagerAdapter;
import com.dormeren.weichat.base.BaseFragment;
import com.dormeren.weichat.bean.nearby.StoreCategoryBean;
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
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.json.JSONObject;

public class NearbyFragment2 extends BaseFragment {

    /**
     * ButterKnife fields, filled by NearbyFragment2_ViewBinding when bind runs in onCreateView;
     * they are null before that and again after unbind.
     */
    @BindView(R.id.tv_homeText)
    TextView tvHomeText;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    @BindView(R.id.edit_search)
    EditText editSearch;
    /**
     * Holds the binding from ButterKnife.bind; its unbind nulls the view fields and removes the
     * city click listener.
     */
    Unbinder unbinder;
    /**
     * Category ids as strings, kept index-for-index with tabList, so entry i of each list belongs
     * to tab i.
     */
    private List<String> storeCategoryList = new ArrayList<>();
    private List<String> tabList = new ArrayList<>();
    private NearByPagerAdapter nearByPagerAdapter;
    /**
     * Filled only by initData for display; the category request and the handler read the city from
     * preferences again rather than from this field.
     */
    private String cityName = "";
    /**
     * Passed unchanged to the city picker as its hot-city list.
     */
    private List<HotCity> hotCities;
    private String storeCategoryId = "";
    /**
     * Sent as "page" and "size" in the category request; nothing in this class changes them, so
     * the request asks for page 1 with 10 items.
     */
    private int pageNumber = 1;
    private int pageSize = 10;

    public NearbyFragment2() {
    }

    /**
     * Attaches an empty Bundle so the fragment has an arguments object even though nothing is
     * stored in it.
     */
    public static NearbyFragment2 newInstance() {
        Bundle args = new Bundle();
        NearbyFragment2 fragment = new NearbyFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // super runs first so these status-bar and navigation-bar settings are applied on top of
        // the base setup; dark icons keep them readable on the white navigation bar.
        ImmersionBar.with(this).statusBarDarkFont(true).
                navigationBarColor(R.color.white).
                navigationBarDarkIcon(true).init();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_nearby2, container, false);
        // Binding must come before initData and the request, since initData writes tvCity and the
        // reply handler uses vpOrder and magicIndicator.
        unbinder = ButterKnife.bind(this, view);
        initData();
        getStoreCategoryList();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning false leaves the editor action unconsumed, so the EditText's default
                // handling still runs.
                return false;
            }
        });
        return view;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }


    public void initData() {
        // Falls back to an empty string when no city has been saved, so the label is then blank.
        cityName = SharePrefUtil.getString(getActivity(), "cityName", "");
        tvCity.setText(cityName);
    }

    //获取商铺类别
    public void getStoreCategoryList() {
        // Body example with nothing saved:
        // {"city":"","name":"","page":1,"size":10,"longitude":"","latitude":"","categoryId":"1"};
        // page and size stay JSON numbers, while coordinates are sent as the strings stored in
        // preferences.
        Map<String, Object> map = new HashMap<>();
        map.put("city", SharePrefUtil.getString(getContext(), "cityName", ""));

        map.put("name", "");
        map.put("page", pageNumber);
        map.put("size", pageSize);
        map.put("longitude", SharePrefUtil.getString(getContext(), "longitude", ""));

        map.put("latitude", SharePrefUtil.getString(getContext(), "latitude", ""));
        map.put("categoryId", "1");
        JSONObject jsonObject = new JSONObject(map);

        // tag(this) marks the request with this fragment so OkGo can cancel it by that tag.
        OkGo.<String>post("https://api.example/mall/api/store/storeCategoryList").tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取商铺类别 = " + response.body());
                        try {
                            // A parse failure, or a null data list reached in the loop, throws
                            // into the catch below and shows the generic failure toast instead of
                            // crashing.
                            StoreCategoryBean storeCategoryBean = JSON.parseObject(response.body(), StoreCategoryBean.class);
                            // Only code 0 counts as success; any other code shows the server's msg
                            // text and leaves the existing tabs unchanged.
                            if (storeCategoryBean.getCode() == 0) {

                                // The two lists are filled in step, so title i and category id i
                                // describe the same tab. Both lists are cleared first, so a repeated request replaces them.
                                tabList.clear();
                                storeCategoryList.clear();
                                // Example: datas [{name:"A",categoryId:5},{name:"B",categoryId:7}]
                                // gives tabList ["A","B"] and storeCategoryList ["5","7"].
                                for (int i = 0; i < storeCategoryBean.getDatas().size(); i++) {
                                    tabList.add(storeCategoryBean.getDatas().get(i).getName());
                                    storeCategoryList.add(String.valueOf(storeCategoryBean.getDatas().get(i).getCategoryId()));
                                }
                                // A new adapter and navigator are built on every successful reply.
                                initView(tabList, storeCategoryList);

                            } else {
                                ToastUtil.showToast(storeCategoryBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast("请求资源不成功");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Network and HTTP errors show the same toast as a bad reply, and there is
                        // no retry.
                        ToastUtil.showToast("请求资源不成功");
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Page fragments are nested in this fragment, so the adapter uses the child fragment manager.
     * The title count comes from mDataList, so the tabs match the pages only when both lists have
     * the same size.
     */
    public void initView(List<String> mDataList, List<String> categoryIds) {
        nearByPagerAdapter = new NearByPagerAdapter(getChildFragmentManager(), mDataList, categoryIds);
        vpOrder.setAdapter(nearByPagerAdapter);
        final CommonNavigator commonNavigator = new CommonNavigator(getContext());
        // With adjust mode off, titles keep their own width and the strip scrolls sideways instead
        // of splitting the indicator width evenly.
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Titles go from size 15 to size 17 and become bold when selected; index is final
                // so the click listener jumps to this title's page.
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(getContext(), R.color.black28));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(getContext(), R.color.black33));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(17);
                simplePagerTitleView.setSelectedType(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalType(Typeface.MONOSPACE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpOrder.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null draws no underline, so the selected tab is shown only by its
                // title colour, size and typeface.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Keeps up to five pages on each side of the current one alive, so switching tabs does not
        // rebuild their fragments.
        vpOrder.setOffscreenPageLimit(5);
        // Pager scrolls and page changes are forwarded to the indicator, keeping the highlighted
        // title in step with swipes as well as title taps.
        ViewPagerHelper.bind(magicIndicator, vpOrder);

    }

    @OnClick(R.id.tv_city)
    public void onViewClicked() {
        CityPicker.from(getActivity())
                .setLocatedCity(null).setHotCities(hotCities).setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, City data) {
                // A picked city only changes the label; preferences and the category tabs are not
                // updated.
                tvCity.setText(data.getName());
            }

            @Override
            public void onLocate() {
                // This Handler uses the looper of the thread that runs onLocate and waits 3000 ms
                // before asking for permission.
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
        }).show();
    }

    /**
     * The rationale step continues straight away without showing anything; a denial only shows a
     * toast, so the picker is never told a location.
     */
    public void getQuanxian() {
        AndPermission.with(getContext())
                .runtime()
                .permission(Permission.Group.LOCATION)
                .rationale((context, data, executor) -> executor.execute())
                .onGranted(permissions -> {
                    // Message 1 is sent once the location is done, so the picker gets the city
                    // it stored.
                    LocationUtil.getInstance().startLocation(() -> {
                        // Going through handler makes the picker update run on the handler's
                        // looper, that of the thread that created this fragment, whatever thread
                        // the location callback uses.
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    });

                })
                .onDenied(permissions -> ToastUtils.show("用户拒绝权限"))
                .start();

    }

    /**
     * what 1 passes the stored city name to the picker, with null for the other two LocatedCity
     * arguments; what 0 shows a long failure toast; any other value does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                CityPicker.from(getActivity())
                        .locateComplete(new LocatedCity(SharePrefUtil.getString(getContext(), "cityName", ""), null, null), 132);
            } else if (msg.what == 0) {
                Toast.makeText(getContext(), "请求资源不成功", Toast.LENGTH_LONG).show();
            }
        }
    };

}
