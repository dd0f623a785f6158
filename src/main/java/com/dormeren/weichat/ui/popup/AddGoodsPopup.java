/*
 * A bottom popup for managing the goods of one live room, using two tabs: a paged list of goods
 * already in the room, and a searchable paged list of goods that can be added. onCreate finds the
 * views, wires the load-more listeners, the adapters and the tab bar, and then fetches page one of
 * both lists. Each tab has its own page counter and its own backing list, which its adapter
 * shares. Fetch callbacks replace the list on page one and append on later pages. Row buttons post
 * add or delete requests, and a successful delete reloads the room list from page one.
 */
package com.dormeren.weichat.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.live.AddGoodsAdapter;
import com.dormeren.weichat.adapter.live.MyGoodsAdapter;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.live.AllGoodsBean;
import com.dormeren.weichat.bean.live.MyGoodsBean;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.DensityUtil;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;
import com.dormeren.weichat.widget.SimplePagerTitleView;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 直播间商品管理
 */
public class AddGoodsPopup extends BottomPopupView {
    /**
     * The empty-view branches in the fetch callbacks cast this context to Activity, so those
     * branches expect the popup to be built from an Activity.
     */
    private Context mContext;
    private SmartRefreshLayout srlAddGoods,srlManageGoods;
    /**
     * Page 1 means the callback replaces the list, and higher pages mean it appends. On a failed
     * request, onError steps the counter back by one so the same page is tried again.
     */
    private int allGoodPage=1;
    private int myGoodsPage=1;
    /**
     * Sent as the page size on both list requests. The end-of-data checks in the callbacks compare
     * against a literal 10 that matches this value.
     */
    private int size=10;
    private Button btnAdd, btnYitianjia,btn_confirm;
    private LinearLayout ll_add_goods;

    private AddGoodsAdapter addGoodsAdapter;
    private MyGoodsAdapter myGoodsAdapter;

    private EditText edit_search;
    /**
     * Overwritten on every getAllGoodPage call, including the empty-keyword loads from onCreate
     * and the tab switch.
     */
    private String allGoodKeyword = "";
    private RecyclerView rvMyGoods,rvAddGoods;
    private String roomId;
    /**
     * These are the same list objects handed to the adapters, so clear and addAll here change what
     * the lists show once the adapter is notified.
     */
    private List<MyGoodsBean.DataBean.ListBean> myGoodsList=new ArrayList<>();
    private List<AllGoodsBean.DataBean.ListBean> allGoodsList=new ArrayList<>();
    private MagicIndicator magic_manage_goods;
    private TextView tv_goos_search;

    /**
     * roomId is sent with the room-list, search and add requests. The delete request sends only
     * the item id.
     */
    public AddGoodsPopup(Context context, String roomId) {
        super(context);
        this.mContext = context;
        this.roomId = roomId;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        magic_manage_goods=findViewById(R.id.magic_manage_goods);
        srlAddGoods=findViewById(R.id.srl_add_goods);
        srlManageGoods=findViewById(R.id.srl_manage_goods);
        ll_add_goods=findViewById(R.id.ll_add_goods);
        rvMyGoods=findViewById(R.id.rv_my_goods);
        rvAddGoods=findViewById(R.id.rv_add_goods);
        tv_goos_search=findViewById(R.id.tv_goos_search);
        edit_search=findViewById(R.id.edit_search);
        // Pull-to-refresh is off, so both lists grow only through load-more. They restart from
        // page one only through the search button, the tab titles or a successful delete.
        srlAddGoods.setEnableRefresh(false);
        srlManageGoods.setEnableRefresh(false);

        // Listeners and adapters must be set up before the first requests, because the callbacks
        // use the adapters and the load-more layouts.
        initFresh();
        initAdapter();
        initMagicCoupon();
        // Both first pages are requested at once. Their callbacks touch separate counters and
        // lists, so the order of arrival does not matter.
        getAllGoodPage("");
        myGoodList();
        tv_goos_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only query only shows a toast, and no request is sent.
                if (TextUtil.isEmpty(edit_search.getText().toString().trim())) {
                    ToastUtil.showToast("商品名称不能为空");
                } else {
                    CommonUtils.hiddenSoftKeyboard(mContext, edit_search);
                    // Clearing the no-more-data flag lets load-more fire again after an earlier
                    // query ran out of pages.
                    srlAddGoods.resetNoMoreData();
                    allGoodPage = 1;
                    getAllGoodPage(edit_search.getText().toString().trim());
                }
            }
        });
    }

    public void initAdapter() {
        rvMyGoods.setLayoutManager(new LinearLayoutManager(mContext));
        myGoodsAdapter = new MyGoodsAdapter(myGoodsList);
        rvMyGoods.setAdapter(myGoodsAdapter);
        myGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The delete request sends the server id of the tapped row, not its adapter
                // position.
                deteleGoods(position,myGoodsList.get(position).getId());
            }
        });

        rvAddGoods.setLayoutManager(new LinearLayoutManager(mContext));
        addGoodsAdapter = new AddGoodsAdapter(allGoodsList);
        rvAddGoods.setAdapter(addGoodsAdapter);
        addGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // These buttons are kept in fields; addGoods holds them so its callback can swap
                // them after the request returns. They belong to the row clicked most recently.
                btnYitianjia = (Button) adapter.getViewByPosition(rvAddGoods, position, R.id.bt_yi_add);
                btnAdd = (Button) adapter.getViewByPosition(rvAddGoods, position, R.id.bt_add);
                // The numeric id is turned into a String by concatenation, because addGoods takes
                // productId as a String.
                addGoods(position,allGoodsList.get(position).getId()+"");

            }
        });
    }

    public void initMagicCoupon() {
        // Index 0 is the room's goods list and index 1 is the add list. The click handler below
        // branches on these same indexes.
        final List<String> mDataList = Arrays.asList("我的商品库","添加商品");
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the two titles evenly across the navigator's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.black28));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.black33));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalSize(15);
                simplePagerTitleView.setSelectedSize(16);

                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.black33));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.AppColor));
                simplePagerTitleView.setSelectedType(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalType(Typeface.MONOSPACE);
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing else drives this indicator, so the click itself moves the
                        // underline to the tapped title.
                        magic_manage_goods.onPageSelected(index);
                        if (index == 0) {
                            // Switching to this tab always reloads from page one, so appended
                            // pages from earlier are replaced.
                            srlManageGoods.resetNoMoreData();
                            myGoodsPage = 1;
                            myGoodList();
                            // Only one of the two containers is visible at a time. Index 0 shows
                            // the room list and hides the add section.
                            srlManageGoods.setVisibility(View.VISIBLE);
                            ll_add_goods.setVisibility(View.GONE);
                        }  else if(index == 1){
                            // The keyword box is cleared to match this unfiltered first page.
                            edit_search.getText().clear();
                            srlAddGoods.resetNoMoreData();
                            allGoodPage = 1;
                            getAllGoodPage("");
                            srlManageGoods.setVisibility(View.GONE);
                            ll_add_goods.setVisibility(View.VISIBLE);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title text rather than the
                // whole tab.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors(ContextCompat.getColor(mContext, R.color.AppColor));
                // Height and corner radius are given in dp and converted to pixels so the line
                // looks the same on every screen density.
                linePagerIndicator.setLineHeight(DensityUtil.dip2px(2));
                linePagerIndicator.setRoundRadius(DensityUtil.dip2px(2));
                return linePagerIndicator;
            }
        });
        magic_manage_goods.setNavigator(commonNavigator);
    }
    private void initFresh() {
        srlAddGoods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter is increased before the request. If the request fails, onError in
                // getAllGoodPage undoes this step.
                allGoodPage++;
                // Later pages reuse the keyword of the last request, not whatever text is in the
                // search box when the load fires.
                getAllGoodPage(allGoodKeyword);
            }
        });
        srlManageGoods.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested with the same roomId. onError in myGoodList reverts
                // this increment if the request fails.
                myGoodsPage++;
                myGoodList();
            }
        });
    }
    /**
     * Fetches one page of the room's goods for the current myGoodsPage. The callback replaces or
     * appends the rows and decides whether load-more stays enabled.
     */
    public void  myGoodList(){
        OkGo.<String>post("https://mall-api.example/mall/api/goods/list")
                .tag(this)
                .params("roomId",roomId)
                .params("number",myGoodsPage)
                .params("size",size)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取主播商品列表 = "+response.body());
                        try {
                            // The load-more spinner is stopped first, so it ends even when parsing
                            // or a missing field throws below.
                            srlManageGoods.finishLoadMore();
                            MyGoodsBean myGoodsBean = JSON.parseObject(response.body(), MyGoodsBean.class);
                            if (myGoodsBean.getCode() == 0) {
                                if (myGoodsPage == 1) {
                                    // A non-empty first page replaces everything. For example, 7
                                    // rows on page 1 fill the list and, being fewer than 10, end
                                    // load-more. Exactly 10 rows leave load-more on, and an empty
                                    // next page then ends it.
                                    if (myGoodsBean.getData().getList().size() > 0) {
                                        myGoodsList.clear();
                                        myGoodsList.addAll(myGoodsBean.getData().getList());
                                        myGoodsAdapter.setNewData(myGoodsList);
                                        if(myGoodsBean.getData().getList().size() < 10){
                                            srlManageGoods.finishLoadMoreWithNoMoreData();
                                        }
                                    }else{
                                        myGoodsList.clear();
                                        myGoodsAdapter.setNewData(myGoodsList);
                                        // An empty first page clears the list, shows the empty
                                        // view, and turns off load-more.
                                        myGoodsAdapter.setEmptyView(ToolUtil.getEmptyView((Activity) mContext,rvMyGoods,"暂未添加商品",R.drawable.icon_empty_nearby));
                                        srlManageGoods.finishLoadMoreWithNoMoreData();
                                    }
                                } else {
                                    // Later pages are appended to the same list, so earlier rows
                                    // stay in place.
                                    myGoodsList.addAll(myGoodsBean.getData().getList());
                                    myGoodsAdapter.notifyDataSetChanged();
                                    myGoodsAdapter.setNewData(myGoodsList);
                                    if(myGoodsBean.getData().getList().size() < 10){
                                        srlManageGoods.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else if (myGoodsBean.getCode() != 235) {
                                ToastUtil.showToast(myGoodsBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srlManageGoods.finishLoadMore();
                        // For example, if page 3 fails the counter drops to 2, so the next
                        // load-more asks for page 3 again. Page 1 is never lowered below 1.
                        if (myGoodsPage > 1) {
                            myGoodsPage--;
                        }
                    }
                });

    }


    /**
     * Searches goods that can be added for the given keyword. The keyword is stored first, so
     * later load-more pages repeat the same query.
     */
    public void  getAllGoodPage(String content){
        allGoodKeyword = content;
        OkGo.<String>post("https://mall-api.example/mall/api/goods/search")
                .tag(this)
                .params("roomId",roomId)
                .params("keyword",content)
                .params("number",allGoodPage)
                .params("size",size)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取添加商品列表 = "+response.body());
                        try {
                            srlAddGoods.finishLoadMore();
                            AllGoodsBean allGoodsBean = JSON.parseObject(response.body(), AllGoodsBean.class);
                            // Unlike the room list, this request shows the server message for
                            // every non-zero code.
                            if (allGoodsBean.getCode() == 0) {
                                if (allGoodPage == 1) {
                                    if (allGoodsBean.getData().getList().size() > 0) {
                                        allGoodsList.clear();
                                        allGoodsList.addAll(allGoodsBean.getData().getList());
                                        addGoodsAdapter.setNewData(allGoodsList);
                                        // The same rule as the room list applies: fewer than 10
                                        // rows on a page means there are no more pages.
                                        if(allGoodsBean.getData().getList().size() < 10){
                                            srlAddGoods.finishLoadMoreWithNoMoreData();
                                        }
                                    }else{
                                        allGoodsList.clear();
                                        addGoodsAdapter.notifyDataSetChanged();
                                        addGoodsAdapter.setNewData(allGoodsList);
                                        // Only a first page with no rows shows this empty view and
                                        // disables load-more.
                                        addGoodsAdapter.setEmptyView(ToolUtil.getEmptyView((Activity) mContext,rvAddGoods,"暂无商品",R.drawable.icon_empty_nearby));
                                        srlAddGoods.finishLoadMoreWithNoMoreData();
                                    }

                                } else {
                                    // Appends the next page of search results under the current
                                    // keyword.
                                    allGoodsList.addAll(allGoodsBean.getData().getList());
                                    addGoodsAdapter.setNewData(allGoodsList);
                                    addGoodsAdapter.notifyDataSetChanged();
                                    if(allGoodsBean.getData().getList().size() < 10){
                                        srlAddGoods.finishLoadMoreWithNoMoreData();
                                    }
                                }
                            } else {
                                ToastUtil.showToast(allGoodsBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        srlAddGoods.finishLoadMore();
                        // Reverts the increment from load-more, so a failed page is requested
                        // again next time.
                        if (allGoodPage > 1) {
                            allGoodPage--;
                        }
                    }
                });

    }


    /***
     * 添加商品
     * @param productId
     */
    public void  addGoods(int position, String productId){
        // The field values are copied now, so taps on other rows before the response cannot change
        // which row's buttons this callback swaps.
        final Button yiAddButton = btnYitianjia;
        final Button addButton = btnAdd;
        OkGo.<String>post("https://mall-api.example/mall/api/goods/add")
                .tag(this)
                .params("roomId",roomId)
                .params("productId",productId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("添加商品 = "+response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                ToastUtil.showToast("添加成功");
                                yiAddButton.setVisibility(View.VISIBLE);
                                addButton.setVisibility(View.GONE);
                                // Marks the item at the clicked position with status 1 in the
                                // backing list, so the row's data matches the swapped buttons.
                                allGoodsList.get(position).setStatus(1);
                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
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


    /***
     * 删除商品
     * @param id
     */
    public void  deteleGoods(int position, int id){
        // This request adds a token header read from shared preferences, with an empty default,
        // and sends only the item id.
        OkGo.<String>post("https://mall-api.example/mall/api/goods/delete")
                .headers("token", SharePrefUtil.getString(mContext, "token", ""))
                .tag(this)
                .params("id",id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("删除商品 = "+response.body());
                        try {
                            BaseBean baseBean = JSON.parseObject(response.body(), BaseBean.class);
                            if (baseBean.getCode() == 0) {
                                // The list is cleared and the adapter notified, so the old rows
                                // disappear before page one is fetched again.
                                myGoodsList.clear();
                                myGoodsAdapter.notifyDataSetChanged();
                                myGoodsPage = 1;
                                // The add tab's counter is also set back to 1, but its list is not
                                // fetched again here.
                                allGoodPage = 1;
                                // Load-more on the room list is turned back on, because the reload
                                // starts from page one.
                                srlManageGoods.resetNoMoreData();
                                myGoodList();

                            } else {
                                ToastUtil.showToast(baseBean.getMsg());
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



    public interface ViewPopupOnClickListener {
        void onClick(View v);
    }

    private ViewPopupOnClickListener viewOnClickListener;

    public void setOnClickListener(ViewPopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_add_goods;
    }


}
