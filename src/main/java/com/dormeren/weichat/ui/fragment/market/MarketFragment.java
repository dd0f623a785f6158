/*
 * Loads a paged list of nearby entries from a server by keyword and coordinates and shows it in a
 * RecyclerView with pull-to-refresh and load-more. onCreateView binds the views, then sets up the
 * adapter, search box and refresh listeners; onLazyInitView makes the first request, but only when
 * a longitude is stored in preferences. Refresh, load-more, search and both location pickers all
 * end in getStore, which reads the shared pageNumber, keyWord and lat/lng fields. getStore's
 * callbacks fill marketList, stop the refresh indicators and set an empty view when there is
 * nothing to show.
 */
package com.dormeren.weichat.ui.fragment.market;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.market.MarketListAdapter;
import com.dormeren.weichat.base.BaseFragment;
import com.dormeren.weichat.bean.market.MarketListBean;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.activity.ChooseLocationActivity;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.interfaces.ActivityResultCallback;
import com.pelbelia.common.utils.ProcessImageUtil;
import com.pelbelia.im.activity.LocationActivity;
import com.pelbelia.im.views.ChatRoomViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 集市
 */
public class MarketFragment extends BaseFragment {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.relative_search)
    RelativeLayout relativeSearch;
    @BindView(R.id.rv_nearby)
    RecyclerView rvNearby;
    @BindView(R.id.srl_nearby)
    SmartRefreshLayout srlNearby;
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    /**
     * Holds the binding returned by ButterKnife.bind; calling its unbind nulls the bound view
     * fields.
     */
    Unbinder unbinder;
    /**
     * Backing list handed to the adapter; it is cleared or appended in place, so the adapter and
     * the click handler always see the same items.
     */
    private List<MarketListBean.DataBean> marketList = new ArrayList<>();

    private String name = "";
    /**
     * Search text sent as "keyword"; it survives load-more so later pages match the first, and
     * refresh resets it to empty.
     */
    private String keyWord = "";
    //当前页码
    private int pageNumber = 1;
    //默认一页显示10条数据
    private int pageSize = 10;

    /**
     * An empty lat means no location was picked here, so getStore falls back to the coordinates
     * stored in preferences.
     */
    String lat = "";
    String lng = "";

    private MarketListAdapter marketListAdapter;

    protected Context mContext;
    private ChatRoomViewHolder mChatRoomViewHolder;
    /**
     * Used only by chooseLocation, while mImageUtil serves the address-tap path in
     * checkLocationPermission and forwardLocation.
     */
    private ProcessImageUtil mProcessResultUtil;
    private ProcessImageUtil mImageUtil;
    /**
     * Matched in onActivityResult to route the ChooseLocationActivity result to setLocation.
     */
    private static final int REQUEST_CODE_LOCATION = 10003;

    public static MarketFragment newInstance() {
        Bundle args = new Bundle();
        MarketFragment fragment = new MarketFragment();
        fragment.setArguments(args);
        return fragment;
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mProcessResultUtil = new ProcessImageUtil(getActivity());
        mImageUtil = new ProcessImageUtil(getActivity());
        View view = inflater.inflate(R.layout.fragment_market, container, false);
        // Binding must come before initAdapter and initData, which use rvNearby, srlNearby and
        // editSearch.
        unbinder = ButterKnife.bind(this, view);
        initAdapter();
        initData();
        // Assigned after setup because only the later location intents read it.
        mContext = getActivity();

        tvAdress.setClickable(true);
        tvAdress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLocationPermission();
            }
        });
        tvAdress.setText(SharePrefUtil.getString(getContext(), "address", ""));
        // ADJUST_PAN pans the whole activity window instead of resizing it when the keyboard
        // opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        return view;
    }

    /**
     * Asks for coarse location and, once granted, opens the picker through forwardLocation.
     */
    private void checkLocationPermission() {
        if (mImageUtil == null) return;
        mImageUtil.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new Runnable() {
            @Override
            public void run() {
                forwardLocation();
            }
        });
    }

    /**
     * The picker's result comes back through the callback, not onActivityResult. lat and lng
     * arrive as double extras defaulting to 0 and are stored as text (39.9 becomes "39.9"). The
     * list then reloads with the current keyword and page number.
     */
    private void forwardLocation() {
        if (mImageUtil == null) return;
        mImageUtil.startActivityForResult(new Intent(mContext, LocationActivity.class), new ActivityResultCallback() {
            @Override
            public void onSuccess(Intent data) {
                if (data != null) {
                    double pickedLat = data.getDoubleExtra("lat", 0);
                    double pickedLng = data.getDoubleExtra("lng", 0);
                    lat = String.valueOf(pickedLat);
                    lng = String.valueOf(pickedLng);
                    String address = data.getStringExtra("address2");
                    tvAdress.setText(address);
                    getStore(keyWord);
                }
            }
        });
    }

    /**
     * Created once and reused by later chooseLocation calls.
     */
    private Runnable mPremissionLocationCallback;

    /**
     * Second location path: the permission grant opens ChooseLocationActivity with
     * REQUEST_CODE_LOCATION, and the result arrives through onActivityResult.
     */
    public void chooseLocation() {
        if (mPremissionLocationCallback == null) {
            mPremissionLocationCallback = new Runnable() {
                @Override
                public void run() {
                    startActivityForResult(new Intent(mContext, ChooseLocationActivity.class), REQUEST_CODE_LOCATION);
                }
            };
        }
        mProcessResultUtil.requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, mPremissionLocationCallback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION && data != null) {
            setLocation(data);
        }
    }

    /**
     * Unlike forwardLocation, this path reads lat and lng as string extras and the label from
     * "chooseLocation".
     */
    public void setLocation(Intent data) {
        String location = data.getStringExtra("chooseLocation");
        lat = data.getStringExtra("lat");
        lng = data.getStringExtra("lng");
        tvAdress.setText(location);
        getStore(keyWord);
    }

    /**
     * First load; the check looks only at the stored longitude, not at lat or lng.
     */
    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        String longitude = SharePrefUtil.getString(getContext(), "longitude", "");
        if (!CommonUtils.isEmpty(longitude)) {
            getStore(keyWord);
        } else {
            marketListAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近集市", R.drawable.icon_empty_nearby));
        }
    }

    public void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvNearby.setLayoutManager(linearLayoutManager);
        marketListAdapter = new MarketListAdapter(marketList);
        rvNearby.setAdapter(marketListAdapter);


        // When lacksPermission returns true, posts a UniappEvent with a path whose query joins
        // token, id and type. For example, token "abc" and item id 5 give
        // "pages/ainit/ainit?token=abc&id=5&type=market". Otherwise it shows a toast.
        marketListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            boolean isPermisson = CommonUtils.lacksPermission(getContext());
            if (isPermisson) {
                String token = "token=" + SharePrefUtil.getString(getContext(), "token", "");
                String id = "&id=" + marketList.get(position).getId();
                String type = "&type=market";
                EventBus.getDefault().post(new UniappEvent("__UNI__E283D08", "pages/ainit/ainit?" + token + id + type));
            } else {
                ToastUtil.showToast("未获取读写权限,请手动获取读写权限后再试!!");
            }
        });
    }

    private void initFresh() {
        srlNearby.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Refresh starts again at page 1 and drops any search. resetNoMoreData re-enables
                // load-more after a short page has disabled it.
                pageNumber = 1;
                name = "";
                keyWord = "";
                srlNearby.resetNoMoreData();

                String longitude = SharePrefUtil.getString(getContext(), "longitude", "");
                if (!CommonUtils.isEmpty(longitude)) {
                    getStore(keyWord);
                } else {
                    marketListAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近集市", R.drawable.icon_empty_nearby));
                }
            }
        });

        srlNearby.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page advances before the request; onError steps it back if the request
                // fails.
                pageNumber++;
                String longitude = SharePrefUtil.getString(getContext(), "longitude", "");
                if (!CommonUtils.isEmpty(longitude)) {
                    getStore(keyWord);
                } else {
                    marketListAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近集市", R.drawable.icon_empty_nearby));
                }
            }
        });
    }

    /**
     * Calls initFresh first so the refresh listeners exist before any search triggers a load.
     */
    public void initData() {
        initFresh();
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false leaves other actions to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    name = editSearch.getText().toString().trim();
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // A new search restarts at page 1 so the result replaces the list instead of
                    // appending to it.
                    pageNumber = 1;
                    srlNearby.resetNoMoreData();

                    // Untrimmed text is sent, whereas name holds the trimmed copy.
                    keyWord = editSearch.getText().toString();
                    String longitude = SharePrefUtil.getString(getContext(), "longitude", "");
                    if (!CommonUtils.isEmpty(longitude)) {
                        getStore(keyWord);
                    } else {
                        marketListAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无位置信息,无法获取附近集市", R.drawable.icon_empty_nearby));
                    }
                    // Clearing the box does not clear keyWord, so load-more keeps paging the same
                    // search.
                    editSearch.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Posts JSON such as {"keyword":"", "isIndex":true, "pageable":{"pageNumber":1,"pageSize":10},
     * "longitude":…, "latitude":…}. isIndex is true exactly when the keyword is empty.
     */
    public void getStore(final String data) {
        boolean index = TextUtil.isEmpty(data);
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("pageNumber", pageNumber);
        map2.put("pageSize", pageSize);
        map.put("keyword", data);
        map.put("isIndex", index);
        map.put("pageable", map2);
        // Coordinates picked in this fragment take precedence over the stored ones.
        if (!"".equals(lat)) {
            map.put("longitude", lng);
            map.put("latitude", lat);
        } else {
            map.put("longitude", SharePrefUtil.getString(getContext(), "longitude", ""));
            map.put("latitude", SharePrefUtil.getString(getContext(), "latitude", ""));
        }
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://mall-api.example/mall/api/market/indexMarkets")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取附近集市 = " + response.body());
                        try {
                            // Both indicators are stopped, since either a refresh or a load-more
                            // may have started this request.
                            srlNearby.finishRefresh();
                            srlNearby.finishLoadMore();
                            MarketListBean listBean = JSON.parseObject(response.body(), MarketListBean.class);
                            // A code of 0 means success; any other code shows the server's msg as
                            // the empty view.
                            if (listBean.getCode() == 0) {
                                // Page 1 replaces the list. An empty page 1 clears it, shows the
                                // "no related entries" view and blocks further load-more.
                                if (1 == pageNumber) {
                                    if (listBean.getData().size() > 0) {
                                        marketList.clear();
                                        marketList.addAll(listBean.getData());
                                        marketListAdapter.setNewData(marketList);

                                        // A page with fewer than 10 items is the last; 7 items,
                                        // for example, stops load-more. The 10 mirrors pageSize.
                                        if (listBean.getData().size() < 10) {
                                            srlNearby.finishLoadMoreWithNoMoreData();
                                        }
                                    } else {
                                        marketList.clear();
                                        marketListAdapter.setNewData(marketList);
                                        marketListAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, "暂无相关集市", R.drawable.icon_empty_nearby));
                                        srlNearby.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages are appended and the adapter is told to redraw
                                    // the whole list.
                                    marketList.addAll(listBean.getData());
                                    marketListAdapter.notifyDataSetChanged();

                                    if (listBean.getData().size() < 10) {
                                        srlNearby.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                marketListAdapter.setEmptyView(getEmptyView(getActivity(), rvNearby, listBean.getMsg(), R.drawable.icon_empty_nearby));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srlNearby.finishRefresh();
                        srlNearby.finishLoadMore();
                        // Undoes the increment from load-more. For example, a failed fetch of page
                        // 3 sets pageNumber back to 2, so the next load-more asks for page 3
                        // again.
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Inflates layout_empty against the RecyclerView's parent for layout params without attaching
     * it, then sets the image, a white background and the message.
     */
    public View getEmptyView(Activity activity, RecyclerView recyclerView, String text, int img) {
        View notDataView = activity.getLayoutInflater().inflate(R.layout.layout_empty, (ViewGroup) recyclerView.getParent(), false);
        LinearLayout ll_empty = (LinearLayout) notDataView.findViewById(R.id.ll_empty);
        ImageView empty_img = (ImageView) notDataView.findViewById(R.id.empty_img);
        TextView errorMessage = (TextView) notDataView.findViewById(R.id.errorMessage);
        empty_img.setImageDrawable(ContextCompat.getDrawable(activity, img));
        ll_empty.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        errorMessage.setText(text);
        return notDataView;
    }
}
