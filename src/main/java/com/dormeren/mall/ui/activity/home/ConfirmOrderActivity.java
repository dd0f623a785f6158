/*
 * Runs the confirm-order screen for one purchase, which is either a single SKU with a quantity or
 * a set of cart item ids, as chosen by the "type" extra. Each time the screen resumes it posts the
 * purchase to the checkout endpoint and fills in the address, goods, freight, deduction options,
 * payment types and shipping method from the first order in the reply. The fields receiverId,
 * shippingMethodId, payType and deductionType are set by the reply and by user picks in dialogs,
 * lists and the address screen, and are read back when requests are built. Placing the order
 * chains createOrder, then createOrderYop with the first order number, then a hand-off chosen by
 * payType: a WeChat mini program, an Alipay URI, or a bank payment page from getUrlBank. Every
 * request sends the "token" saved in shared preferences as a header, or an empty string when none
 * is saved.
 */
package com.dormeren.mall.ui.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.dialog.v3.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dormeren.mall.R;
import com.dormeren.mall.R2;
import com.dormeren.mall.adapter.home.ChoosePayAdapter;
import com.dormeren.mall.adapter.home.ConfirmOrderGoodsAdapter;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.dormeren.mall.bean.ConfirmOrderBean;
import com.dormeren.mall.bean.home.AddressDetailBean;
import com.dormeren.mall.bean.home.CalculateBean;
import com.dormeren.mall.bean.home.CreatOrderBean;
import com.dormeren.mall.dialog.ExpressChooseDialog;
import com.dormeren.mall.dialog.ShowDialog;
import com.pelbelia.common.activity.WebViewActivity;
import com.pelbelia.common.bean.BankPayBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.WordUtil;
import com.pelbelia.mall.activity.YoupinBuyerAddressActivity;
import com.pelbelia.mall.bean.CreateOrderYopBean;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ConfirmOrderActivity extends BaseEperMallActivity {

    @BindView(R2.id.tb_title)
    TitleBar tbTitle;
    @BindView(R2.id.tv_user_name)
    TextView tvUserName;
    @BindView(R2.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R2.id.tag_default)
    TextView tagDefault;
    @BindView(R2.id.tv_user_adress)
    TextView tvUserAdress;
    @BindView(R2.id.tv_add_adress)
    TextView tvAddAdress;
    @BindView(R2.id.rl_adress)
    RelativeLayout rlAdress;
    @BindView(R2.id.tv_express_delivery)
    TextView tvExpressDelivery;
    @BindView(R2.id.ll_express)
    LinearLayout llExpress;
    @BindView(R2.id.linear_shop)
    LinearLayout linearShop;
    @BindView(R2.id.ll_adress_general_layout)
    LinearLayout llAdressGeneralLayout;
    @BindView(R2.id.shop_name)
    TextView shopName;
    @BindView(R2.id.tv_goods_quantity)
    TextView tvGoodsQuantity;
    @BindView(R2.id.tv_express)
    TextView tvExpress;
    @BindView(R2.id.chk_judou)
    CheckBox chkJudou;
    @BindView(R2.id.tv_judou)
    TextView tvJudou;
    @BindView(R2.id.chk_xianjindou)
    CheckBox chkXianjindou;
    @BindView(R2.id.tv_xianjindou)
    TextView tvXianjindou;
    @BindView(R2.id.ll_choose_dou)
    LinearLayout llChooseDou;
    @BindView(R2.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R2.id.tv_goods_quantity_total)
    TextView tvGoodsQuantityTotal;
    @BindView(R2.id.tv_goods_price_total)
    TextView tvGoodsPriceTotal;
    @BindView(R.id.rv_pay)
    RecyclerView rvChoosePay;

    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R2.id.edit_remarks)
    EditText editRemarks;

    /**
     * The address prompt dialog from openCommentDialog, kept here so a later successful checkout
     * can dismiss it; it is null until the first prompt is shown.
     */
    private ShowDialog fragment;
    private ChoosePayAdapter choosePayAdapter;
    private ConfirmOrderGoodsAdapter confirmOrderGoodsAdapter;
    /**
     * skuId and quantity are filled only when the screen is opened from goods detail; they stay
     * empty for the cart path.
     */
    private String skuId = "";
    private String quantity = "";
    private String payType = "";
    /**
     * Empty until a default receiver arrives with checkout or the address screen returns a pick;
     * createOrder sends it as it is, even when empty.
     */
    private String receiverId = "";
    /**
     * Holds the id of the first shipping method from checkout, or the id picked in the express
     * dialog.
     */
    private String shippingMethodId = "";
    /**
     * Either "EP" or "CASH_EP", set by the two checkboxes; createOrder sends it only while the
     * deduction row is visible.
     */
    private String deductionType = "";
    private String type = "";
    /**
     * Sent as cmfUserId when the order is created; onCreate replaces it with the "anchorId" extra,
     * which is null when the extra is absent.
     */
    private String anchorId = "0";

    /**
     * The adapter and its click listener both read this field, so checkout reassigns it and also
     * hands the new list to the adapter.
     */
    private List<ConfirmOrderBean.DataBean.PaymentTypeBean> list = new ArrayList<>();//列表数据
    private List<ConfirmOrderBean.DataBean.OrdersBean.OrderBean.OrderItemsBean> goodsList = new ArrayList<>();
    /**
     * The request code for both ways of opening the address screen; onActivityResult accepts a
     * result only when this code matches.
     */
    public final int REQUEST_ADRESS = 0x001;
    /**
     * Filled from the address screen's result and sent with receiverDetail.
     */
    private boolean isDefault;

    /**
     * The last checkout reply that parsed; null until the first one succeeds, which is why the
     * express click checks it first.
     */
    private ConfirmOrderBean confirmOrderBean;
    /**
     * Used only for the "shopcar" path; the intent supplies it as a serializable list of integer
     * ids.
     */
    private List<Integer> cartItemIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        ButterKnife.bind(this);
        // The value "goodsdetail" or "shopcar" decides which item fields go into checkout, create
        // and calculate requests; any other value sends no item fields at all.
        type = getIntent().getStringExtra("type");//区分从哪进的   goodsdetail  从商品详情页面进的    shopcar  从购物车页面进的

        if ("goodsdetail".equals(type)) {
            skuId = getIntent().getStringExtra("skuId");
            quantity = getIntent().getStringExtra("quantity");
        } else if ("shopcar".equals(type)) {
            // An unchecked cast: the extra must really be a List of Integer, or later JSON
            // building may fail.
            cartItemIds = (List<Integer>) getIntent().getSerializableExtra("cartItemIds");
        }
        anchorId = getIntent().getStringExtra("anchorId");

        // The starting state matches the "EP" checkbox so that deductionType and the checked box
        // agree before the user touches them.
        deductionType = "EP";
        chkJudou.setChecked(true);
        chkXianjindou.setChecked(false);

        // No request is made here; onResume runs the first checkout once the adapters are ready to
        // receive data.
        initAdapter();

        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                ConfirmOrderActivity.this.finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    /**
     * Sets up the payment-type list as a single choice and the goods list as links to goods
     * detail; both adapters start empty and are filled by orderCheckout.
     */
    public void initAdapter() {
        rvChoosePay.setLayoutManager(new LinearLayoutManager(this));
        choosePayAdapter = new ChoosePayAdapter(list);
        rvChoosePay.setAdapter(choosePayAdapter);
        choosePayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every item before marking the tapped one keeps exactly one payment type
                // chosen, and payType always follows the visible choice.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                list.get(position).setChoose(true);
                choosePayAdapter.notifyDataSetChanged();
                if (list.get(position).isChoose()) {
                    payType = list.get(position).getType();
                }
            }
        });

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        confirmOrderGoodsAdapter = new ConfirmOrderGoodsAdapter(goodsList);
        rvGoods.setAdapter(confirmOrderGoodsAdapter);
        confirmOrderGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens goods detail by the order item's id, with cpsid and anchorId both sent as
                // "0".
                bundle.putString("id", "" + goodsList.get(position).getId());
                bundle.putString("cpsid", "0");
                bundle.putString("anchorId", "0");
                gotoActivity(GoodsDetailsMallActivity.class, bundle, false);
            }
        });
    }

    //确认订单接口
    public void orderCheckout() {
        // The wait dialog is dismissed on success, on a parse failure and on a network error.
        WaitDialog.show(this, "");
        // The body carries either skuId and quantity or cartItemIds; unlike create and calculate,
        // the list is put in as is here and not converted to a fastjson array.
        Map<String, Object> map = new HashMap<>();
        if ("goodsdetail".equals(type)) {
            map.put("skuId", skuId);
            map.put("quantity", quantity);
        } else if ("shopcar".equals(type)) {
            map.put("cartItemIds", cartItemIds);
        }
        JSONObject jsonObject = new JSONObject(map);

        // Tagging the request with the activity groups it with this screen's other calls under one
        // OkGo tag.
        OkGo.<String>post("https://mall-api.example/mall/api/order/checkout").tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("确认订单 = " + response.body());
                        try {
                            WaitDialog.dismiss();
                            // Any exception while reading the reply, such as an empty orders list
                            // or missing data, is caught below and only printed, so the screen may
                            // stay half filled.
                            confirmOrderBean = JSON.parseObject(response.body(), ConfirmOrderBean.class);
                            if (confirmOrderBean.getCode() == 0) {
                                // After the user picks an address from the prompt and comes back,
                                // onResume runs checkout again and this closes the prompt that was
                                // left open.
                                if (fragment != null)
                                    fragment.dismiss();

                                if (confirmOrderBean.getData().getDefaultReceiver() != null) {
                                    rlAdress.setVisibility(View.VISIBLE);
                                    tvAddAdress.setVisibility(View.GONE);
                                    // The server's default receiver is taken only while no address
                                    // has been picked; a picked receiverId and its text stay.
                                    if (TextUtils.isEmpty(receiverId)) {
                                        tvUserName.setText(confirmOrderBean.getData().getDefaultReceiver().getConsignee());
                                        tvUserPhone.setText(confirmOrderBean.getData().getDefaultReceiver().getPhone());
                                        tvUserAdress.setText(confirmOrderBean.getData().getDefaultReceiver().getAreaName() + confirmOrderBean.getData().getDefaultReceiver().getAddress());
                                        receiverId = "" + confirmOrderBean.getData().getDefaultReceiver().getId();
                                        if (confirmOrderBean.getData().getDefaultReceiver().isIsDefault())
                                            tagDefault.setVisibility(View.VISIBLE);
                                        else
                                            tagDefault.setVisibility(View.GONE);
                                    }
                                } else {
                                    // This branch depends only on the server's default receiver
                                    // and not on receiverId, so each checkout without one opens a
                                    // new prompt, even after an address was picked.
                                    openCommentDialog("请先设置收货地址", "选择地址后才能查看订单信息");
                                    rlAdress.setVisibility(View.GONE);
                                    tvAddAdress.setVisibility(View.VISIBLE);
                                }

                                // Only the first order is read throughout, and its items replace
                                // goodsList with a new list reference, so the goods click listener
                                // reads the same list the adapter shows.
                                if (confirmOrderBean.getData().getOrders().get(0).getOrder().getOrderItems().size() > 0) {
                                    goodsList = confirmOrderBean.getData().getOrders().get(0).getOrder().getOrderItems();
                                    confirmOrderGoodsAdapter.setNewData(goodsList);
                                    confirmOrderGoodsAdapter.notifyDataSetChanged();
                                }
                                shopName.setText(confirmOrderBean.getData().getOrders().get(0).getOrder().getStore().getName());
                                // Shows the order's own quantity, whereas tvGoodsQuantityTotal
                                // further down shows how many order lines there are.
                                tvGoodsQuantity.setText(String.format(WordUtil.getString(R.string.eper_mall_49), "" + confirmOrderBean.getData().getOrders().get(0).getOrder().getQuantity()));
                                tvExpress.setText("￥" + confirmOrderBean.getData().getOrders().get(0).getOrder().getFreight());

                                // Whether a deduction is offered is decided by the first item's
                                // deductionEp alone; at 0.0 the row is hidden, so createOrder
                                // leaves deductionType out even though the field keeps its old
                                // value.
                                if (confirmOrderBean.getData().getOrders().get(0).getOrder().getOrderItems().get(0).getDeductionEp() == 0.0) {
                                    llChooseDou.setVisibility(View.GONE);
                                    chkJudou.setChecked(false);
                                    chkXianjindou.setChecked(false);

                                    tvGoodsPrice.setText(String.format(WordUtil.getString(R.string.eper_mall_54), CommonUtil.amountOfMoney("" + confirmOrderBean.getData().getTotalAmount())));
                                    tvGoodsPriceTotal.setText(String.format(WordUtil.getString(R.string.eper_mall_54), CommonUtil.amountOfMoney("" + confirmOrderBean.getData().getTotalAmount())));
                                } else {
                                    llChooseDou.setVisibility(View.VISIBLE);
                                    tvJudou.setText(String.format(WordUtil.getString(R.string.eper_mall_51), "" + confirmOrderBean.getData().getOrders().get(0).getOrder().getOrderItems().get(0).getDeductionEp()));//￥
                                    tvXianjindou.setText(String.format(WordUtil.getString(R.string.eper_mall_51), "" + confirmOrderBean.getData().getOrders().get(0).getOrder().getOrderItems().get(0).getDeductionEp()));//￥

                                    // When a deduction exists, the price line combines the first
                                    // item's subtotal with its deductionEp, while the total line
                                    // still shows the money-formatted totalAmount.
                                    tvGoodsPrice.setText(String.format(WordUtil.getString(R.string.eper_mall_50), "" + confirmOrderBean.getData().getOrders().get(0).getOrder().getOrderItems().get(0).getSubtotal(), "" + confirmOrderBean.getData().getOrders().get(0).getOrder().getOrderItems().get(0).getDeductionEp()));
                                    tvGoodsPriceTotal.setText(String.format(WordUtil.getString(R.string.eper_mall_54), CommonUtil.amountOfMoney("" + confirmOrderBean.getData().getTotalAmount())));
                                }

                                // Hidden payment types are removed in place; stepping i back after
                                // a removal keeps the next item from being skipped. For [A shown,
                                // B hidden, C hidden], B is removed at i=1, i falls to 0 and rises
                                // to 1, then C is removed the same way, leaving [A].
                                if (confirmOrderBean.getData().getPaymentType().size() > 0) {
                                    list = confirmOrderBean.getData().getPaymentType();
                                    for (int i = 0; i < list.size(); i++) {
                                        list.get(i).setChoose(false);
                                        if (!list.get(i).isIsShow()) {
                                            list.remove(i);
                                            i--;
                                        }
                                    }
                                    // The first visible type is preselected; if every type was
                                    // hidden, payType keeps whatever value it held before.
                                    if (list.size() > 0) {
                                        list.get(0).setChoose(true);
                                        payType = list.get(0).getType();
                                    }
                                    choosePayAdapter.setNewData(list);
                                    choosePayAdapter.notifyDataSetChanged();
                                }

                                // Every checkout selects the first shipping method again, so a
                                // method picked in the express dialog is replaced whenever the
                                // screen resumes.
                                if (confirmOrderBean.getData().getOrders().get(0).getShippingMethods().size() > 0) {
                                    tvExpressDelivery.setText(confirmOrderBean.getData().getOrders().get(0).getShippingMethods().get(0).getName());
                                    shippingMethodId = "" + confirmOrderBean.getData().getOrders().get(0).getShippingMethods().get(0).getId();
                                }

                                // Counts order lines, so two units of one SKU count as 1 here.
                                tvGoodsQuantityTotal.setText(String.format(WordUtil.getString(R.string.eper_mall_59), confirmOrderBean.getData().getOrders().get(0).getOrder().getOrderItems().size()));

                            } else {
                                // On a non-zero code only the server message is shown; the wait
                                // dialog was already closed above.
                                ToastUtil.show(confirmOrderBean.getMsg());
                            }
                        } catch (Exception e) {
                            WaitDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }
                });
    }

    //生成订单接口
    public void createOrder() {
        // The wait dialog stays open through createOrder and createOrderYop; each failure path
        // closes it, and the createOrderYop success path closes it before the hand-off.
        WaitDialog.show(this, "");
        Map<String, Object> map = new HashMap<>();
        if ("goodsdetail".equals(type)) {
            map.put("skuId", skuId);
            map.put("quantity", quantity);
        } else if ("shopcar".equals(type)) {
            // A round trip through fastjson turns the id list into a JSONArray before it is placed
            // in the org.json body.
            map.put("cartItemIds", JSONArray.parseArray(JSON.toJSONString(cartItemIds)));
        }
        map.put("receiverId", receiverId);
        map.put("shippingMethodId", shippingMethodId);
        map.put("paymentType", payType);

        // The anchor id from the intent is sent under the key cmfUserId.
        map.put("cmfUserId", anchorId);
        // The deduction choice is sent only while the deduction row is shown, that is, only when
        // checkout or calculate reported a non-zero deductionEp for the first item.
        if (llChooseDou.getVisibility() == View.VISIBLE) {
            map.put("deductionType", deductionType);//如果存在  积分抵扣
        }
        // The remark is trimmed, so a remark of only spaces is sent as an empty string.
        map.put("memo", editRemarks.getText().toString().trim());
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://mall-api.example/mall/api/order/create").tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("生成订单 = " + response.body());
                        try {
                            CreatOrderBean creatOrderBean = JSON.parseObject(response.body(), CreatOrderBean.class);
                            if (creatOrderBean.getCode() == 0) {
                                // Only the first order number from orderSns goes on to payment;
                                // the wait dialog stays open until createOrderYop answers.
                                createOrderYop(creatOrderBean.getData().getOrderSns().get(0));
                            } else {
                                WaitDialog.dismiss();
                                ToastUtil.show("创建订单失败");
                            }
                        } catch (Exception e) {
                            WaitDialog.dismiss();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }
                });
    }


    //易宝创建订单接口
    public void createOrderYop(String payId) {
        // payId is the order number returned by createOrder; it is sent as orderSn and is later
        // passed on to the payment page as payId.
        Map<String, Object> map = new HashMap<>();
        map.put("orderSn", payId);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://mall-api.example/mall/api/yop/createOrder/v2").tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("创建易宝订单 = " + response.body());
                        try {
                            CreateOrderYopBean createOrderYopBean = JSON.parseObject(response.body(), CreateOrderYopBean.class);
                            // A successful reply carries a payment token and an orderId, and both
                            // are passed to whichever payment path payType names.
                            if (createOrderYopBean.getCode() == 0) {
                                WaitDialog.dismiss();
                                String token = createOrderYopBean.getData().getToken();
                                String orderId = createOrderYopBean.getData().getOrderId();
                                // The user's session token is read again here so the mini program
                                // page can call the server as the same user.
                                String sessionToken = SharePrefUtil.getString(ConfirmOrderActivity.this, "token", "");
                                // Only "WECHAT", "ALIPAY" and "BANK" are handled; any other
                                // payType closes the wait dialog and leaves the screen open with
                                // nothing launched.
                                if (payType.equals("WECHAT")) {
                                    IWXAPI api = WXAPIFactory.createWXAPI(ConfirmOrderActivity.this, "YOUR_WECHAT_APP_ID");
                                    WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                                    req.userName = "YOUR_MINI_PROGRAM_ID";
                                    // The mini program reads epay, orderId, payId and token from
                                    // this query string on its payment page.
                                    req.path = "pages/payment/payment?epay=" + token + "&orderId=" + orderId + "&payId=" + payId + "&token=" + sessionToken;       //拉起的小程序的路径
                                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;//拉起小程序的类型
                                    api.sendReq(req);
                                    // The screen finishes right after the request is sent, so
                                    // there is no return to this screen once payment starts.
                                    finish();
                                } else if (payType.equals("ALIPAY")) {
                                    try {
                                        // The parameters for the Alipay page are gathered into a
                                        // JSON object whose text becomes the AlpaymentUrl value in
                                        // the launch URI.
                                        Map<String, Object> params = new LinkedHashMap<>();
                                        params.put("epay", token);
                                        params.put("orderId", orderId);
                                        params.put("payId", payId);
                                        JSONObject jsonObject = new JSONObject(params);
                                        URLEncoder.encode("client_type=2", "UTF-8");
                                        Uri uri = Uri.parse("alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID&page=pages/payment/payment?AlpaymentUrl=" + jsonObject);  //跳转到指定页面
                                        // The URI is opened with ACTION_VIEW, so an installed app
                                        // that handles the alipays scheme receives it.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                        startActivity(intent);
                                        finish();
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                    }
                                } else if (payType.equals("BANK")) {
                                    // The bank path finishes the screen only after getUrlBank gets
                                    // a page URL; the wait dialog is already closed at this point.
                                    getUrlBank(token, orderId);
                                }
                            } else {
                                WaitDialog.dismiss();
                                ToastUtil.show(createOrderYopBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure or missing data in the reply shows a generic failure
                            // toast after the wait dialog closes.
                            WaitDialog.dismiss();
                            ToastUtil.show("创建订单失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        WaitDialog.dismiss();
                    }
                });
    }

    //地址详情接口
    public void receiverDetail() {
        // Called from onActivityResult after the address screen returns; it only refreshes the
        // address text, and no new price calculation is requested.
        Map<String, Object> map = new HashMap<>();
        map.put("receiverId", receiverId);
        map.put("isDefault", isDefault);
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://mall-api.example/mall/api/receiver/detail").tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("地址详情 = " + response.body());
                        try {
                            AddressDetailBean addressDetailBean = JSON.parseObject(response.body(), AddressDetailBean.class);
                            // A non-zero code is ignored without any message, leaving the earlier
                            // address text in place.
                            if (addressDetailBean.getCode() == 0) {
                                tvUserName.setText(addressDetailBean.getData().getConsignee());
                                tvUserPhone.setText(addressDetailBean.getData().getPhone());
                                tvUserAdress.setText(addressDetailBean.getData().getAreaName() + addressDetailBean.getData().getAddress());
                                if (addressDetailBean.getData().isIsDefault()) {
                                    tagDefault.setVisibility(View.VISIBLE);
                                } else {
                                    tagDefault.setVisibility(View.GONE);
                                }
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

    //获取银行卡快捷支付链接
    public void getUrlBank(String token, String orderId) {
        // Unlike the other calls, this one sends token and orderId as form parameters instead of a
        // JSON body.
        OkGo.<String>post("https://mall-api.example/mall/api/yop/getUrl").tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .params("token", token)
                .params("orderId", orderId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取银行卡快捷支付链接 = " + response.body());
                        try {
                            BankPayBean bankPayBean = JSON.parseObject(response.body(), BankPayBean.class);
                            // On success the bank page URL from data opens in WebViewActivity and
                            // this screen finishes; on a non-zero code nothing is shown and the
                            // screen stays.
                            if (bankPayBean.getCode() == 0) {
                                WebViewActivity.forward(ConfirmOrderActivity.this, bankPayBean.getData(), false, true);
                                finish();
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

    //订单试算
    public void calculate() {
        // Recalculates prices after a shipping change using the same item fields as checkout plus
        // receiverId and shippingMethodId; only the deduction row and the price lines are updated.
        Map<String, Object> map = new HashMap<>();
        if ("goodsdetail".equals(type)) {
            map.put("skuId", skuId);
            map.put("quantity", quantity);
        } else if ("shopcar".equals(type)) {
            map.put("cartItemIds", JSONArray.parseArray(JSON.toJSONString(cartItemIds)));
        }
        map.put("receiverId", receiverId);
        map.put("shippingMethodId", shippingMethodId);
        JSONObject jsonObject = new JSONObject(map);

        OkGo.<String>post("https://mall-api.example/mall/api/order/calculate").tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("计算价格 = " + response.body());
                        try {
                            CalculateBean calculateBean = JSON.parseObject(response.body(), CalculateBean.class);
                            if (calculateBean.getCode() == 0) {
                                // The same deductionEp rule as checkout: zero hides the row and
                                // unchecks both boxes, and non-zero shows it with the deduction
                                // amount.
                                if (calculateBean.getData().getOrders().get(0).getOrderItems().get(0).getDeductionEp() == 0) {
                                    llChooseDou.setVisibility(View.GONE);
                                    chkJudou.setChecked(false);
                                    chkXianjindou.setChecked(false);

                                    tvGoodsPrice.setText(String.format(WordUtil.getString(R.string.eper_mall_54), CommonUtil.amountOfMoney("" + calculateBean.getData().getTotalAmount())));
                                    tvGoodsPriceTotal.setText(String.format(WordUtil.getString(R.string.eper_mall_54), CommonUtil.amountOfMoney("" + calculateBean.getData().getTotalAmount())));
                                } else {
                                    llChooseDou.setVisibility(View.VISIBLE);
                                    tvJudou.setText(String.format(WordUtil.getString(R.string.eper_mall_51), "" + calculateBean.getData().getOrders().get(0).getOrderItems().get(0).getDeductionEp()));//￥
                                    tvXianjindou.setText(String.format(WordUtil.getString(R.string.eper_mall_51), "" + calculateBean.getData().getOrders().get(0).getOrderItems().get(0).getDeductionEp()));//￥

                                    // The price line here uses the money-formatted totalAmount
                                    // together with deductionEp, where checkout uses the first
                                    // item's subtotal.
                                    tvGoodsPrice.setText(String.format(WordUtil.getString(R.string.eper_mall_50), CommonUtil.amountOfMoney("" + calculateBean.getData().getTotalAmount()), "" + calculateBean.getData().getOrders().get(0).getOrderItems().get(0).getDeductionEp()));
                                    tvGoodsPriceTotal.setText(String.format(WordUtil.getString(R.string.eper_mall_54), CommonUtil.amountOfMoney("" + calculateBean.getData().getTotalAmount())));
                                }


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
     * 去新增收货地址dialog
     */
    private void openCommentDialog(String title, String note) {
        // The prompt cannot be dismissed by back or an outside tap, so the user must either pick
        // an address or leave the screen.
        fragment = new ShowDialog();
        Bundle bundle = new Bundle();
        bundle.putString("content", note);
        bundle.putString("title", title);
        bundle.putString("type", "order");
        fragment.setArguments(bundle);
        fragment.setCancelable(false);
        fragment.show(this.getSupportFragmentManager(), "ShowDialog");
        fragment.setPopOnClickListener(new ShowDialog.PopupOnClickListener() {

            @Override
            public void onSubmitClick(View v) {
                // The prompt is left open while the address screen runs; the next successful
                // checkout in onResume closes it.
                Intent intent = new Intent();
                intent.setClass(ConfirmOrderActivity.this, YoupinBuyerAddressActivity.class);
                startActivityForResult(intent, REQUEST_ADRESS);
            }

            @Override
            public void onCancelClick(View v) {
                //取消
                fragment.dismiss();
                // Cancelling leaves the confirm-order screen altogether, since no order can be
                // shown without an address.
                ConfirmOrderActivity.this.finish();
            }
        });
    }

    /**
     * 选择运送方式
     */
    private void openExpressDialog(List<ConfirmOrderBean.DataBean.OrdersBean.ShippingMethodsBean> list) {
        // The shipping methods are passed as a Serializable argument, so the list object must be
        // serializable when the dialog state is saved.
        ExpressChooseDialog fragment2 = new ExpressChooseDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);//设置对象数据而非字符串
        fragment2.setArguments(bundle);
        fragment2.setCancelable(false);
        fragment2.show(this.getSupportFragmentManager(), "ShowDialog");
        fragment2.setPopOnClickListener(new ExpressChooseDialog.PopupOnClickListener() {

            @Override
            public void onSubmitClick(String id, String name) {
                // Saves the picked method and asks calculate for new prices before the dialog
                // closes; a later resume resets the pick to the first method.
                tvExpressDelivery.setText(name);
                shippingMethodId = id;
                calculate();  //重新试算
                fragment2.dismiss();
            }

            @Override
            public void onCancelClick(View v) {
                fragment2.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d("requestCode == " + requestCode + "::" + resultCode);
        // -1 is Activity.RESULT_OK; a cancelled pick or missing data leaves receiverId unchanged.
        // Android delivers this result before onResume, so checkout then sees the new receiverId
        // and keeps it.
        if (resultCode == -1 && requestCode == REQUEST_ADRESS && data != null) {
            receiverId = data.getStringExtra("receiverId");
            isDefault = data.getBooleanExtra("isDefault", false);
            LogUtils.d("requestCode == " + receiverId + "::" + isDefault);
            receiverDetail();//地址详情接口
        }
        // The result is also passed to the superclass so any fragments see it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A single handler serves every bound view, and each branch is chosen by the view id.
     */
    @OnClick({R2.id.rl_adress, R2.id.linear_shop, R2.id.ll_express, R2.id.chk_judou, R2.id.chk_xianjindou, R2.id.tv_place_order, R2.id.ll_adress_general_layout})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_adress) {
            Intent intent = new Intent();
            intent.setClass(ConfirmOrderActivity.this, YoupinBuyerAddressActivity.class);
            startActivityForResult(intent, REQUEST_ADRESS);
        } else if (view.getId() == R.id.ll_adress_general_layout || view.getId() == R.id.linear_shop) {
            // 不处理
        } else if (view.getId() == R.id.ll_express) {
            // A tap before the first successful checkout does nothing, as does one when the first
            // order has no shipping methods.
            if (confirmOrderBean != null && confirmOrderBean.getData() != null) {
                if (confirmOrderBean.getData().getOrders().get(0).getShippingMethods().size() > 0) {
                    openExpressDialog(confirmOrderBean.getData().getOrders().get(0).getShippingMethods());
                }
            }
        } else if (view.getId() == R.id.chk_judou) {
            // The two checkboxes behave as a radio pair: each tap checks one, unchecks the other
            // and sets deductionType.
            deductionType = "EP";
            chkJudou.setChecked(true);
            chkXianjindou.setChecked(false);
        } else if (view.getId() == R.id.chk_xianjindou) {
            deductionType = "CASH_EP";
            chkJudou.setChecked(false);
            chkXianjindou.setChecked(true);
        } else if (view.getId() == R.id.tv_place_order) {
            // Nothing is checked before sending, so an empty receiverId or payType goes to the
            // server as it is.
            createOrder();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        orderCheckout();//确认订单接口
    }
}
