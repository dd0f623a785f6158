/*
 * Shows one mall order's details and lets the buyer act on it according to its status. onCreate
 * reads the "orderId" extra, binds views and click listeners, and builds the two list adapters;
 * onResume then calls initData, which fetches the order, stores the reply in orderDetailBean,
 * fills the views and shows the button group that fits the status. Cancel and confirm-receipt
 * requests reload through initData on success, and delete closes the screen. Payment goes through
 * createOrderYop, which picks a WeChat mini program, an Alipay link or a bank-card web page by
 * payment type. Customer-service buttons fetch the store's staff list, then open a chat or the
 * dialer.
 */
package com.pelbelia.mall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.bean.BankPayBean;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.event.StoreGoodsEvent;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.StringUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.im.activity.ChatRoomActivity;
import com.pelbelia.mall.R;
import com.pelbelia.mall.adapter.OrderGoodsApapter;
import com.pelbelia.mall.adapter.OrderInfoAdapter;
import com.pelbelia.mall.bean.ChangeOrderStatusBean;
import com.pelbelia.mall.bean.CreateOrderYopBean;
import com.pelbelia.mall.bean.CustomerServiceBean;
import com.pelbelia.mall.bean.KefuInfoBean;
import com.pelbelia.mall.bean.OrderDetailBean;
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

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseMallActivity {

    /**
     * Holds the raw "orderId" intent extra, which replaces this empty default (getStringExtra
     * gives null when the extra is absent). It is sent as a string to the detail and delete
     * endpoints, parsed to a long for cancel and receive, and appended to the logistics tracking
     * URL.
     */
    private String orderId = "";
    /**
     * Latest parsed detail reply, replaced on every successful initData response even when its
     * code is non-zero. Stays null until the first reply arrives, and the comment, pay, refund and
     * item-click handlers all read it.
     */
    private OrderDetailBean orderDetailBean;
    RecyclerView rvGoods;
    TextView tvOrderNumber;
    LinearLayout llOrderNumber;
    private RecyclerView rvOrderInfo;
    private TextView mTvTotalPrice;
    TextView btnDeleteOrder;
    TextView btnCancelOrder;
    TextView btnPay;
    TextView btnWuliuCheck;
    TextView btnConfirm;
    TextView btnComment;
    /**
     * Starts empty and is handed to the goods adapter in initAdapter; later replies replace the
     * adapter's data through setNewData.
     */
    private List<OrderDetailBean.DataBean.OrderItemsBean> orderItemsBeanList = new ArrayList<>();
    /**
     * Backs the order-log adapter at first, then is reassigned to the server's log list whenever a
     * reply has at least one log.
     */
    private List<OrderDetailBean.DataBean.OrderLogsBean> orderLogsBeanList = new ArrayList<>();
    /**
     * Status string of the latest reply; the switch in initData maps it to one of the four button
     * groups.
     */
    private String orderStatus;
    private OrderGoodsApapter orderGoodsApapter;
    private OrderInfoAdapter orderInfoAdapter;
    /**
     * This group and the three below are the bottom action groups. For each status listed in
     * initData, at most one of them is left visible.
     */
    private LinearLayout llDeteleOrder;
    private String mOrderId;
    private String mMoneySymbol;
    private LinearLayout llCancelAndPay;
    private LinearLayout llLogisticsAndConfirm;
    private LinearLayout llEvaluation;
    private ImageView btn_back;
    private TextView mStatusName;
    private TextView mStatusTip;
    private TextView mWuliuTip;
    private TextView mBuyerName;
    private TextView mBuyerPhoneNumber;
    private TextView mBuyerAddress;
    private View mGroupMsg;
    private TextView mBuyerMsg;
    private TextView mShopName;
    private View mGroupRefund;
    private View mBtnRefund;
    private View mBtnRefundDetail;
    private TextView mPostage;
    private TextView mMoney;
    private TextView mOrderNo;
    private TextView mOrderMakeTime;
    private TextView mOrderPayType;
    private TextView mOrderPayTime;
    private ViewGroup mGroupBottom;
    private FrameLayout btn_call_phone;
    private FrameLayout btn_kefu;
    private LinearLayout ll_store;

    /**
     * Runs before onResume, so both adapters exist by the time initData's reply arrives. The order
     * fetch itself sits in onResume, which also refreshes the order on returning from the refund,
     * evaluation or payment screens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views and before initAdapter reads
        // rvGoods and rvOrderInfo.
        setContentView(R.layout.activity_order_details);
        orderId = getIntent().getStringExtra("orderId");
        initView();
        initAdapter();
    }

    /**
     * Finds every view and attaches the button listeners. The handlers that read orderDetailBean
     * only run on a click, so they see whatever the latest detail reply left in it.
     */
    public void initView() {
        btn_back = findViewById(R.id.btn_back);
        mStatusName = (TextView) findViewById(R.id.status_name);
        mStatusTip = (TextView) findViewById(R.id.status_tip);
        mWuliuTip = (TextView) findViewById(R.id.wuliu_tip);
        mBuyerName = (TextView) findViewById(R.id.buyer_name);
        mBuyerPhoneNumber = (TextView) findViewById(R.id.buyer_phone_number);
        mBuyerAddress = (TextView) findViewById(R.id.buyer_address);

        mGroupMsg = findViewById(R.id.group_msg);
        mBuyerMsg = (TextView) findViewById(R.id.buyer_msg);
        mShopName = (TextView) findViewById(R.id.shop_name);
        mGroupRefund = findViewById(R.id.group_refund);
        mBtnRefund = findViewById(R.id.btn_refund);
        mBtnRefundDetail = findViewById(R.id.btn_refund_detail);
        mPostage = (TextView) findViewById(R.id.postage);
        mMoney = (TextView) findViewById(R.id.money);
        mOrderNo = (TextView) findViewById(R.id.order_no);
        mOrderMakeTime = (TextView) findViewById(R.id.order_make_time);
        mOrderPayType = (TextView) findViewById(R.id.order_pay_type);
        mOrderPayTime = (TextView) findViewById(R.id.order_pay_time);
        mGroupBottom = (ViewGroup) findViewById(R.id.group_bottom);


        llDeteleOrder = findViewById(R.id.ll_detele_order);
        llCancelAndPay = findViewById(R.id.ll_cancel_and_pay);
        llLogisticsAndConfirm = findViewById(R.id.ll_logistics_and_confirm);
        llEvaluation = findViewById(R.id.ll_evaluation);
        mMoneySymbol = WordUtil.getString(R.string.money_symbol);
        rvGoods = findViewById(R.id.rv_goods);
        tvOrderNumber = findViewById(R.id.tv_order_number);
        llOrderNumber = findViewById(R.id.ll_order_number);
        rvOrderInfo = findViewById(R.id.rv_order_info);
        mTvTotalPrice = findViewById(R.id.tv_total_price);
        btnDeleteOrder = findViewById(R.id.btn_delete_order);
        btnCancelOrder = findViewById(R.id.btn_cancel_order);
        btnPay = findViewById(R.id.btn_pay);
        btnWuliuCheck = findViewById(R.id.btn_wuliu_check);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnComment = findViewById(R.id.btn_comment);
        btn_call_phone = findViewById(R.id.btn_call_phone);
        btn_kefu = findViewById(R.id.btn_kefu);
        ll_store = findViewById(R.id.ll_store);

        // Deleting first asks for confirmation; the request itself is sent by openDialog's submit
        // handler.
        btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog(orderId);
            }
        });
        // Long.parseLong turns the intent's string id into the numeric body the cancel endpoint
        // receives, e.g. "1001" gives 1001L; a non-numeric or null id makes it throw
        // NumberFormatException.
        btnCancelOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cencleOrder(Long.parseLong(orderId));
            }
        });
        // Opens the tracking page in WebViewMallDetails, with "wuliu" as the type and the order id
        // as the nu query value, e.g. orderId "1001" gives a URL ending in "?nu=1001".
        btnWuliuCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "wuliu");
                bundle.putString("url", "https://m.kuaidi100.com/result.jsp?nu=" + orderId);
                gotoActivity(WebViewMallDetails.class, bundle, false);
            }
        });
        // Parses the id to a long the same way as the cancel button before confirming receipt.
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                receiveOrder(Long.parseLong(orderId));
            }
        });
        // Passes the server's numeric order id as a string together with the order's item list,
        // which is cast to Serializable so it fits in the bundle.
        btnComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("orderId", "" + orderDetailBean.getData().getId());
                bundle.putSerializable("orderItems", (Serializable) orderDetailBean.getData().getOrderItems());
                gotoActivity(EvaluationOrderDetailActivity.class, bundle, false);
            }
        });
        // Payment is keyed by the order's sn, not by orderId, and the payment type picks which
        // payment app or page createOrderYop opens.
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOrderYop(orderDetailBean.getData().getSn(), orderDetailBean.getData().getPaymentType());
            }
        });
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The call button and the chat button below run the same store lookup; the choice between
        // dialing and chatting is made later inside the customer-service dialog.
        btn_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns silently when pressed before the first detail reply has been stored.
                if (orderDetailBean == null || orderDetailBean.getData() == null) {
                    return;
                }
                customerService(orderDetailBean.getData().getStore().getId() + "");
            }
        });
        btn_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean == null || orderDetailBean.getData() == null) {
                    return;
                }
                customerService(orderDetailBean.getData().getStore().getId() + "");
            }
        });
        // Does not navigate itself; it posts a StoreGoodsEvent tagged "store" with the store id
        // for whichever EventBus subscriber handles store pages.
        ll_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDetailBean == null || orderDetailBean.getData() == null) {
                    return;
                }
                EventBus.getDefault().post(new StoreGoodsEvent(orderDetailBean.getData().getStore().getId() + "", "store"));
            }
        });


    }

    /**
     * Posts {"orderId": orderId} with the saved login token in a "token" header. Only a reply with
     * code 0 updates the screen. Without an onError override, a network failure leaves the views
     * as they were. Called from onResume and after a successful cancel or receipt confirmation.
     */
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        JSONObject jSONObject = new JSONObject(params);
        OkGo.<String>post("https://api.shop.example/shop-mall/api/order/detail")
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jSONObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("订单详情 == " + response.body());
                        // The bean is replaced before the code check, so a reply with a non-zero
                        // code still becomes the data that later clicks read.
                        orderDetailBean = JSON.parseObject(response.body(), OrderDetailBean.class);
                        if (orderDetailBean.getCode() == 0) {
                            mBuyerName.setText(orderDetailBean.getData().getConsignee());
                            mBuyerPhoneNumber.setText(orderDetailBean.getData().getPhone());
                            mBuyerAddress.setText(orderDetailBean.getData().getAreaName() + " " + orderDetailBean.getData().getAddress());
                            mShopName.setText(orderDetailBean.getData().getStore().getName());
                            //商品列表
                            if (orderDetailBean.getData().getOrderItems().size() > 0) {
                                orderGoodsApapter.setNewData(orderDetailBean.getData().getOrderItems());
                            }
                            // Item total and paid amount are formatted by CommonUtil.amountOfMoney
                            // from their string form, while the freight is shown unformatted after
                            // the same currency sign.
                            mTvTotalPrice.setText("￥" + CommonUtil.amountOfMoney(orderDetailBean.getData().getPrice() + ""));
                            mPostage.setText("￥" + orderDetailBean.getData().getFreight());
                            mMoney.setText("￥" + CommonUtil.amountOfMoney(orderDetailBean.getData().getAmountPaid() + ""));


                            tvOrderNumber.setText(orderDetailBean.getData().getSn()

                            );
                            //订单明细
                            if (orderDetailBean.getData().getOrderLogs().size() > 0) {
                                orderLogsBeanList = orderDetailBean.getData().getOrderLogs();
                                orderInfoAdapter.setNewData(orderLogsBeanList);
                            } else {
                                rvOrderInfo.setVisibility(View.GONE);
                            }

                            orderStatus = orderDetailBean.getData().getStatus();
                            // Every listed case sets all four groups, so after a reload the
                            // previous status's buttons disappear, e.g. SHIPPED shows
                            // logistics/confirm and, once receipt succeeds and the status becomes
                            // RECEIVED, only evaluation. A status not listed leaves every group as
                            // it was.
                            switch (orderStatus) {

                                //待付款
                                case "PENDING_PAYMENT":
                                    // An unpaid order past its deadline can only be deleted; an
                                    // unexpired one shows cancel and pay.
                                    if (orderDetailBean.getData().isHasExpired()) {
                                        //已经超时
                                        llCancelAndPay.setVisibility(View.GONE);
                                        llLogisticsAndConfirm.setVisibility(View.GONE);
                                        llEvaluation.setVisibility(View.GONE);
                                        llDeteleOrder.setVisibility(View.VISIBLE);
                                    } else {
                                        //未超时
                                        llCancelAndPay.setVisibility(View.VISIBLE);
                                        llLogisticsAndConfirm.setVisibility(View.GONE);
                                        llEvaluation.setVisibility(View.GONE);
                                        llDeteleOrder.setVisibility(View.GONE);
                                    }
                                    break;
                                //待发货
                                case "PENDING_SHIPMENT":
                                    // The adapter is told the status only for PENDING_SHIPMENT,
                                    // SHIPPED, COMPLETED and RECEIVED; for the other statuses it
                                    // keeps whatever value it last received.
                                    if (orderGoodsApapter != null) {
                                        orderGoodsApapter.setOrderStatus("PENDING_SHIPMENT");
                                    }
                                    // Orders waiting for shipment show no action group at all.
                                    llDeteleOrder.setVisibility(View.GONE);
                                    llEvaluation.setVisibility(View.GONE);
                                    llLogisticsAndConfirm.setVisibility(View.GONE);
                                    llCancelAndPay.setVisibility(View.GONE);
                                    break;
                                //已发货
                                case "SHIPPED":
                                    if (orderGoodsApapter != null) {
                                        orderGoodsApapter.setOrderStatus("SHIPPED");
                                    }
                                    llLogisticsAndConfirm.setVisibility(View.VISIBLE);
                                    llCancelAndPay.setVisibility(View.GONE);
                                    llEvaluation.setVisibility(View.GONE);
                                    llDeteleOrder.setVisibility(View.GONE);
                                    break;
                                //已完成
                                case "COMPLETED":
                                    if (orderGoodsApapter != null) {
                                        orderGoodsApapter.setOrderStatus("COMPLETED");
                                    }
                                    llEvaluation.setVisibility(View.GONE);
                                    llLogisticsAndConfirm.setVisibility(View.GONE);
                                    llCancelAndPay.setVisibility(View.GONE);
                                    llDeteleOrder.setVisibility(View.GONE);
                                    break;
                                //已收货
                                case "RECEIVED":
                                    llEvaluation.setVisibility(View.VISIBLE);
                                    llLogisticsAndConfirm.setVisibility(View.GONE);
                                    llCancelAndPay.setVisibility(View.GONE);
                                    llDeteleOrder.setVisibility(View.GONE);
                                    if (orderGoodsApapter != null) {
                                        orderGoodsApapter.setOrderStatus("RECEIVED");
                                    }
                                    break;
                                //已取消
                                case "CANCELED":
                                    // Cancelled and failed orders, like expired unpaid ones, offer
                                    // only deletion.
                                    llDeteleOrder.setVisibility(View.VISIBLE);
                                    llEvaluation.setVisibility(View.GONE);
                                    llLogisticsAndConfirm.setVisibility(View.GONE);
                                    llCancelAndPay.setVisibility(View.GONE);
                                    break;
                                //已失败
                                case "FAILED":
                                    llLogisticsAndConfirm.setVisibility(View.GONE);
                                    llCancelAndPay.setVisibility(View.GONE);
                                    llEvaluation.setVisibility(View.GONE);
                                    llDeteleOrder.setVisibility(View.VISIBLE);
                                    break;
                            }

                        }
                    }
                });
    }


    /**
     * Creates both adapters over the empty field lists so the lists can render before any data
     * arrives; initData later swaps in server data.
     */
    public void initAdapter() {
        //商品详情
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        orderGoodsApapter = new OrderGoodsApapter(orderItemsBeanList);
        rvGoods.setAdapter(orderGoodsApapter);


        // Item buttons: the refund button opens RetundActivity, and the refund-detail button opens
        // the after-sales record. Both read the item at the clicked position from orderDetailBean,
        // not from the adapter.
        orderGoodsApapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.btn_refund) {
                    Intent refundIntent = new Intent(OrderDetailActivity.this, RetundActivity.class);
                    // The "orderId" extra here carries the order item's id, not the order's id, so
                    // a refund targets a single line item.
                    refundIntent.putExtra("orderId", orderDetailBean.getData().getOrderItems().get(position).getId() + "");
                    refundIntent.putExtra("thumbnail", orderDetailBean.getData().getOrderItems().get(position).getThumbnail());
                    refundIntent.putExtra("price", orderDetailBean.getData().getOrderItems().get(position).getPrice() + "");
                    refundIntent.putExtra("quantity", orderDetailBean.getData().getOrderItems().get(position).getQuantity() + "");

                    refundIntent.putStringArrayListExtra("specifications", (ArrayList<String>) orderDetailBean.getData().getOrderItems().get(position).getSpecifications());
                    // The quantity is sent twice, as "quantity" and as "goods_num".
                    refundIntent.putExtra("goods_num", orderDetailBean.getData().getOrderItems().get(position).getQuantity() + "");
                    refundIntent.putExtra("goodsName", orderDetailBean.getData().getOrderItems().get(position).getName() + "");
                    startActivity(refundIntent);
                } else if (viewId == R.id.btn_refund_detail) {
                    Intent refundDetailntent = new Intent(OrderDetailActivity.this, ReturnOrderDetailActivity.class);
                    // Only the after-sales record's id is passed; ReturnOrderDetailActivity is
                    // opened with just that id.
                    refundDetailntent.putExtra("aftersalesId", orderDetailBean.getData().getOrderItems().get(position).getAftersales().getId() + "");
                    startActivity(refundDetailntent);
                }
            }
        });

        orderGoodsApapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping an item posts a StoreGoodsEvent tagged "goods" with the product id,
                // leaving navigation to the event's subscriber.
                EventBus.getDefault().post(new StoreGoodsEvent(orderDetailBean.getData().getOrderItems().get(position).getProduct().getId() + "", "goods"));
            }
        });


        //订单明细
        rvOrderInfo.setLayoutManager(new LinearLayoutManager(this));
        orderInfoAdapter = new OrderInfoAdapter(orderLogsBeanList);
        rvOrderInfo.setAdapter(orderInfoAdapter);
    }

    /*
     * 删除订单
     * */
    public void deteleOrder(String id, IsRegisteredDialogFragment isRegisteredDialogFragment) {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", id);
        JSONObject jSONObject = new JSONObject(params);
        // tag(this) labels the request with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post("https://api.shop.example/shop-mall/api/order/delete")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jSONObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ChangeOrderStatusBean changeOrderStatusBean = JSON.parseObject(response.body(), ChangeOrderStatusBean.class);
                        if (changeOrderStatusBean.getCode() == 0) {
                            ToastUtil.show("删除成功");
                            if (isRegisteredDialogFragment != null) {
                                isRegisteredDialogFragment.dismiss();
                            }
                            finish();
                        } else {
                            ToastUtil.show(changeOrderStatusBean.getMsg());
                        }
                    }
                });
    }

    /*
     * 确认收获
     * */
    public void receiveOrder(Long id) {
        // Shows a loading popup, then posts the id as a JSON number, since the map holds Long
        // values and detail/delete send a string instead. The popup is dismissed in both onSuccess
        // and onError.
        LoadingPopupView loadingPopupView = (LoadingPopupView) new XPopup.Builder(this)
                .asLoading("正在确认收货...")
                .show();
        Map<String, Long> params = new HashMap<>();
        params.put("orderId", id);
        JSONObject jSONObject = new JSONObject(params);
        OkGo.<String>post("https://api.shop.example/shop-mall/api/order/receive")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jSONObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        ChangeOrderStatusBean changeOrderStatusBean = JSON.parseObject(response.body(), ChangeOrderStatusBean.class);
                        loadingPopupView.dismiss();
                        if (changeOrderStatusBean.getCode() == 0) {

                            // Reloading lets initData's status switch move the buttons, e.g. from
                            // the logistics/confirm group to the evaluation group.
                            initData();
                        } else {
                            ToastUtil.show(changeOrderStatusBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingPopupView.dismiss();
                        // Network failures give a generic retry toast, while server-side
                        // rejections show the server's own message.
                        ToastUtil.show("网络异常，请稍后重试");
                    }
                });
    }

    /*
     * 取消订单
     * */
    public void cencleOrder(Long id) {
        // Same flow as receiveOrder against the cancel endpoint: loading popup, numeric id,
        // dismiss in both callbacks, reload on code 0. After a reload an order that turns CANCELED
        // shows only the delete group.
        LoadingPopupView loadingPopupView = (LoadingPopupView) new XPopup.Builder(this)
                .asLoading("正在取消订单...")
                .show();
        Map<String, Long> params = new HashMap<>();
        params.put("orderId", id);
        JSONObject jSONObject = new JSONObject(params);
        OkGo.<String>post("https://api.shop.example/shop-mall/api/order/cancel")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jSONObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("取消订单 == " + response.body());
                        ChangeOrderStatusBean changeOrderStatusBean = JSON.parseObject(response.body(), ChangeOrderStatusBean.class);
                        loadingPopupView.dismiss();
                        if (changeOrderStatusBean.getCode() == 0) {
                            initData();
                        } else {
                            ToastUtil.show(changeOrderStatusBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        loadingPopupView.dismiss();
                        ToastUtil.show("网络异常，请稍后重试");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches the order every time the screen comes to the front, not only on first creation.
        initData();
    }

    /*
     * 获取客服列表
     * */
    public void customerService(String storeId) {
        Map<String, String> params = new HashMap<>();
        params.put("storeId", storeId);
        JSONObject jSONObject = new JSONObject(params);

        OkGo.<String>post("https://api.shop.example/shop-mall/api/store/customer_service")
                .tag(this)
                .upJson(jSONObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取客服列表 == " + response.body());
                        CustomerServiceBean customerServiceBean = JSON.parseObject(response.body(), CustomerServiceBean.class);
                        if (customerServiceBean.getCode() == 0) {
                            if (customerServiceBean.getData().size() == 0) {
                                ToastUtil.show("客服信息暂未上传...");
                            } else {
                                //打开弹框
                                showCustomerServiceDialog(customerServiceBean.getData());
                            }

                        }
                    }
                });
    }


    /**
     * Passes the staff list to the dialog as a Serializable argument and wires its two callbacks:
     * the message action resolves a chat account, and the phone action opens the dialer. Each path
     * receives the dialog so it can close it when done.
     */
    private void showCustomerServiceDialog(List<CustomerServiceBean.DataBean> dataBeanList) {
        final com.pelbelia.mall.dialog.CustomerServiceDialogFragment customerServiceDialogFragment = new com.pelbelia.mall.dialog.CustomerServiceDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("dataBeanList", (Serializable) dataBeanList);
        customerServiceDialogFragment.setArguments(args);
        customerServiceDialogFragment.show(getSupportFragmentManager(), "CustomerServiceDialogFragment");

        //点击事件
        customerServiceDialogFragment.setPopDismissCancelCallback(new com.pelbelia.mall.dialog.CustomerServiceDialogFragment.CancelPrivacyCallback() {

            @Override
            public void onXinxiClick(String phone) {
                getCmfidWithPrefixByMobile(phone, customerServiceDialogFragment);
            }

            @Override
            public void onPhoneClick(String phone) {
                callPhone(phone, customerServiceDialogFragment);
            }
        });
    }

    /*
     * 获取kefu信息 准备发消息
     * */
    public void getCmfidWithPrefixByMobile(String mobile, com.pelbelia.mall.dialog.CustomerServiceDialogFragment customerServiceDialogFragment) {
        OkGo.<String>post("https://api.shop.example/shop-mall/api/jiguang/getCmfidWithPrefixByMobile")
                .tag(this)
                .params("mobile", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取kefu信息 == " + response.body());
                        KefuInfoBean kefuInfoBean = JSON.parseObject(response.body(), KefuInfoBean.class);

                        if (kefuInfoBean.getCode() == 0) {
                            //跳转发消息页
                            UserBean userBean = new UserBean();
                            userBean.setAvatar(kefuInfoBean.getPhoto());
                            userBean.setUserNiceName(kefuInfoBean.getNickname());
                            // Appending "" turns the prefixed id into the string that
                            // UserBean.setId takes.
                            userBean.setId(kefuInfoBean.getCmfidWithPrefix() + "");
                            ChatRoomActivity.forward(OrderDetailActivity.this, userBean, true, false);
                            if (null != customerServiceDialogFragment) {
                                customerServiceDialogFragment.dismiss();
                            }
                        } else {
                            ToastUtil.show(kefuInfoBean.getMsg());
                        }

                    }
                });
    }

    /*
     * 拨打电话
     * */
    private void callPhone(String phone, com.pelbelia.mall.dialog.CustomerServiceDialogFragment customerServiceDialogFragment) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call, so the
        // app needs no call permission.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The tel: scheme is prefixed to the phone number to form the dialer URI.
        intent.setData(Uri.parse(StringUtil.contact("tel:", phone)));
        startActivity(intent);

        if (null != customerServiceDialogFragment) {
            customerServiceDialogFragment.dismiss();
        }
    }

    /*
     * 创建易宝订单
     * */
    public void createOrderYop(String id, String type) {

        // id is the order sn, not the numeric order id. Every exception inside onSuccess,
        // including one from a malformed reply, is caught, printed and reported to the user with a
        // toast.
        Map<String, Object> params = new HashMap<>();
        // The endpoint reads the sn under the key "orderSn".
        params.put("orderSn", id);
        JSONObject jSONObject = new JSONObject(params);

        OkGo.<String>post("https://api.shop.example/shop-mall/api/yop/createOrder/v2")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jSONObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("创建易宝订单 = " + response.body());
                        try {
                            CreateOrderYopBean createOrderYopBean = JSON.parseObject(response.body(), CreateOrderYopBean.class);
                            if (createOrderYopBean.getCode() == 0) {
                                //创建成功
                                String epay = createOrderYopBean.getData().getToken();
                                String orderId = createOrderYopBean.getData().getOrderId();
                                String token = SharePrefUtil.getString(OrderDetailActivity.this, "token", "");
                                // type is the order's payment type. A value other than WECHAT,
                                // ALIPAY or BANK does nothing, and a null type throws and is
                                // handled by the outer catch.
                                if (type.equals("WECHAT")) {
                                    //微信支付
                                    String app_id = "YOUR_WECHAT_APP_ID";
                                    IWXAPI api = WXAPIFactory.createWXAPI(OrderDetailActivity.this, app_id);

                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                                    // Example: epay "e1", orderId "o9", sn "S5" and token "t" give
                                    // "pages/payment/payment?epay=e1&orderId=o9&payId=S5&token=t";
                                    // the values are appended as they are.
                                    req.path = "pages/payment/payment" + "?epay=" + epay + "&orderId=" + orderId + "&payId=" + id + "&token=" + token;  //拉起小程序页面的可带参路径
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
                                    api.sendReq(req);
                                    // The screen closes right after handing off to the mini
                                    // program, so coming back skips this order page.
                                    finish();
                                } else if (type.equals("ALIPAY")) {
                                    //支付宝支付,拉起支付宝小程序
                                    try {
                                        // The Alipay page gets the same three values as the WeChat
                                        // path (epay, orderId and payId as the sn), packed into
                                        // one JSON object instead of query parameters, and no user
                                        // token.
                                        Map<String, String> paramMap = new LinkedHashMap<String, String>();
                                        paramMap.put("epay", epay);
                                        paramMap.put("orderId", orderId);
                                        paramMap.put("payId", id);
                                        JSONObject jSONObject = new JSONObject(paramMap);


                                        String params = URLEncoder.encode("client_type=2", "UTF-8");
                                        // The JSON object's string form is appended after
                                        // "AlpaymentUrl=" in the startapp URI that the ACTION_VIEW
                                        // intent opens.
                                        Uri uri = Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/payment/payment?AlpaymentUrl=" + jSONObject);
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                        finish();

                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }

                                } else if (type.equals("BANK")) {
                                    //银行卡快捷支付
                                    getUrlBank(epay, orderId);
                                }

                            } else {
                                ToastUtil.show(createOrderYopBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.show("支付失败，请稍后重试");
                        }
                    }

                    // Network failures are left to the base callback, so the user sees no toast
                    // here.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

    /*
     * 获取银行卡快捷支付链接
     * */
    public void getUrlBank(String epay, String orderId) {
        OkGo.<String>post("https://api.shop.example/shop-mall/api/yop/getUrl")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .params("token", epay)
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取银行卡快捷支付链接 = " + response.body());

                        try {
                            BankPayBean bankPayBean = JSON.parseObject(response.body(), BankPayBean.class);

                            if (bankPayBean.getCode() == 0) {

                                WebViewActivity.forward(OrderDetailActivity.this, bankPayBean.getData(), false, true);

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
     * Shows the shared confirmation dialog in its "removeOrder" mode. Because setCancelable(false)
     * is set, back presses and outside taps do not close it, so the dialog ends only through its
     * two buttons.
     */
    public void openDialog(String deteleId) {
        final IsRegisteredDialogFragment isRegisteredDialogFragment = new IsRegisteredDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", "removeOrder");
        isRegisteredDialogFragment.setArguments(args);
        isRegisteredDialogFragment.show(getSupportFragmentManager(), "IsRegisteredDialogFragment");
        isRegisteredDialogFragment.setCancelable(false);
        isRegisteredDialogFragment.setPopOnClickListener(new IsRegisteredDialogFragment.ViewPopupOnClickListener() {
            @Override
            public void onSubmitClick(View v) {
                // The dialog is passed along so deteleOrder can close it only after the server
                // confirms the deletion.
                deteleOrder(deteleId, isRegisteredDialogFragment);
            }

            @Override
            public void onCancelClick(View v) {
                isRegisteredDialogFragment.dismiss();
            }
        });
    }

}
