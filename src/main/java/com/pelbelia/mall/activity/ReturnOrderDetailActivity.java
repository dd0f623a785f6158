/*
 * Shows one after-sales request (refund only, or return and refund) and the actions it allows. The
 * details are fetched on every resume. The response sets the status text, the goods and refund
 * fields, and which action buttons are visible. From here the user can cancel the request after a
 * confirm dialog, open the logistics-number screen, file a new request, or reach the store's
 * customer service by chat or by phone. Two fields are shared: aftersalesId, taken from the
 * launching intent, is sent with each request and passed to each launched screen, and
 * returnDetailBean holds the last parsed detail response for the click handlers.
 */
package com.pelbelia.mall.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.common.bean.UserBean;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.StringUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.im.activity.ChatRoomActivity;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.BaseBeanMall;
import com.pelbelia.mall.bean.CustomerServiceBean;
import com.pelbelia.mall.bean.KefuInfoBean;
import com.pelbelia.mall.bean.ReturnDetailBean;
import com.pelbelia.mall.dialog.CustomerServiceDialogFragment;
import com.pelbelia.mall.dialog.IsRegisteredDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Screen for one after-sales record, keyed by the aftersalesId extra; the views are bound once in
 * initView and refilled from each detail response.
 */
public class ReturnOrderDetailActivity extends BaseMallActivity {

    ImageView btnBack;
    TextView tvReturnStatus;
    RoundedImageView goodsThumb;
    TextView goodsName;
    TextView goodsPrice;
    TextView goodsSpecName;
    TextView goodsNum;
    TextView tvReturnService;
    TextView tvReturnReason;
    TextView tvReturnPrice;
    TextView tvReturnDou;
    TextView tvReturnRemark;
    LinearLayout llOrderNumber;
    RoundedImageView ivPingzheng;
    TextView tvCreatTime;
    TextView tvReturnNumber;
    TextView tvChat;
    TextView tvPhone;
    TextView btn_fill_number;
    TextView btn_refund_detail;
    TextView btn_again;
    LinearLayout ll_return_remark;
    LinearLayout ll_operation;

    /**
     * Last parsed detail response; null until the first response arrives. It is replaced even when
     * the response code is non-zero, so its data part may be null, which is why the click handlers
     * check both.
     */
    ReturnDetailBean returnDetailBean;
    /**
     * Id sent to the detail and cancel calls and forwarded to the launched screens. The initial ""
     * is overwritten in onCreate, and getStringExtra yields null if the extra is absent.
     */
    String aftersalesId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_order_detail);
        // Listeners read aftersalesId and returnDetailBean when clicked, not when attached, so
        // binding them before the id is read is harmless.
        initView();
        aftersalesId = getIntent().getStringExtra("aftersalesId");
    }

    /**
     * Binds every view and attaches all click handlers. It loads no data; the first load happens
     * in onResume.
     */
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btn_back);
        tvReturnStatus = (TextView) findViewById(R.id.tv_return_status);
        goodsThumb = (RoundedImageView) findViewById(R.id.goods_thumb);
        goodsName = (TextView) findViewById(R.id.goods_name);
        goodsPrice = (TextView) findViewById(R.id.goods_price);
        goodsSpecName = (TextView) findViewById(R.id.goods_spec_name);
        goodsNum = (TextView) findViewById(R.id.goods_num);
        tvReturnService = (TextView) findViewById(R.id.tv_return_service);
        tvReturnReason = (TextView) findViewById(R.id.tv_return_reason);
        tvReturnPrice = (TextView) findViewById(R.id.tv_return_price);
        tvReturnDou = (TextView) findViewById(R.id.tv_return_dou);
        tvReturnRemark = (TextView) findViewById(R.id.tv_return_remark);
        llOrderNumber = (LinearLayout) findViewById(R.id.ll_order_number);
        ivPingzheng = (RoundedImageView) findViewById(R.id.iv_pingzheng);
        tvCreatTime = (TextView) findViewById(R.id.tv_creat_time);
        tvReturnNumber = (TextView) findViewById(R.id.tv_return_number);
        tvChat = (TextView) findViewById(R.id.tv_chat);
        tvPhone = (TextView) findViewById(R.id.tv_phone);
        btn_fill_number = (TextView) findViewById(R.id.btn_fill_number);
        btn_refund_detail = (TextView) findViewById(R.id.btn_refund_detail);
        btn_again = (TextView) findViewById(R.id.btn_again);
        ll_return_remark = (LinearLayout) findViewById(R.id.ll_return_remark);
        ll_operation = (LinearLayout) findViewById(R.id.ll_operation);

        // Cancelling goes through the confirm dialog, whose submit branch for this type calls
        // cancelAftersales.
        btn_refund_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDialog("cancelAftersales");
            }
        });

        // Opens the logistics screen directly, without the confirm dialog. The detail is refetched
        // in onResume when the user comes back.
        btn_fill_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReturnOrderDetailActivity.this,FillLogisticsNumberActivity.class);
                intent.putExtra("aftersalesId",aftersalesId);
                startActivity(intent);
            }
        });

        btn_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps until a detail response with data has been parsed.
                if (returnDetailBean == null || returnDetailBean.getData() == null) {
                    return;
                }
                Intent intent = new Intent(ReturnOrderDetailActivity.this,RetundActivity.class);
                intent.putExtra("aftersalesId",aftersalesId);
                // Every value is taken from the first order item only. Numbers are turned into
                // strings with +"", so for example a quantity of 2 is sent as the string extra
                // "2".
                intent.putExtra("orderId",returnDetailBean.getData().getOrderItems().get(0).getId()+"");
                intent.putExtra("thumbnail",returnDetailBean.getData().getOrderItems().get(0).getThumbnail());
                intent.putExtra("price",returnDetailBean.getData().getOrderItems().get(0).getPrice()+"");
                intent.putStringArrayListExtra("specifications",(ArrayList<String>) returnDetailBean.getData().getOrderItems().get(0).getSpecifications());
                intent.putExtra("quantity",returnDetailBean.getData().getOrderItems().get(0).getQuantity()+"");
                intent.putExtra("goodsName",returnDetailBean.getData().getOrderItems().get(0).getName()+"");
                startActivity(intent);
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returnDetailBean == null || returnDetailBean.getData() == null) {
                    return;
                }
                // The chat and phone buttons take the same path: both load the store's customer
                // service list, and the choice between chat and call is made in that dialog.
                customerService(returnDetailBean.getData().getStore().getId() + "");
            }
        });

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (returnDetailBean == null || returnDetailBean.getData() == null) {
                    return;
                }
                customerService(returnDetailBean.getData().getStore().getId() + "");
            }
        });
    }

    /**
     * Posts {"aftersalesId": id} as JSON with the saved token header, which falls back to "" when
     * none is stored. A loading popup stays up until success, a non-zero code, an exception or
     * onError dismisses it.
     */
    public void aftersalesDetail(String aftersalesId) {
        LoadingPopupView popupView = (LoadingPopupView) new XPopup.Builder(this).asLoading("正在加载...").show();
        Map<String, String> map = new HashMap<>();
        map.put("aftersalesId", aftersalesId);
        JSONObject jsonObject = new JSONObject(map);
        // tag(this) groups the request under this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post("https://api.shop.example/mall/api/aftersales/detail")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取退款详情 = " + response.body());
                        try {
                            // Assigned before the code check, so the handlers see even a failed
                            // response's bean.
                            returnDetailBean = JSON.parseObject(response.body(), ReturnDetailBean.class);
                            // Code 0 is success. Any other code shows the server message and
                            // leaves the views untouched.
                            if (returnDetailBean.getCode() == 0) {
                                popupView.dismiss();
                                // Each branch sets the buttons it uses, so a later response can
                                // show a button an earlier one hid. An unrecognised status leaves
                                // the text and views as they were.
                                if ("PENDING".equals(returnDetailBean.getData().getStatus())) {
                                    // Pending: the user can still cancel, but cannot yet file a
                                    // logistics number or reapply.
                                    tvReturnStatus.setText("您已发起退款申请，请等待退款");
                                    btn_refund_detail.setVisibility(View.VISIBLE);
                                    btn_fill_number.setVisibility(View.GONE);
                                    btn_again.setVisibility(View.GONE);
                                    ll_return_remark.setVisibility(View.VISIBLE);
                                    ll_operation.setVisibility(View.VISIBLE);
                                } else if ("APPROVED".equals(returnDetailBean.getData().getStatus())) {
                                    // Approved: the logistics number can be filled in, and
                                    // cancelling stays possible.
                                    tvReturnStatus.setText("商家已经同意，请等待退款..");
                                    btn_fill_number.setVisibility(View.VISIBLE);
                                    btn_refund_detail.setVisibility(View.VISIBLE);
                                    btn_again.setVisibility(View.GONE);
                                    ll_return_remark.setVisibility(View.VISIBLE);
                                    ll_operation.setVisibility(View.VISIBLE);
                                } else if ("FAILED".equals(returnDetailBean.getData().getStatus())) {
                                    // Rejected and cancelled requests share one layout: only the
                                    // reapply button shows.
                                    tvReturnStatus.setText("商家拒绝了您的申请");
                                    btn_again.setVisibility(View.VISIBLE);
                                    btn_fill_number.setVisibility(View.GONE);
                                    btn_refund_detail.setVisibility(View.GONE);
                                    ll_return_remark.setVisibility(View.VISIBLE);
                                    ll_operation.setVisibility(View.VISIBLE);
                                } else if ("CANCELED".equals(returnDetailBean.getData().getStatus())) {
                                    tvReturnStatus.setText("已撤销");
                                    btn_again.setVisibility(View.VISIBLE);
                                    btn_fill_number.setVisibility(View.GONE);
                                    btn_refund_detail.setVisibility(View.GONE);
                                    ll_return_remark.setVisibility(View.VISIBLE);
                                    ll_operation.setVisibility(View.VISIBLE);
                                } else if ("COMPLETED".equals(returnDetailBean.getData().getStatus())) {
                                    // Completed: the remark and the whole operation bar are
                                    // hidden, so no button shows.
                                    tvReturnStatus.setText("退款成功");
                                    ll_return_remark.setVisibility(View.GONE);
                                    ll_operation.setVisibility(View.GONE);
                                }

                                // Only the two known type codes change the label; any other value
                                // keeps the previous text.
                                if (returnDetailBean.getData().getType().equals("AFTERSALES_REFUND")) {
                                    tvReturnService.setText("仅退款");
                                } else if (returnDetailBean.getData().getType().equals("AFTERSALES_RETURNS")) {
                                    tvReturnService.setText("退款退货");
                                }
                                tvReturnReason.setText(returnDetailBean.getData().getAftersalesReason().getReason());
                                // The refund amount shown is the first item's subtotal, and the
                                // next line shows its deduction value, both as plain text.
                                tvReturnPrice.setText(returnDetailBean.getData().getOrderItems().get(0).getSubtotal() + "");
                                tvReturnDou.setText(returnDetailBean.getData().getOrderItems().get(0).getDeductionEp() + "");
                                tvReturnRemark.setText(returnDetailBean.getData().getReason());

                                // Only the first proof image is shown. With an empty list the
                                // image view is hidden.
                                if (returnDetailBean.getData().getImages().size() > 0) {
                                    ImgLoader.display(ReturnOrderDetailActivity.this, returnDetailBean.getData().getImages().get(0), ivPingzheng);
                                } else {
                                    ivPingzheng.setVisibility(View.GONE);
                                }
                                // This time row shows the last-modified date as it comes from the
                                // server.
                                tvCreatTime.setText(returnDetailBean.getData().getLastModifiedDate());
                                // The goods block describes only the first order item. An empty
                                // item list leaves these views as they were.
                                if (returnDetailBean.getData().getOrderItems().size() > 0) {
                                    ImgLoader.display(ReturnOrderDetailActivity.this, returnDetailBean.getData().getOrderItems().get(0).getThumbnail(), goodsThumb);
                                    goodsName.setText(returnDetailBean.getData().getOrderItems().get(0).getName());
                                    tvReturnNumber.setText(returnDetailBean.getData().getOrderItems().get(0).getSn());
                                    goodsNum.setText("x" + returnDetailBean.getData().getOrderItems().get(0).getQuantity());
                                    // Joins the specifications with a full-width comma and adds
                                    // none after the last one. For example ["Red", "XL"] becomes
                                    // "规格:Red，XL", and an empty list gives just "规格:".
                                    if (returnDetailBean.getData().getOrderItems().get(0).getSpecifications().size() > 0) {
                                        StringBuilder stringBuilder = new StringBuilder();
                                        for (int j = 0; j < returnDetailBean.getData().getOrderItems().get(0).getSpecifications().size(); j++) {
                                            // j + 1 equals the size only on the final entry, which
                                            // is why that entry gets no separator.
                                            if (j + 1 == returnDetailBean.getData().getOrderItems().get(0).getSpecifications().size()) {
                                                stringBuilder.append(returnDetailBean.getData().getOrderItems().get(0).getSpecifications().get(j));
                                            } else {
                                                stringBuilder.append(returnDetailBean.getData().getOrderItems().get(0).getSpecifications().get(j)).append("，");
                                            }

                                        }
                                        goodsSpecName.setText("规格:" + stringBuilder);
                                    } else {
                                        goodsSpecName.setText("规格:");
                                    }
                                }

                            } else {
                                popupView.dismiss();
                                ToastUtil.show(returnDetailBean.getMsg());
                            }
                        } catch (Exception e) {
                            popupView.dismiss();
                            e.printStackTrace();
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
     * Posts the id as JSON with the token header under a "正在撤销..." loader. It is reached only from
     * the confirm dialog's submit.
     */
    public void cancelAftersales(String aftersalesId) {
        LoadingPopupView popupView = (LoadingPopupView) new XPopup.Builder(this).asLoading("正在撤销...").show();
        Map<String, String> map = new HashMap<>();
        map.put("aftersalesId", aftersalesId);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.shop.example/mall/api/aftersales/cancel")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("撤销退款 == " + response.body());
                        BaseBeanMall bean = JSON.parseObject(response.body(), BaseBeanMall.class);
                        // The loader is dismissed here and in onError.
                        popupView.dismiss();
                        // Success closes this screen, so the user returns to the previous page
                        // instead of seeing a stale status.
                        if (bean.getCode() == 0) {
                            finish();
                            ToastUtil.show("撤销成功");
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        popupView.dismiss();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        aftersalesDetail(aftersalesId);
    }

    /**
     * Shows a confirm dialog whose submit action depends on type: "cancelAftersales" cancels the
     * request, and "fillOrderNumber" opens the logistics screen. Any other type makes submit do
     * nothing.
     */
    public void openDialog(String type) {
        IsRegisteredDialogFragment isRegisteredDialogFragment = new IsRegisteredDialogFragment();
        Bundle bundle = new Bundle();
        // A String is Serializable, so it can go into the bundle this way; the dialog reads it
        // under the key "type".
        bundle.putSerializable("type", type);
        isRegisteredDialogFragment.setArguments(bundle);
        isRegisteredDialogFragment.show(getSupportFragmentManager(), "IsRegisteredDialogFragment");
        // With cancelable off, back presses and outside taps do not close the dialog; only its own
        // buttons do.
        isRegisteredDialogFragment.setCancelable(false);
        isRegisteredDialogFragment.setPopOnClickListener(new IsRegisteredDialogFragment.ViewPopupOnClickListener() {
            @Override
            public void onSubmitClick(View view) {
                // This branch does not dismiss the dialog itself. On a successful cancel the
                // activity finishes.
                if (type.equals("cancelAftersales")) {
                    cancelAftersales(aftersalesId);
                } else if (type.equals("fillOrderNumber")) {
                    Intent intent = new Intent(ReturnOrderDetailActivity.this,FillLogisticsNumberActivity.class);
                    intent.putExtra("aftersalesId",aftersalesId);
                    // The dialog is dismissed before the new screen starts, so it is gone when the
                    // user comes back.
                    isRegisteredDialogFragment.dismiss();
                    startActivity(intent);
                }
            }

            @Override
            public void onCancelClick(View view) {
                isRegisteredDialogFragment.dismiss();
            }
        });
    }

    /**
     * 商城客服列表
     * @param storeId
     */
    public void customerService(String storeId) {
        // Sends {"storeId": id} as JSON with no token header and no loader. A non-zero code shows
        // nothing at all.
        Map<String, String> map = new HashMap<>();
        map.put("storeId",storeId);
        JSONObject jsonObject = new JSONObject(map);
        OkGo.<String>post("https://api.shop.example/mall/api/store/customer_service")
                .tag(this)
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取客服列表 == " + response.body());
                        CustomerServiceBean bean = JSON.parseObject(response.body(), CustomerServiceBean.class);
                        if (bean.getCode() == 0) {
                            // An empty list shows a toast instead of an empty dialog.
                            if (bean.getData().size() == 0) {
                                ToastUtil.show("客服信息暂未上传...");
                            } else {
                                showCustomerServiceDialog(bean.getData());
                            }
                        }
                    }
                });
    }

    /**
     * 商城客服弹窗
     * @param dataBeans
     */
    private void showCustomerServiceDialog(List<CustomerServiceBean.DataBean> dataBeans) {
        // Hands the whole list to the dialog as a Serializable bundle argument, and routes its two
        // callbacks to the chat lookup and the dialer.
        CustomerServiceDialogFragment customerServiceDialogFragment = new CustomerServiceDialogFragment();
        Bundle bundle = new Bundle();
        // The cast works only if the parsed list implementation is Serializable.
        bundle.putSerializable("dataBeanList", (Serializable) dataBeans);
        customerServiceDialogFragment.setArguments(bundle);
        customerServiceDialogFragment.show(getSupportFragmentManager(), "CustomerServiceDialogFragment");
        customerServiceDialogFragment.setPopDismissCancelCallback(new CustomerServiceDialogFragment.CancelPrivacyCallback() {
            @Override
            public void onXinxiClick(String mobile) {
                // The dialog stays open while the chat account is looked up; it is closed only
                // once that lookup succeeds.
                getCmfidWithPrefixByMobile(mobile, customerServiceDialogFragment);
            }

            @Override
            public void onPhoneClick(String phone) {
                callPhone(phone, customerServiceDialogFragment);
            }
        });
    }

    /**
     * 资讯客服信息获取
     * @param mobile
     */
    public void getCmfidWithPrefixByMobile(String mobile, CustomerServiceDialogFragment customerServiceDialogFragment) {
        // Unlike the other calls, the mobile number is sent as a form parameter, not a JSON body.
        // On success the chat target is built from the response, with the returned id turned into
        // a string, and the chat screen opens.
        OkGo.<String>post("https://api.shop.example/mall/api/jiguang/getCmfidWithPrefixByMobile")
                .tag(this)
                .params("mobile", mobile)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取kefu信息 == " + response.body());
                        KefuInfoBean infoBean = JSON.parseObject(response.body(), KefuInfoBean.class);
                        if (infoBean.getCode() == 0) {
                            UserBean userBean = new UserBean();
                            userBean.setAvatar(infoBean.getPhoto());
                            userBean.setUserNiceName(infoBean.getNickname());
                            userBean.setId(infoBean.getCmfidWithPrefix() + "");
                            // The chat opens before the dialog is dismissed. If the code is
                            // non-zero, the dialog stays open and the server message is shown.
                            ChatRoomActivity.forward(ReturnOrderDetailActivity.this, userBean, true, false);
                            if (customerServiceDialogFragment != null) {
                                customerServiceDialogFragment.dismiss();
                            }
                        } else {
                            ToastUtil.show(infoBean.getMsg());
                        }
                    }
                });
    }

    /**
     *    拨打电话
     *
     * @param phone
     */
    private void callPhone(String phone, CustomerServiceDialogFragment customerServiceDialogFragment) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call, so
        // it needs no call permission.
        Intent i = new Intent(Intent.ACTION_DIAL);
        // The data URI is built from the "tel:" scheme and the chosen number.
        i.setData(Uri.parse(StringUtil.contact("tel:", phone)));
        startActivity(i);
        // The null check keeps this safe to call without a dialog. When one is given, it closes
        // after the dialer is launched.
        if (customerServiceDialogFragment != null) {
            customerServiceDialogFragment.dismiss();

        }
    }


}
