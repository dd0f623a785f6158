/*
 * Collects an after-sales request for one order item and sends it to the mall API. initView fills
 * the product row from Intent extras. Two dialogs then set the service type and the reason through
 * callbacks that write the type and reasonsIdT fields. An optional photo is picked with
 * PictureSelector, previewed and uploaded at once, and the returned URL is kept in image.
 * aftersalesApply checks the collected fields in a fixed order, posts them as JSON with the stored
 * token header, and on success shows a dialog whose submit button closes the screen.
 */
package com.pelbelia.mall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.makeramen.roundedimageview.RoundedImageView;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.upload.UploadEvalustionBean;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.AfterSalesReasonsBean;
import com.pelbelia.mall.bean.BaseBeanMall;
import com.pelbelia.mall.dialog.ChooseServiceDialogFragment;
import com.pelbelia.mall.dialog.IsRegisteredDialogFragment;
import com.pelbelia.mall.dialog.ReturnReasonDialogFragment;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class RetundActivity extends BaseMallActivity {

    private ImageView btnBack;
    private RoundedImageView goodsThumb;
    private TextView goodsName;
    private TextView goodsSpecName;
    private TextView btnRefund;
    private TextView btnRefundDetail;
    private FrameLayout groupRefund;
    private TextView tvService;
    private LinearLayout llSeivice;
    private TextView tvReturnReason;
    private LinearLayout llReturnReason;
    private TextView tvGoodsPrice;
    private EditText editReturnExplain;
    private LinearLayout llPaizhao;
    private ImageView iv_image;
    private Button btSubmit;
    private ChooseServiceDialogFragment chooseServiceDialogFragment;
    /**
     * These two flags mirror the current service choice and are handed to the service dialog each
     * time it opens; after a pick exactly one is true, and before any pick both are false.
     */
    private boolean isCheckMoney = false;
    private boolean isCheckMoneyAndGoods = false;
    /**
     * Request type sent to the server: "AftersalesRefund" for refund only or "AftersalesReturns"
     * for return and refund; it stays null until the service dialog calls back, and null blocks
     * submission.
     */
    private String type;
    private String price;
    private String quantity;
    private ReturnReasonDialogFragment returnReasonDialogFragment;
    /**
     * Id of the chosen reason; it stays empty until the reason dialog calls back, and an empty
     * value blocks submission.
     */
    private String reasonsIdT = "";
    private String reasonsContent;
    /**
     * Overwritten with the "orderId" extra in onCreate and sent as orderItemId; a missing extra
     * leaves it null.
     */
    private String orderId = "";
    /**
     * Replaced by each successful reasons fetch and passed to the reason dialog.
     */
    private List<AfterSalesReasonsBean.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Holds the URL returned by the last successful upload. It is sent as an empty string when no
     * photo was uploaded, and is cleared when a new photo is picked.
     */
    private String image = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);
        // initView runs right after setContentView because it looks up the views that the dialog
        // callbacks below write to.
        initView();
        orderId = getIntent().getStringExtra("orderId");
        chooseServiceDialogFragment = new ChooseServiceDialogFragment();
        if (chooseServiceDialogFragment != null)
            //设置 取消选择
            chooseServiceDialogFragment.setPopDismissCancelCallback(new ChooseServiceDialogFragment.CancelPrivacyCallback() {
                @Override
                public void onMoney() {
                    isCheckMoney = true;
                    isCheckMoneyAndGoods = false;
                    tvService.setText("仅退款");
                    type = "AftersalesRefund";
                }

                @Override
                public void onMoneyAndGoods() {
                    isCheckMoney = false;
                    isCheckMoneyAndGoods = true;
                    tvService.setText("退货退款");
                    type = "AftersalesReturns";
                }
            });
        returnReasonDialogFragment = new ReturnReasonDialogFragment();
        if (returnReasonDialogFragment != null)
            //设置 点击选择
            returnReasonDialogFragment.setPopDismissCancelCallback(new ReturnReasonDialogFragment.CancelPrivacyCallback() {
                @Override
                public void onChooseReturnReason(String reasonsTag, String reasonsId) {
                    tvReturnReason.setText(reasonsTag);
                    reasonsIdT = reasonsId;
                }
            });
    }

    /**
     * Binds the views, fills the product summary from the thumbnail, goodsName, price, quantity
     * and specifications extras, and wires every click handler.
     */
    public void initView() {
        btnBack = (ImageView) findViewById(R.id.btn_back);
        goodsThumb = (RoundedImageView) findViewById(R.id.goods_thumb);
        goodsName = (TextView) findViewById(R.id.goods_name);
        goodsSpecName = (TextView) findViewById(R.id.goods_spec_name);
        btnRefund = (TextView) findViewById(R.id.btn_refund);
        btnRefundDetail = (TextView) findViewById(R.id.btn_refund_detail);
        groupRefund = (FrameLayout) findViewById(R.id.group_refund);
        tvService = (TextView) findViewById(R.id.tv_service);
        llSeivice = (LinearLayout) findViewById(R.id.ll_seivice);
        tvReturnReason = (TextView) findViewById(R.id.tv_return_reason);
        llReturnReason = (LinearLayout) findViewById(R.id.ll_return_reason);
        tvGoodsPrice = (TextView) findViewById(R.id.tv_goods_price);
        editReturnExplain = (EditText) findViewById(R.id.edit_return_explain);
        llPaizhao = (LinearLayout) findViewById(R.id.ll_paizhao);
        iv_image = (ImageView) findViewById(R.id.iv_image);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        ImgLoader.display(this, getIntent().getStringExtra("thumbnail"), goodsThumb);
        goodsName.setText(getIntent().getStringExtra("goodsName"));
        price = getIntent().getStringExtra("price");
        quantity = getIntent().getStringExtra("quantity");
        // The shown total is the result of CommonUtil.multiply on the price and quantity extras,
        // both passed as strings.
        tvGoodsPrice.setText("￥" + CommonUtil.multiply(price, quantity));
        List<CharSequence> specifications = new ArrayList<>();
        // Specifications are joined with a full-width comma, so ["Red", "XL"] becomes "规格:Red，XL";
        // an empty list shows "规格:" alone, and a missing extra leaves the layout's text unchanged.
        if (getIntent().getStringArrayListExtra("specifications") != null) {
            if (getIntent().getStringArrayListExtra("specifications").size() > 0) {
                specifications = getIntent().getCharSequenceArrayListExtra("specifications");
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < specifications.size(); i++) {
                    // The last item gets no trailing separator.
                    if (i + 1 == specifications.size()) {
                        stringBuilder.append(specifications.get(i));
                    } else {
                        stringBuilder.append(specifications.get(i) + "，");
                    }
                }
                goodsSpecName.setText("规格:" + stringBuilder);
            } else {
                goodsSpecName.setText("规格:");
            }
        }
        String num = getIntent().getStringExtra("goods_num");

        llSeivice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseService();
            }
        });
        llReturnReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reasons list is fetched again on every tap, and the dialog only opens after
                // it arrives.
                afterSalesReasons();
            }
        });
        llPaizhao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 21 is the one onActivityResult checks for.
                PictureSelector
                        .create(RetundActivity.this, 21)
                        .selectPicture(
                                true,
                                200,
                                200,
                                1,
                                1);
            }
        });
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The preview launches the same picker as the photo button, so tapping the preview
                // replaces the photo.
                PictureSelector
                        .create(RetundActivity.this, 21)
                        .selectPicture(
                                true,
                                200,
                                200,
                                1,
                                1);
            }
        });
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aftersalesApply();
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Arguments are set again on each opening so the dialog sees the latest flags; the same dialog
     * instance is reused each time.
     */
    private void showChooseService() {
        Bundle bundle = new Bundle();//创建Bundle对象
        bundle.putBoolean("isCheckMoney", isCheckMoney);//装入数据
        bundle.putBoolean("isCheckMoneyAndGoods", isCheckMoneyAndGoods);
        chooseServiceDialogFragment.setArguments(bundle);//通过Bundle对象来传值
        chooseServiceDialogFragment.show(getSupportFragmentManager(), "ChooseServiceDialogFragment");
    }

    private void showReturnReason(List<AfterSalesReasonsBean.DataBean> dataBeanList) {
        // Pending fragment transactions are flushed first so isAdded reflects a show() from a
        // quick earlier tap; showing a fragment that is already added throws
        // IllegalStateException.
        getSupportFragmentManager().executePendingTransactions();
        if (returnReasonDialogFragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();//创建Bundle对象
        // The current reason id goes along with the list so the dialog receives the earlier
        // choice.
        bundle.putString("reasonsId", reasonsIdT);//装入数据
        bundle.putSerializable("dataBeanList", (Serializable) dataBeanList);
        returnReasonDialogFragment.setArguments(bundle);//通过Bundle对象来传值
        returnReasonDialogFragment.show(getSupportFragmentManager(), "ReturnReasonDialogFragment");
    }

    //查询退款原因列表
    public void afterSalesReasons() {
        // Posts with the stored token. Only a code of 0 is handled: a non-empty list opens the
        // dialog and an empty one shows a toast, while any other code or a network error shows
        // nothing.
        OkGo.<String>post("https://shop-api.example/mall/api/aftersales/reasons")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        AfterSalesReasonsBean afterSalesReasonsBean = JSON.parseObject(response.body(), AfterSalesReasonsBean.class);
                        if (afterSalesReasonsBean.getCode() == 0) {
                            dataBeanList = afterSalesReasonsBean.getData();
                            if (dataBeanList.size() == 0) {
                                ToastUtil.show("退款原因获取失败,请稍后再试...");
                            } else {
                                showReturnReason(dataBeanList);
                            }
                        }
                    }
                });
    }

    //提交退款申请
    public void aftersalesApply() {
        // Checks run in a fixed order and stop at the first gap with a toast: service type,
        // reason, trimmed explanation, then a pending photo upload.
        if (TextUtils.isEmpty(type)) {
            ToastUtil.show("请选择服务项");
            return;
        }
        if (TextUtils.isEmpty(reasonsIdT)) {
            ToastUtil.show("请选择退款原因");
            return;
        }
        if (TextUtils.isEmpty(editReturnExplain.getText().toString().trim())) {
            ToastUtil.show("请填写退款说明");
            return;
        }
        // A hidden photo button means a preview exists, so an empty image at that point means the
        // upload has not finished yet and submission waits. With no photo picked the button stays
        // visible and the request goes out with an empty image.
        if (llPaizhao.getVisibility() == View.GONE && TextUtils.isEmpty(image)) {
            ToastUtil.show("图片上传中,请稍候");
            return;
        }
        // The order id travels as orderItemId and the trimmed explanation as reason.
        Map<String, String> dataParams = new HashMap();
        dataParams.put("reasonId", reasonsIdT);
        dataParams.put("reason", editReturnExplain.getText().toString().trim());
        dataParams.put("type", type);
        dataParams.put("orderItemId", orderId);
        dataParams.put("image", image);
        JSONObject jsonObject = new JSONObject(dataParams);
        LogUtils.d("jsonObject == " + jsonObject.toString());
        OkGo.<String>post("https://shop-api.example/mall/api/aftersales/apply")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .upJson(jsonObject)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("提交退款申请 == " + response.body());
                        BaseBeanMall baseBeanMall = JSON.parseObject(response.body(), BaseBeanMall.class);
                        // Code 0 means the request was accepted; otherwise the server message is
                        // shown and the form keeps its values.
                        if (baseBeanMall.getCode() == 0) {
                            openDialog();
                        } else {
                            ToastUtil.show(baseBeanMall.getMsg());
                        }
                    }
                });
    }

    //弹框
    public void openDialog() {
        // The dialog cannot be dismissed by back or by outside taps, so the only way out is its
        // submit button, which closes this activity; its cancel button does nothing.
        IsRegisteredDialogFragment isRegisteredDialogFragment = new IsRegisteredDialogFragment();
        Bundle bundle = new Bundle();//创建Bundle对象
        // "return" is passed as the dialog's type argument.
        bundle.putSerializable("type", "return");
        isRegisteredDialogFragment.setArguments(bundle);//通过Bundle对象来传值
        isRegisteredDialogFragment.show(getSupportFragmentManager(), "IsRegisteredDialogFragment");
        isRegisteredDialogFragment.setCancelable(false);//必须选择或填写之后才能⬇一步
        isRegisteredDialogFragment.setPopOnClickListener(new IsRegisteredDialogFragment.ViewPopupOnClickListener() {
            @Override
            public void onCancelClick(View v) {

            }

            @Override
            public void onSubmitClick(View v) {
                finish();
            }
        });
    }

    //上传图片文件
    public void uploadFile(String path) {
        // Sends the file as the multipart part "file". The URL is stored only when the code is 0
        // and the URL is non-empty; a non-zero code, an empty URL, unparsable JSON or a network
        // error all go to onUploadFailed.
        OkGo.<String>post("https://shop-api.example/mall/api/file/upload")
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .params("file", new File(path))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("图片上传 = " + response.body());
                        UploadEvalustionBean uploadEvalustionBean;
                        try {
                            uploadEvalustionBean = JSON.parseObject(response.body(), UploadEvalustionBean.class);
                            if (uploadEvalustionBean.getCode() == 0 && !TextUtils.isEmpty(uploadEvalustionBean.getUrl())) {
                                // The newest successful upload replaces the earlier URL. A failed
                                // upload clears the preview and shows the photo button again.
                                image = uploadEvalustionBean.getUrl();
                            } else {
                                onUploadFailed(uploadEvalustionBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            onUploadFailed(null);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        onUploadFailed(null);
                    }
                });
    }

    /**
     * Resets the photo state so the pending-upload check in aftersalesApply no longer blocks,
     * shows the photo button again, and toasts the server message or a default text when that
     * message is empty.
     */
    private void onUploadFailed(String msg) {
        image = "";
        iv_image.setImageDrawable(null);
        llPaizhao.setVisibility(View.VISIBLE);
        ToastUtil.show(TextUtils.isEmpty(msg) ? "图片上传失败,请重试" : msg);
    }

    /**
     * Only a successful pick with request code 21 and non-null data is handled; other results
     * leave the current photo untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 21) {
                if (data != null) {
                    PictureBean pictureBean = data.getParcelableExtra("picture_result");
                    // The upload starts and the preview is shown right away. The photo button is
                    // hidden once a preview exists, and shown again if the upload fails.
                    image = "";
                    // The upload starts before the preview is drawn, and its result arrives later
                    // in the callback.
                    uploadFile(pictureBean.getPath());
                    if (iv_image != null) {
                        ImgLoader.displayVideoThumb(RetundActivity.this, pictureBean.getPath(), iv_image);
                        llPaizhao.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
