/*
 * Drives the mall "my" page: the header switches between a login prompt and the user's avatar,
 * name and phone. It also shows order-count badges, decides whether the promotion entry appears,
 * and routes taps on its buttons to other screens. onCreateView binds the views. onLazyInitView
 * fetches the order counts, while onResume reloads the user info from shared preferences and
 * re-queries the promoter status. Every request is tagged with the fragment so onDestroyView can
 * cancel it. token and cpsUserBean are the shared state: onResume sets token, which
 * businessEnterCheck puts into its URL, and cpsUser sets cpsUserBean, which the extension click
 * reads.
 */
package com.dormeren.mall.ui.fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.dormeren.mall.R;
import com.dormeren.mall.base.EperMallBaseFragment;
import com.dormeren.mall.bean.my.CpsUserBean;
import com.dormeren.mall.bean.my.OrderQuantityBean;
import com.dormeren.mall.ui.activity.my.CollectionGoodsActivity;
import com.dormeren.mall.ui.activity.my.CollectionStoreActivity;
import com.dormeren.mall.ui.activity.my.CpsUserActivity;
import com.dormeren.mall.ui.activity.my.MyTracksActivity;
import com.pelbelia.common.CommonAppConfig;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.bean.IsShowLiveBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.custom.RatioRoundImageView;
import com.pelbelia.common.event.GoLoginEvent;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.mall.activity.OrderActivity;
import com.pelbelia.mall.activity.ReturnListActivity;
import com.pelbelia.mall.activity.YoupinBuyerAddressActivity;

import org.greenrobot.eventbus.EventBus;

public class MyMallFragment extends EperMallBaseFragment {
    /**
     * Set in onCreateView and released in onDestroyView, so the bound fields are valid only
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_user_touxiang)
    RatioRoundImageView ivUserTouxiang;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.ll_user_ionf)
    LinearLayout llUserIonf;
    @BindView(R.id.layout_my_nologin)
    LinearLayout layoutMyNologin;
    @BindView(R.id.tv_my_tologin)
    TextView tvMyTologin;
    @BindView(R.id.rl_user_information)
    RelativeLayout rlUserInformation;
    @BindView(R.id.tv_homeText)
    TextView tvHomeText;
    @BindView(R.id.layout_titleBar)
    LinearLayout layoutTitleBar;
    @BindView(R.id.count_pay)
    TextView countPay;
    @BindView(R.id.count_send)
    TextView countSend;
    @BindView(R.id.count_receive)
    TextView countReceive;
    @BindView(R.id.count_comment)
    TextView countComment;
    @BindView(R.id.btn_my_order)
    FrameLayout btnMyOrder;
    @BindView(R.id.btn_pay)
    FrameLayout btnPay;
    @BindView(R.id.btn_send)
    FrameLayout btnSend;
    @BindView(R.id.btn_receive)
    FrameLayout btnReceive;
    @BindView(R.id.btn_comment)
    FrameLayout btnComment;
    @BindView(R.id.btn_refund)
    FrameLayout btnRefund;
    @BindView(R.id.btn_qiye)
    FrameLayout btnQiye;
    @BindView(R.id.count_refund)
    TextView countRefund;
    @BindView(R.id.btn_collection_goods)
    FrameLayout btnCollectionGoods;
    @BindView(R.id.btn_collection_store)
    FrameLayout btnCollectionStore;
    @BindView(R.id.btn_zuji)
    FrameLayout btnZuji;
    @BindView(R.id.btn_address)
    FrameLayout btnAddress;
    @BindView(R.id.btn_extension)
    FrameLayout btnExtension;
    @BindView(R.id.btn_complaint)
    FrameLayout btnComplaint;
    @BindView(R.id.frame_zhanwei)
    FrameLayout frameZhanwei;
    private int pageNumber = 1;
    private int pageSize = 10;
    /**
     * Refreshed from preferences on each onResume; an empty value selects the logged-out header.
     */
    private String token;
    private String userId;
    /**
     * Stays null until the first promoter-status response arrives; it is replaced on every later
     * response, whatever code that response carries.
     */
    private CpsUserBean cpsUserBean;
    /**
     * Attaches an empty argument bundle, so the fragment reads nothing from its arguments.
     */
    public static MyMallFragment newInstance() {
        Bundle bundle = new Bundle();
        MyMallFragment fragment = new MyMallFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        // Calls the base setup first, then switches to dark status-bar text and a white navigation
        // bar with dark icons, to suit this page's light layout.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)    //状态栏字体为深色
                .navigationBarColor(R.color.white)       //底部条为白色
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mall_my, container, false);
        // Binding happens right after inflation, so every @BindView field is usable before the
        // view is returned.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels all requests tagged with this fragment before the views are unbound, so pending
        // calls do not outlive the view they update.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Order counts are loaded here, in the base class's lazy-init hook, rather than in
        // onResume like the user info and promoter status.
        orderQuantity();

    }

    //订单数量
    public void orderQuantity() {
        // The token header is read fresh from preferences and is an empty string when no token is
        // stored.
        OkGo.<String>post("https://api.shop.example/mall/api/order/quantity")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("订单数量 ==" + response.body());
                        // Parsed with fastjson. Only code 0 updates the badges; any other code
                        // leaves them as they were.
                        OrderQuantityBean orderQuantityBean = JSON.parseObject(response.body(), OrderQuantityBean.class);
                        if (orderQuantityBean.getCode() == 0) {
                            // Each count goes through showCount. For example, 3 pending payments
                            // shows "3" on countPay, while 0 hides the badge.
                            showCount(countPay, orderQuantityBean.getData().getPendingPayment());
                            showCount(countSend, orderQuantityBean.getData().getPendingShipment());
                            showCount(countReceive, orderQuantityBean.getData().getShipped());
                            showCount(countComment, orderQuantityBean.getData().getPendingReview());

                        }
                    }
                });
    }

    public void cpsUser() {
        OkGo.<String>post("https://api.shop.example/mall/api/cpsUser/getBinding")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("查询是否为推客 ==" + response.body());
                        // The bean is stored whatever the code is. The extension click checks that
                        // it and its data are non-null.
                        cpsUserBean = JSON.parseObject(response.body(), CpsUserBean.class);
                        if (cpsUserBean.getCode() == 0) {
                            // For a promoter, the extension button shows and the placeholder frame
                            // is GONE. For anyone else, the button is GONE and the placeholder is
                            // only INVISIBLE, so it still takes up layout space where the button
                            // would be.
                            if (cpsUserBean.getData().isIsCpsUser()) {
                                //显示推广中心
                                btnExtension.setVisibility(View.VISIBLE);
                                frameZhanwei.setVisibility(View.GONE);
                            } else {
                                //  否则显示空白
                                btnExtension.setVisibility(View.GONE);
                                frameZhanwei.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                });
    }

    /**
     * 入驻
     */
    public void businessEnterCheck() {
        OkGo.<String>post("https://api.shop.example/mall/api/businessEnter/check")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("判断企业是否已入驻 ==" + response.body());
                        IsShowLiveBean isShowLiveBean = JSON.parseObject(response.body(), IsShowLiveBean.class);
                        // With code 0, data true means the business has already applied, which
                        // gives a toast. false opens the application web page instead.
                        if (isShowLiveBean.getCode() == 0) {
                            if (isShowLiveBean.isData()) {
                                ToastUtil.show("您已申请，请勿重复申请");
                            } else {
                                String baseUrl = "https://h5.shop.example/#/pagesA/pages/network/network";
                                // Appends the token held in the field, which was last read in
                                // onResume, not the token just sent in the request header.
                                String url = baseUrl + "?token=" + token;
                                LogUtils.d("url == " + baseUrl);
                                WebViewActivity.forward(getContext(), url, false);

                            }

                        }
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Both values are re-read on every resume, so a login or logout done on another screen
        // shows up when the user returns.
        userId = SharePrefUtil.getString(getActivity(), "userId", "");
        token = SharePrefUtil.getString(getActivity(), "token", "");

        // An empty token counts as logged out: the prompt layout is shown, the info layout is
        // hidden, and icon_photo_mall is the avatar's error image.
        if (TextUtils.isEmpty(token)) {

            ImgLoader.displayWithError(getContext(), "1", ivUserTouxiang, com.dormeren.mall.R.drawable.icon_photo_mall);

            layoutMyNologin.setVisibility(View.VISIBLE);
            llUserIonf.setVisibility(View.GONE);
        } else {
            // When logged in, the avatar, nickname and phone all come from preferences, each
            // defaulting to an empty string.
            ImgLoader.displayWithError(getContext(), SharePrefUtil.getString(getContext(), "avator", ""), ivUserTouxiang, com.dormeren.mall.R.drawable.icon_photo_mall);

            tvUserName.setText(SharePrefUtil.getString(getContext(), "userNickname", ""));
            tvUserPhone.setText(SharePrefUtil.getString(getContext(), "phoneNumber", ""));

            layoutMyNologin.setVisibility(View.GONE);
            llUserIonf.setVisibility(View.VISIBLE);
        }
        // Promoter status is queried on every resume, logged in or not; when logged out, the token
        // header is empty.
        cpsUser();

    }
    /**
     * A null view is ignored. A count above 0 makes the badge visible and shows the number. Zero
     * or a negative count makes it INVISIBLE, so the badge keeps its space. Visibility is changed
     * only when it differs from the target state.
     */
    private void showCount(TextView view, int count) {
        if (view != null) {
            if (count > 0) {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
                view.setText(String.valueOf(count));
            } else {
                if (view.getVisibility() == View.VISIBLE) {
                    view.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Each branch checks isLogin first; when logged out it posts GoLoginEvent on the default
     * EventBus for some subscriber to handle. When logged in, the login text and the complaint
     * button do nothing further.
     */
    @OnClick({R.id.tv_my_tologin, R.id.btn_my_order, R.id.btn_pay, R.id.btn_send, R.id.btn_receive, R.id.btn_comment, R.id.btn_refund, R.id.btn_collection_goods, R.id.btn_collection_store, R.id.btn_zuji, R.id.btn_address,R.id.btn_extension,R.id.btn_qiye,R.id.btn_complaint})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_my_tologin) {
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            }
        } else if (id == com.dormeren.mall.R.id.btn_my_order) {//订单列表
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                gotoActivity(OrderActivity.class);
            }
        } else if (id == com.dormeren.mall.R.id.btn_pay) {//待付款
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {

                // The order screen gets tab index 1 to 4 for pay, send, receive and comment;
                // btn_my_order opens it with no index extra.
                Intent i = new Intent(getContext(), OrderActivity.class);
                i.putExtra("index", 1);
                startActivity(i);
            }
        } else if (id == com.dormeren.mall.R.id.btn_send) {//待发货
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                Intent i = new Intent(getContext(), OrderActivity.class);
                i.putExtra("index", 2);
                startActivity(i);
            }
        } else if (id == com.dormeren.mall.R.id.btn_receive) {//待收货
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                Intent i = new Intent(getContext(), OrderActivity.class);
                i.putExtra("index", 3);
                startActivity(i);

            }
        } else if (id == com.dormeren.mall.R.id.btn_comment) {//待评价
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                Intent i = new Intent(getContext(), OrderActivity.class);
                i.putExtra("index", 4);
                startActivity(i);
            }
        } else if (id == R.id.btn_refund) {//售后
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                gotoActivity(ReturnListActivity.class);

            }
        } else if (id == R.id.btn_collection_goods) {//收藏列表
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                gotoActivity(CollectionGoodsActivity.class);

            }

        } else if (id == R.id.btn_collection_store) {//收藏店铺
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                gotoActivity(CollectionStoreActivity.class);

            }

        } else if (id == R.id.btn_zuji) {//足迹
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                gotoActivity(MyTracksActivity.class);

            }

        } else if (id == R.id.btn_address) {//地址管理
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                gotoActivity(YoupinBuyerAddressActivity.class);

            }

        } else if (id == R.id.btn_extension) {//推广中心
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                // Until a promoter-status response with data has arrived, tapping the extension
                // button does nothing.
                if (cpsUserBean != null && cpsUserBean.getData() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("name",cpsUserBean.getData().getRegionalManagerName());
                    bundle.putString("tel",cpsUserBean.getData().getTel());
                    gotoActivity(CpsUserActivity.class,bundle);

                }

            }

        } else if (id == R.id.btn_qiye) {//企业入驻
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
                return;
            } else {
                // The tap only starts the check; the response then decides between a toast and the
                // web page.
                businessEnterCheck();
            }

        } else if (id == R.id.btn_complaint) {//投诉
            if (!isLogin()) {
                EventBus.getDefault().post(new GoLoginEvent());
            }
        }
    }

    /**
     * Login state comes from CommonAppConfig, not from the token field, so the header's logged-out
     * test and this check use different sources.
     */
    public boolean isLogin() {
        return CommonAppConfig.getInstance().checkIsLogin(getContext());
    }
}
