/*
 * Shows one tab of a paged order list fetched by status, and lets the user act on each order: open
 * details, delete, cancel, confirm receipt, pay, track shipping or write a review. The tab index
 * given to newInstance picks a status filter in onCreateView. getOrderList posts that filter
 * together with pageIndex and pageSize, and its callback either replaces or extends mList, which
 * the adapter displays by reference. pageIndex is shared state: refresh, becoming visible, resume,
 * and successful delete, cancel and receipt calls reset it to 1 before reloading, while load-more
 * increments it and failed later pages step it back. Paying is a chain: createOrderYop gets a
 * payment token, then hands off to a WeChat mini program, an Alipay link or a bank web page.
 */
package com.pelbelia.mall.views;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.bean.BankPayBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.mall.BaseMallFragment;
import com.pelbelia.mall.R;
import com.pelbelia.mall.activity.EvaluationOrderActivity;
import com.pelbelia.mall.activity.OrderDetailActivity;
import com.pelbelia.mall.activity.WebViewMallDetails;
import com.pelbelia.mall.adapter.OrderItemAdapter;
import com.pelbelia.mall.bean.ChangeOrderStatusBean;
import com.pelbelia.mall.bean.CreateOrderYopBean;
import com.pelbelia.mall.bean.OrderItemBean;
import com.pelbelia.mall.dialog.IsRegisteredDialogFragment;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class OrderItemFragment extends BaseMallFragment {

    /**
     * Bound in onCreateView, so both are null before the view exists; setUserVisibleHint checks
     * layoutOrder for that reason.
     */
    RecyclerView rvOrder;
    SmartRefreshLayout layoutOrder;
    private OrderItemAdapter mOrderItemAdapter;
    /**
     * The same instance is handed to the adapter through the constructor and setNewData, so
     * clearing or adding to it changes the rows shown after notifyDataSetChanged.
     */
    private List<OrderItemBean.DataBean.ContentBean> mList = new ArrayList<>();
    /**
     * Sent as the "status" filter. An empty or null value makes getOrderList omit the key, so tab
     * 0 and any unmapped tab request every order.
     */
    private String status;
    /**
     * True only for tab 4. It adds "isReviewed": false to the request, narrowing the received tab
     * to orders that have no review yet.
     */
    private boolean isReviewd;
    /**
     * 1-based page number for the next request; it also tells the callbacks whether to replace the
     * list (1) or append to it (greater than 1).
     */
    private int pageIndex = 1;
    /**
     * Also the last-page threshold: a response with fewer rows than this marks the list as
     * complete.
     */
    private int pageSize = 10;
    private int channelId;

    /**
     * Stores the tab index under "channelId". onCreateView maps 0 to 4 onto status filters.
     */
    public static OrderItemFragment newInstance(int type) {

        Bundle args = new Bundle();
        OrderItemFragment fragment = new OrderItemFragment();
        args.putInt("channelId", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reloads from page 1 each time the pager makes this tab visible. The null check covers calls
     * that arrive before onCreateView has bound the refresh layout.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            if (layoutOrder!=null){
                layoutOrder.resetNoMoreData();
            }
            pageIndex = 1;
            getOrderList();
        }
    }

    /**
     * Dark status bar text, plus a white navigation bar with dark icons, so both stay readable on
     * the light page.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//statusBarDarkFont(boolean)状态栏字体深色
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * Order matters here: status must be set, and the listeners and adapter built, before
     * autoRefresh. autoRefresh fires the refresh listener, which calls getOrderList, whose
     * callback uses mOrderItemAdapter.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_item, container,false);
        rvOrder = view.findViewById(R.id.rv_order);
        layoutOrder = view.findViewById(R.id.layout_order);

        // Missing arguments fall back to tab 0. For example, channelId 4 yields status "RECEIVED"
        // with isReviewd true, so the request carries both filters.
        channelId = getArguments() == null ?0 :getArguments().getInt("channelId");
        if (channelId == 0) {
            status = "";
        } else if (channelId == 1) {
            status = "PENDING_PAYMENT";
        } else if (channelId == 2) {
            status = "PENDING_SHIPMENT";
        } else if (channelId == 3) {
            status = "SHIPPED";
        } else if (channelId == 4) {
            isReviewd = true;
            status = "RECEIVED";
        }
        pageIndex =1;
        initFresh();
        initData();
        layoutOrder.autoRefresh();
        return view;
    }

    /**
     * Pull-down restarts at page 1 and pull-up asks for the next page. getOrderList decides from
     * pageIndex whether to replace or append.
     */
    private void initFresh() {
        layoutOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex=1;
                getOrderList();
            }
        });

        layoutOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. The callbacks subtract one again when a later page
                // fails, so the next pull-up retries the same page; for example 3 goes back to 2.
                pageIndex++;
                getOrderList();
            }
        });
    }

    /**
     * Requests the list once more when the lazy-init hook fires, using whatever pageIndex holds at
     * that moment.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        getOrderList();


    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The adapter's own load-more is turned off because paging is driven entirely by the
     * SmartRefreshLayout listeners set in initFresh.
     */
    private void initData(){
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        mOrderItemAdapter=new OrderItemAdapter(mList);
        mOrderItemAdapter.setEnableLoadMore(false);
        rvOrder.setAdapter(mOrderItemAdapter);
        // Tapping a row opens the order detail screen with the order id passed as a string.
        mOrderItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId",mList.get(position).getId()+"");
                gotoActivity(OrderDetailActivity.class,bundle);
            }
        });
        // Dispatches on the id of the tapped button inside the row. position indexes mList
        // directly, so mList must stay in step with what the adapter shows.
        mOrderItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                String token = SharePrefUtil.getString(getContext(), "token", "");
                // The pay branch passes the order's serial number and payment type; createOrderYop
                // uses the type to choose the payment handoff.
                int viewId = view.getId();
                if (viewId == R.id.btn_delete_order) {
                     // Deleting first shows a confirmation dialog; the delete request runs only
                     // when the user confirms it.
                     openDialog(mList.get(position).getId()+"",position);

                } else if (viewId == R.id.btn_cancel_order) {
                     cencleOrder(mList.get(position).getId());
                } else if (viewId == R.id.btn_pay) {
                    //直接去支付
                    createOrderYop(mList.get(position).getSn(),mList.get(position).getPaymentType());

                } else if (viewId == R.id.btn_wuliu_check) {
                    //查看物流

                    Bundle bundle = new Bundle();
                    bundle.putString("type","wuliu");
                    // The tracking page opens in the in-app web view, with the order id appended
                    // as the "nu" query value.
                    bundle.putString("url",  "https://m.kuaidi100.com/result.jsp?nu="+mList.get(position).getId());
                    gotoActivity(WebViewMallDetails.class,bundle);



                } else if (viewId == R.id.btn_confirm) {
                        //确认收货
                     receiveOrder(mList.get(position).getId());
                } else if (viewId == R.id.btn_comment) {
                        //去评论
                    Bundle bundle = new Bundle();
                    bundle.putString("orderId",mList.get(position).getId()+"");
                    // putSerializable needs a Serializable, so the order item list is cast. The
                    // cast throws ClassCastException if the list type does not implement
                    // Serializable.
                    bundle.putSerializable("orderItems",(Serializable)mList.get(position).getOrderItems());
                    gotoActivity(EvaluationOrderActivity.class,bundle);

                }else if (viewId == R.id.ll_store){
                        //店铺




                }
            }
        });

    }

    /**
     * Clears the rows at once on page 1 so stale data is not shown while the request runs. The
     * request body for tab 1, page 2 is
     * {"status":"PENDING_PAYMENT","pageable":{"pageNumber":2,"pageSize":10}}.
     */
    public void getOrderList() {
        if (pageIndex == 1) {
            mList.clear();
            if (mOrderItemAdapter != null) {
                mOrderItemAdapter.notifyDataSetChanged();
            }
        }
        Map<String, Object> jsonParams = new HashMap<>();
        Map<String, Object> pageParams = new HashMap<>();
        if (!TextUtils.isEmpty(status)) {
            jsonParams.put("status", status);
        }
        if (isReviewd) {
            jsonParams.put("isReviewed", false);
        }
        // pageParams is placed before its entries are filled. This still works because the
        // JSONObject is only built afterwards, when it converts the nested map into a nested
        // object.
        jsonParams.put("pageable",pageParams);
        pageParams.put("pageNumber",pageIndex);
        pageParams.put("pageSize",pageSize);
        JSONObject jsonObject = new JSONObject(jsonParams);
        LogUtils.d("jsonObject == "+jsonObject);
        //创建PostRequest请求，这里示例post
        OkGo.<String>post("https://shop-api.example/mall/api/order/list")
                .tag(getActivity())
                .headers("token", SharePrefUtil.getString(getActivity(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    // The callback reads pageIndex when the response arrives, not when the request
                    // was sent.
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("订单列表 == "+status+"::"+response.body());

                        try {
                            // Both indicators are stopped whatever gesture started the request, so
                            // whichever one is spinning ends.
                            layoutOrder.finishLoadMore();
                            layoutOrder.finishRefresh();

                            // An empty body on page 1 shows the empty view and blocks further
                            // pull-up; on later pages an empty body changes nothing.
                            if (TextUtils.isEmpty(response.body())) {
                                if (pageIndex ==1) {
                                    mList.clear();
                                    mOrderItemAdapter.setNewData(mList);
                                    mOrderItemAdapter.setEmptyView(getEmptyView());
                                    layoutOrder.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                // A malformed body makes fastjson throw. The catch below only
                                // prints it, so the list keeps whatever it showed before.
                                OrderItemBean mDataBean = JSON.parseObject(response.body(), OrderItemBean.class);
                                if (mDataBean.getCode() == 0) {
                                    if (pageIndex == 1) {

                                        // On page 1, 7 rows (fewer than 10) is the whole list, so
                                        // load-more is closed. Exactly 10 rows leaves pull-up open
                                        // for page 2. Zero rows shows the empty view.
                                        if (mDataBean.getData().getContent().size() > 0) {
                                            if (mDataBean.getData().getContent().size() < pageSize) {
                                                mList.clear();
                                                mList.addAll(mDataBean.getData().getContent());
                                                mOrderItemAdapter.setNewData(mList);
                                                layoutOrder.finishLoadMoreWithNoMoreData();/**使用底部刷新完成并标记没有更多数据**/
                                                mOrderItemAdapter.notifyDataSetChanged();

                                            } else {
                                                mList.clear();
                                                mList.addAll(mDataBean.getData().getContent());
                                                mOrderItemAdapter.setNewData(mList);
                                                mOrderItemAdapter.loadMoreEnd();
                                                mOrderItemAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            mList.clear();
                                            mOrderItemAdapter.setNewData(mList);
                                            mOrderItemAdapter.setEmptyView(getEmptyView());
                                            mOrderItemAdapter.notifyDataSetChanged();
                                        }

                                    } else {
                                        // On later pages, 10 rows are appended and pull-up stays
                                        // open, 1 to 9 rows are appended and no-more-data is set,
                                        // and 0 rows only sets no-more-data.
                                        if (mDataBean.getData().getContent().size() > 0) {
                                            if (mDataBean.getData().getContent().size() < pageSize) {
                                                mList.addAll(mDataBean.getData().getContent());
                                                mOrderItemAdapter.notifyDataSetChanged();
                                                layoutOrder.finishLoadMoreWithNoMoreData();/**使用底部刷新完成并标记没有更多数据**/

                                            } else {
                                                mList.addAll(mDataBean.getData().getContent());
                                                mOrderItemAdapter.setNewData(mList);
                                                mOrderItemAdapter.notifyDataSetChanged();
                                            }
                                        } else {
                                            layoutOrder.finishLoadMoreWithNoMoreData();
                                        }
                                    }

                                } else if (mDataBean != null && mDataBean.getCode() != 0) {
                                    if (pageIndex == 1) {
                                        mList.clear();
                                        mOrderItemAdapter.setNewData(mList);
                                        mOrderItemAdapter.setEmptyView(getEmptyView());
                                    } else {
                                        pageIndex -= 1;
                                    }
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    // Network or HTTP failure follows the same rule as a non-zero code: empty view
                    // on page 1, page rollback otherwise.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        layoutOrder.finishLoadMore();
                        layoutOrder.finishRefresh();
                        if (pageIndex ==1) {
                            mList.clear();
                            mOrderItemAdapter.setNewData(mList);
                            mOrderItemAdapter.setEmptyView(getEmptyView());
                            mOrderItemAdapter.notifyDataSetChanged();
                        } else {
                            pageIndex -= 1;
                        }

                    }
                });
    }



    /**
     * On success the list is reloaded from page 1 rather than patched in place. The dialog is
     * closed only on success; on a non-zero code it stays open with the server message shown as a
     * toast.
     */
    public void deteleOrder(String orderId,int position,IsRegisteredDialogFragment fragment){
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("orderId",orderId);
        JSONObject jsonObject = new JSONObject(jsonParams);
        //创建PostRequest请求，这里示例post
        OkGo.<String>post("https://shop-api.example/mall/api/order/delete")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ChangeOrderStatusBean dataBean = JSON.parseObject(response.body(),ChangeOrderStatusBean.class);
                        if (dataBean.getCode()==0){
                            //删除adapter中数据
                            mList.remove(position);

                            mList.clear();
                           // Reopens pull-up, which an earlier last-page response may have closed,
                           // before the reload.
                           layoutOrder.resetNoMoreData();
                            pageIndex = 1;
                            getOrderList();
                            if (fragment!=null){
                                fragment.dismiss();
                            }
                        }else {
                            ToastUtil.show(dataBean.getMsg());
                        }
                    }
                });
    }

    /**
     * The dialog cannot be dismissed by back or outside taps, only through its two buttons. The
     * listener is attached after show because it runs only later, when a button is clicked.
     */
    public void openDialog(String id,int position){
        IsRegisteredDialogFragment fragment = new IsRegisteredDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type","removeOrder");
        fragment.setArguments(bundle);
        fragment.show(getFragmentManager(), "IsRegisteredDialogFragment");
        fragment.setCancelable(false);
        fragment.setPopOnClickListener(new IsRegisteredDialogFragment.ViewPopupOnClickListener() {
            @Override
            public void onSubmitClick(View contentView) {
               // The dialog is passed along so deteleOrder can close it once the delete succeeds.
               deteleOrder(id,position,fragment);
            }

            @Override
            public void onCancelClick(View contentView) {
                fragment.dismiss();
            }
        });
    }

    /**
     * A blocking loading popup covers the request and is dismissed on both success and error. On
     * success the current tab is reloaded from page 1 with pull-up reopened.
     */
    public void receiveOrder(Long orderId){
        LoadingPopupView popupView = (LoadingPopupView) new XPopup.Builder(getContext()).asLoading("正在确认收货...").show();
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("orderId",orderId);
        JSONObject jsonObject = new JSONObject(jsonParams);
        //创建PostRequest请求，这里示例post
        OkGo.<String>post("https://shop-api.example/mall/api/order/receive")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The body is parsed before the popup is dismissed, so the popup closes
                        // only after parsing returns.
                        ChangeOrderStatusBean dataBean = JSON.parseObject(response.body(),ChangeOrderStatusBean.class);
                        popupView.dismiss();
                        if (dataBean.getCode()==0){
                            pageIndex = 1;
                            mList.clear();
                            layoutOrder.resetNoMoreData();
                            getOrderList();
                        }else {
                            ToastUtil.show(dataBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        popupView.dismiss();
                    }
                });
    }

    /**
     * Same flow as receiveOrder but against the cancel endpoint: a loading popup, then a page 1
     * reload on code 0 or a toast of the server message otherwise.
     */
    public void  cencleOrder(Long orderId){
        LoadingPopupView popupView = (LoadingPopupView) new XPopup.Builder(getContext()).asLoading("正在取消订单...").show();

        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("orderId",orderId);
        JSONObject jsonObject = new JSONObject(jsonParams);
        //创建PostRequest请求，这里示例post
        OkGo.<String>post("https://shop-api.example/mall/api/order/cancel")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The raw response is logged before parsing, so the server reply can be
                        // seen even if parsing fails.
                        LogUtils.d("取消订单 == "+response.body());

                        ChangeOrderStatusBean dataBean = JSON.parseObject(response.body(),ChangeOrderStatusBean.class);
                        popupView.dismiss();
                        if (dataBean.getCode()==0){
                            pageIndex = 1;
                            mList.clear();
                            layoutOrder.resetNoMoreData();
                            getOrderList();
                        }else {
                            ToastUtil.show(dataBean.getMsg());
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        popupView.dismiss();
                    }
                });
    }

    /**
     * Inflates a fresh view on every call, because one view can only be attached once. rvOrder's
     * parent is used only to resolve layout params; the view is not attached here, and
     * setEmptyView attaches it.
     */
    public View getEmptyView() {
        return getLayoutInflater().inflate(R.layout.layout_empty_order, (ViewGroup) rvOrder.getParent(), false);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Reloads page 1 on every resume, for example when returning from the detail, payment or
     * review screen, so changes made there show up. The view already exists at this point, so
     * layoutOrder is used without a null check.
     */
    @Override
    public void onResume() {
        super.onResume();

        mList.clear();
        layoutOrder.resetNoMoreData();
        pageIndex = 1;
        getOrderList();
    }

    //创建易宝支付订单
    public void createOrderYop(String payId, String payType) {

        // The context is cast to AppCompatActivity, so the host must be one. The request sends the
        // order serial number and returns a payment token and the server's order id.
        WaitDialog.show((AppCompatActivity) getContext(), "");
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("orderSn", payId);
        JSONObject jsonObject = new JSONObject(jsonParams);
        //创建PostRequest请求，这里示例post
        OkGo.<String>post("https://shop-api.example/mall/api/yop/createOrder/v2")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {

                        LogUtils.d("创建易宝订单 = " + response.body());
                        try {
                            // The wait dialog is dismissed before parsing, so it closes even if
                            // the body is malformed.
                            WaitDialog.dismiss();
                            CreateOrderYopBean mDataBean = JSON.parseObject(response.body(), CreateOrderYopBean.class);

                            // Branches on the order's payment type: WECHAT, ALIPAY or BANK. Any
                            // other value does nothing further, and a null type throws inside
                            // equals, which the outer catch prints.
                            if (mDataBean.getCode() == 0) {
                                //调起支付
                                String token = mDataBean.getData().getToken();
                                String orderId = mDataBean.getData().getOrderId();
                                String userToken = SharePrefUtil.getString(getContext(), "token", "");

                                //判断不同支付类型跳转
                                if (payType.equals("WECHAT")) {

                                    // Opens a WeChat mini program through the open SDK. The path
                                    // query carries the payment token, order id, order serial
                                    // number and user token, for example
                                    // pages/payment/payment?epay=T&orderId=O&payId=S&token=U.
                                    final IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID"); // 填写你的 APPID
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID"; // 填写微信小程序的原始id
                                    req.path = "pages/payment/payment?epay=" + token + "&orderId=" + orderId + "&payId=" + payId + "&token=" + userToken;
                                    req.miniprogramType = 0;// 0-正式版 ，1 开发板  ，2 体验版
                                    wxapi.sendReq(req);

                                } else if (payType.equals("ALIPAY")) {

                                    try {
                                        // These three values are serialized as a JSON object and
                                        // appended after AlpaymentUrl= in the link built below.
                                        Map<String, Object> jsonParams1 = new LinkedHashMap<>();
                                        jsonParams1.put("epay",token);
                                        jsonParams1.put("orderId",orderId);
                                        jsonParams1.put("payId",payId);

                                        JSONObject json = new JSONObject(jsonParams1);
                                    String url = "alipays://platformapi/startapp?appId=" + "YOUR_ALIPAY_APP_ID" + "&page=" + "pages/payment/payment?AlpaymentUrl=" + json;
                                         String appendUrl = "client_type=2";
                                            // 先Encode，要用UTF-8编码
                                            String encodeParam = URLEncoder.encode(appendUrl, "UTF-8");

                                        // ACTION_VIEW lets the system route the alipays scheme to
                                        // an installed app. If nothing handles it, startActivity
                                        // throws ActivityNotFoundException, which the inner catch
                                        // does not match, so the outer catch prints it.
                                        Uri uri = Uri.parse(url);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);

                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                } else if (payType.equals("BANK")) {
                                    //网页
                                    //获取银行卡快捷支付链接
                                    getUrlBank(token, orderId);

                                }

                            } else {
                                ToastUtil.show(mDataBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Dismisses the wait dialog on network failure; no message is shown to the
                        // user.
                        WaitDialog.dismiss();
                    }
                });
    }

    //获取银行卡快捷支付链接
    public void getUrlBank(String token, String orderId) {
        // The second step of bank payment. It sends the payment token and order id as form
        // parameters rather than JSON. On code 0 the returned URL opens in WebViewActivity; a
        // non-zero code or a failure shows nothing.
        OkGo.<String>post("https://shop-api.example/mall/api/yop/getUrl")
                .tag(this)
                .headers("token", SharePrefUtil.getString(getContext(), "token", ""))
                .params("token", token)
                .params("orderId", orderId)

                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取银行卡快捷支付链接 = " + response.body());

                        try {
                            // A parse failure is caught and only printed, so the user stays on the
                            // list with no feedback.
                            BankPayBean mDataBean = JSON.parseObject(response.body(), BankPayBean.class);
                            if (mDataBean.getCode() == 0) {
                                WebViewActivity.forward(getContext(), mDataBean.getData(), false, true);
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




}
