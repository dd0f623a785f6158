/*
 * Bottom-sheet popup for a live room's settings, with three panels in one layout: the main
 * settings row, an administrator list, and a management panel with mute and blacklist tabs.
 * onCreate binds the views, builds the tab strip and the three adapters, then wires clicks that
 * swap which panel is visible and start network requests. Each request posts the room id through
 * OkGo and parses the reply with fastjson. On code 0 it updates the shared backing lists the
 * adapters display; any other code shows the server message as a toast. The room-wide mute toggle
 * is handed to the host through ViewPopupOnClickListener, and blacklist called with an empty user
 * id flips isAllBan and the toggle's look.
 */
package com.dormeren.weichat.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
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
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.live.HeimingdanAdapter;
import com.dormeren.weichat.adapter.live.JinyanAdapter;
import com.dormeren.weichat.adapter.live.MangerAdapter;
import com.dormeren.weichat.base.BaseBean;
import com.dormeren.weichat.bean.live.AllMemberBean;
import com.dormeren.weichat.bean.live.JinyanOrLaheiBean;
import com.dormeren.weichat.bean.live.MangerListBean;
import com.dormeren.weichat.util.DensityUtil;
import com.dormeren.weichat.util.TextUtil;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.util.ToolUtil;
import com.dormeren.weichat.widget.SimplePagerTitleView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class LiveSettingPopup extends BottomPopupView {

    private LinearLayout llJinyan, llGuanliyuan, llLiveRoomGuanli, llSetting;
    private ViewPopupOnClickListener viewOnClickListener;
    private ImageView ivGuanliyuanBack, ivZhibojianBack;
    private RecyclerView rvSettingGuanliyuan;
    private LinearLayout llGuanliyuanLayout;
    private LinearLayout llZhibojianLayout;
    private MagicIndicator tabZhibojianguanli;

    /**
     * Current tab code: "01" for the mute list and "02" for the blacklist. It is set by the
     * management entry and by the tab clicks before each list request.
     */
    private String type;
    private RecyclerView rvJinyan, rvHeimingdan;
    /**
     * Backing lists handed to the adapters in initAdapter. They are cleared and refilled in place,
     * so each adapter keeps the same instance. The adapters must therefore exist before any
     * response arrives.
     */
    private List<JinyanOrLaheiBean.ListBean> jinYanlist = new ArrayList<>();
    private List<JinyanOrLaheiBean.ListBean> laHeilist = new ArrayList<>();
    private JinyanAdapter jinyanAdapter;
    private HeimingdanAdapter heimingdanAdapter;
    private MangerAdapter mangerAdapter;
    private List<AllMemberBean.DataBean.ListBean> memberList = new ArrayList<>();
    private List<MangerListBean.ListBean> mangerList = new ArrayList<>();
    TextView tv_yijianjinyan;
    private ImageView iv_jinyan;
    /**
     * Fixed at construction; it decides whether the mute toggle and administrator entries are
     * shown.
     */
    private boolean isAdministrator;
    private String roomId;
    /**
     * ADD or REMOVE, picked from isAllBan when the toggle is tapped and set to the next action
     * after a successful room-wide call.
     */
    private String option;
    /**
     * Whether the whole room is muted. It starts from the constructor and flips only after
     * blacklist succeeds with an empty user id. It drives the toggle's icon, its label and the
     * next option.
     */
    private boolean isAllBan;
    private Context mContext;

    /**
     * Only stores the arguments; the views do not exist until onCreate, so nothing here touches
     * them.
     */
    public LiveSettingPopup(Context context, String roomId, boolean isAdministrator, boolean isAllBan) {
        super(context);
        mContext = context;
        this.roomId = roomId;
        this.isAdministrator = isAdministrator;
        this.isAllBan = isAllBan;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_yijianjinyan = (TextView) findViewById(R.id.tv_yijianjinyan);
        iv_jinyan = (ImageView) findViewById(R.id.iv_jinyan);
        llJinyan = (LinearLayout) findViewById(R.id.ll_jinyan);
        llGuanliyuan = (LinearLayout) findViewById(R.id.ll_guanliyuan);
        llLiveRoomGuanli = (LinearLayout) findViewById(R.id.ll_live_room_guanli);
        llSetting = (LinearLayout) findViewById(R.id.ll_setting);

        ivGuanliyuanBack = (ImageView) findViewById(R.id.iv_guanliyuan_back);
        rvSettingGuanliyuan = (RecyclerView) findViewById(R.id.rv_setting_guanliyuan);
        llGuanliyuanLayout = (LinearLayout) findViewById(R.id.ll_guanliyuan_layout);
        ivZhibojianBack = (ImageView) findViewById(R.id.iv_zhibojian_back);
        tabZhibojianguanli = (MagicIndicator) findViewById(R.id.tab_zhibojianguanli);
        rvJinyan = (RecyclerView) findViewById(R.id.rv_jinyan);
        rvHeimingdan = (RecyclerView) findViewById(R.id.rv_heimingdan);
        llZhibojianLayout = (LinearLayout) findViewById(R.id.ll_zhibojian_layout);

        // The tab strip and adapters are built before any click handler is attached, since the
        // handlers write to rvJinyan, rvHeimingdan and the adapters.
        initMagicCoupon();
        initAdapter();

        // Non-administrators get INVISIBLE rather than GONE, so the two hidden entries still keep
        // their space in the row.
        if (isAdministrator) {
            llJinyan.setVisibility(View.VISIBLE);
            llGuanliyuan.setVisibility(View.VISIBLE);
        } else {
            llJinyan.setVisibility(View.INVISIBLE);
            llGuanliyuan.setVisibility(View.INVISIBLE);
        }
        // The toggle's first look mirrors isAllBan: true offers to lift the mute, false offers to
        // mute everyone.
        if (isAllBan) {
            iv_jinyan.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_quxiao_jinyan));
            tv_yijianjinyan.setText("解除禁言");
        } else {
            iv_jinyan.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_jinyan));
            tv_yijianjinyan.setText("一键禁言");
        }

        // The toggle does not contact the server itself. It picks option from isAllBan (true gives
        // REMOVE, false gives ADD) and passes llJinyan to the listener.
        // setOnViewPopupClickListener must therefore have been called before the user can tap it.
        llJinyan.setOnClickListener(view -> {
            llZhibojianLayout.setVisibility(View.GONE);
            llGuanliyuanLayout.setVisibility(View.GONE);
            option = "";
            if (isAllBan) {
                option = "REMOVE";
            } else {
                option = "ADD";
            }
            viewOnClickListener.onClick(llJinyan);
        });
        // Shows only the administrator panel and reloads that list from the server each time it is
        // opened.
        llGuanliyuan.setOnClickListener(view -> {
            llSetting.setVisibility(View.GONE);
            llZhibojianLayout.setVisibility(View.GONE);
            llGuanliyuanLayout.setVisibility(View.VISIBLE);

            managerList(roomId);

        });
        // Opens the management panel reset to the first tab: the tab strip is rebuilt, the mute
        // list is shown, type becomes 01 and that list is fetched.
        llLiveRoomGuanli.setOnClickListener(view -> {
            llSetting.setVisibility(View.GONE);
            llZhibojianLayout.setVisibility(View.VISIBLE);
            llGuanliyuanLayout.setVisibility(View.GONE);
            initMagicCoupon();
            rvJinyan.setVisibility(View.VISIBLE);
            rvHeimingdan.setVisibility(View.GONE);
            type = "01";
            getLiveUserList(roomId, "01");
        });

        // Both back buttons restore the main settings panel and hide the two sub-panels; the lists
        // keep their last contents.
        ivGuanliyuanBack.setOnClickListener(view -> {
            llSetting.setVisibility(View.VISIBLE);
            llZhibojianLayout.setVisibility(View.GONE);
            llGuanliyuanLayout.setVisibility(View.GONE);
        });
        ivZhibojianBack.setOnClickListener(view -> {
            llSetting.setVisibility(View.VISIBLE);
            llZhibojianLayout.setVisibility(View.GONE);
            llGuanliyuanLayout.setVisibility(View.GONE);
        });
    }

    /**
     * Builds a two-tab strip, index 0 for mute and index 1 for blacklist, and gives
     * tabZhibojianguanli a fresh navigator. It runs in onCreate and again each time the management
     * panel opens.
     */
    public void initMagicCoupon() {
        final List<String> mDataList = Arrays.asList("禁言", "拉黑");
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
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
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(mContext, R.color.blackBB));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(mContext, R.color.AppColor));
                simplePagerTitleView.setSelectedType(Typeface.DEFAULT_BOLD);
                simplePagerTitleView.setNormalType(Typeface.MONOSPACE);
                // The selection is driven here by calling onPageSelected directly. The same tap
                // switches the visible RecyclerView and refetches that tab's list.
                simplePagerTitleView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击切换
                        tabZhibojianguanli.onPageSelected(index);
                        if (index == 0) {
                            rvJinyan.setVisibility(View.VISIBLE);
                            rvHeimingdan.setVisibility(View.GONE);
                            type = "01";
                            getLiveUserList(roomId, type);
                        } else if (index == 1) {
                            rvJinyan.setVisibility(View.GONE);
                            rvHeimingdan.setVisibility(View.VISIBLE);
                            type = "02";
                            getLiveUserList(roomId, type);
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A line as wide as the title text, 2dp tall with 2dp rounded ends, in the app
                // colour.
                LinePagerIndicator indicator = new LinePagerIndicator(mContext);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(ContextCompat.getColor(context, R.color.AppColor));
                indicator.setLineHeight(DensityUtil.dip2px(2));
                indicator.setRoundRadius(DensityUtil.dip2px(2));
                return indicator;
            }
        });
        tabZhibojianguanli.setNavigator(commonNavigator);
    }

    /**
     * Binds each list to its RecyclerView with a vertical LinearLayoutManager. Any child click in
     * a row means removal. Mute and blacklist rows call blacklist with REMOVE and the row's user
     * id; administrator rows call addOrRemoveManger.
     */
    public void initAdapter() {
        //禁言人员列表
        LinearLayoutManager jinyanLinearLayoutManager = new LinearLayoutManager(getContext());
        rvJinyan.setLayoutManager(jinyanLinearLayoutManager);
        jinyanAdapter = new JinyanAdapter(jinYanlist);
        rvJinyan.setAdapter(jinyanAdapter);
        jinyanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes jinYanlist directly, which holds because the adapter was given
                // this same list.
                blacklist(roomId, "01", jinYanlist.get(position).getUserId(), position, "REMOVE");
            }
        });
        //拉黑人员列表
        LinearLayoutManager heimingdanLinearLayoutManager = new LinearLayoutManager(getContext());
        rvHeimingdan.setLayoutManager(heimingdanLinearLayoutManager);
        heimingdanAdapter = new HeimingdanAdapter(laHeilist);
        rvHeimingdan.setAdapter(heimingdanAdapter);
        heimingdanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                blacklist(roomId, "02", laHeilist.get(position).getUserId(), position, "REMOVE");
            }
        });
        //管理员列表
        LinearLayoutManager manageLinearLayoutManager = new LinearLayoutManager(getContext());
        rvSettingGuanliyuan.setLayoutManager(manageLinearLayoutManager);
        mangerAdapter = new MangerAdapter(mangerList);
        rvSettingGuanliyuan.setAdapter(mangerAdapter);
        mangerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                addOrRemoveManger(roomId, position);
            }
        });
    }

    // 点击事件监听接口
    public interface ViewPopupOnClickListener {
        void onClick(View view);
    }

    //给view提供设置点击时间监听器的函数
    public void setOnViewPopupClickListener(ViewPopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    //获取聊天室禁言/拉黑列表  类型：01-禁言用户  02-拉黑用户
    public void getLiveUserList(String roomId, String type) {
        // tag(this) groups the request under this popup, which OkGo can use to cancel by tag.
        OkGo.<String>post("https://api.example/mall/api/liveUser/getList")
                .tag(this)
                .params("roomId", roomId)
                .params("type", type)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取聊天室禁言/拉黑列表 == " + type + response.body());
                        JinyanOrLaheiBean bean;
                        try {
                            bean = JSON.parseObject(response.body(), JinyanOrLaheiBean.class);
                            // Once the reply parses, both lists are emptied and both adapters
                            // refreshed before the code is checked. A non-zero code therefore
                            // leaves both tabs empty rather than stale.
                            jinYanlist.clear();
                            laHeilist.clear();
                            jinyanAdapter.notifyDataSetChanged();
                            heimingdanAdapter.notifyDataSetChanged();
                            if (bean.getCode() == 0) {
                                // An empty result installs an empty view on the tab named by type
                                // instead of new data. The cast expects the popup's context to be
                                // an Activity.
                                if (bean.getList().size() > 0) {
                                    if (type.equals("01")) {
                                        jinYanlist.addAll(bean.getList());
                                        jinyanAdapter.setNewData(jinYanlist);
                                    } else if (type.equals("02")) {
                                        laHeilist.addAll(bean.getList());
                                        heimingdanAdapter.setNewData(laHeilist);
                                    }
                                } else {
                                    if (type.equals("02"))
                                        heimingdanAdapter.setEmptyView(ToolUtil.getEmptyViewLive((Activity) mContext, rvHeimingdan, "黑名单为空", R.drawable.icon_empty_jinyan_or_heimingdan));
                                    else if (type.equals("01"))
                                        jinyanAdapter.setEmptyView(ToolUtil.getEmptyViewLive((Activity) mContext, rvJinyan, "暂无禁言人员", R.drawable.icon_empty_jinyan_or_heimingdan));
                                }
                            } else {
                                ToastUtil.showToast(bean.getMsg());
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

    //禁言/拉黑用户
    public void blacklist(String roomId, String type, String userId, int position, String option) {
        // One mute or blacklist change. When TextUtil.isEmpty reports userId as empty, the reply
        // is handled as the room-wide toggle; otherwise it removes a single row.
        OkGo.<String>post("https://api.example/mall/api/liveUser/blacklist")
                .tag(this)
                .params("roomId", roomId)
                .params("userId", userId)
                .params("type", type)
                .params("option", option)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        BaseBean bean;
                        try {
                            bean = JSON.parseObject(response.body(), BaseBean.class);
                            if (bean.getCode() == 0) {
                                //点击最上面的 一键禁言
                                if (TextUtil.isEmpty(userId)) {
                                    // Room-wide case: flip isAllBan, swap icon and label to the
                                    // opposite action, store the next option, then close the
                                    // popup. Example: isAllBan true means the room was muted, so
                                    // success lifts the mute, the button offers muting again and
                                    // option becomes ADD.
                                    if (isAllBan) {
                                        iv_jinyan.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_jinyan));
                                        ToastUtil.showToast("直播间禁言已解除11");
                                        tv_yijianjinyan.setText("一键禁言");
                                        LiveSettingPopup.this.option = "ADD";
                                        isAllBan = false;
                                    } else {
                                        iv_jinyan.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_quxiao_jinyan));
                                        ToastUtil.showToast("直播间已禁言11");
                                        tv_yijianjinyan.setText("解除禁言");
                                        LiveSettingPopup.this.option = "REMOVE";
                                        isAllBan = true;
                                    }
                                    LiveSettingPopup.this.dismiss();
                                } else { //点击list中的移除button按钮
                                    // The row of userId is removed only after the server returns
                                    // code 0.
                                    if (type.equals("01")) {
                                        // Rows are removed by user id rather than by the clicked
                                        // position. A list reloaded while the request was in
                                        // flight still loses the right entry, or nothing if that
                                        // id is gone.
                                        removeByUserId(jinYanlist, userId);
                                        jinyanAdapter.notifyDataSetChanged();

                                    } else if (type.equals("02")) {
                                        removeByUserId(laHeilist, userId);
                                        heimingdanAdapter.notifyDataSetChanged();

                                    }
                                    ToastUtil.showToast(bean.getMsg());
                                }
                            } else {
                                ToastUtil.showToast(bean.getMsg());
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

    /**
     * Removes only the first entry whose id equals userId, then stops; no match leaves the list
     * unchanged. userId is the receiver of equals, so entries with a null id are passed over.
     */
    private void removeByUserId(List<JinyanOrLaheiBean.ListBean> list, String userId) {
        for (int i = 0; i < list.size(); i++) {
            if (userId.equals(list.get(i).getUserId())) {
                list.remove(i);
                return;
            }
        }
    }

    //获取管理员列表
    public void managerList(String roomId) {
        OkGo.<String>post("https://api.example/mall/api/room/managerList")
                .tag(this)
                .params("roomId", roomId)
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("管理员列表 = " + response.body());
                        MangerListBean bean;
                        try {
                            bean = JSON.parseObject(response.body(), MangerListBean.class);
                            // The list is emptied as soon as the reply parses and refilled only on
                            // code 0. An empty result installs the no-administrators empty view
                            // instead.
                            mangerList.clear();
                            if (bean.getCode() == 0) {
                                if (bean.getList().size() > 0) {
                                    mangerList.addAll(bean.getList());
                                    mangerAdapter.setNewData(mangerList);
                                } else {
                                    mangerAdapter.setEmptyView(ToolUtil.getEmptyViewLive((Activity) mContext, rvSettingGuanliyuan, "暂无管理员", R.drawable.icon_empty_jinyan_or_heimingdan));
                                }
                            } else {
                                ToastUtil.showToast(bean.getMsg());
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

    //添加移除管理员
    public void addOrRemoveManger(String roomId, int position) {
        // The entry is captured before the request, so success removes that object from mangerList
        // rather than whatever sits at position when the reply comes back. The request always
        // sends type REMOVE.
        final MangerListBean.ListBean manger = mangerList.get(position);
        OkGo.<String>post("https://api.example/mall/api/room/manager")
                .tag(this)
                .params("roomId", roomId)
                .params("userId", manger.getUserId())
                .params("type", "REMOVE")
                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("添加管理员 = " + response.body());
                        BaseBean bean;
                        try {
                            bean = JSON.parseObject(response.body(), BaseBean.class);
                            if (bean.getCode() == 0) {
                                mangerList.remove(manger);
                                mangerAdapter.notifyDataSetChanged();
                                ToastUtil.showToast("管理员移除成功");

                            } else {
                                ToastUtil.showToast(bean.getMsg());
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

    /**
     * 返回弹窗的布局ID
     * @return
     */
    @Override
    protected int getImplLayoutId() {
        // XPopup inflates this layout, and every findViewById in onCreate looks up its ids.
        return R.layout.popup_live_setting;
    }


}
