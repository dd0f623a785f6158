/*
 * Lets the user attach a return shipment's tracking number to an after-sales order whose id comes
 * from the launching intent. Tapping the company row posts for the courier list and, when the
 * server answers with code 0 and at least one entry, opens a single reused list dialog. The
 * dialog's callback writes the chosen company's name into the label and its id into
 * deliveryCorpId. Submit checks the typed number and the label, then posts the order id, company
 * id and number as JSON with the stored token, and closes the screen on success.
 */
package com.pelbelia.mall.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.BaseBeanMall;
import com.pelbelia.mall.bean.WuliuListBean;
import com.pelbelia.mall.dialog.LogisticsListDialogFragment;
import com.pelbelia.mall.dialog.ReturnReasonDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/*
 * 填写物流单号
 */
public class FillLogisticsNumberActivity extends BaseMallActivity {
    /*返回*/
    ImageView btn_back;
    /*快递单号*/
    EditText editWuliuNumber;
    /*  选择框*/
    TextView tvChoose;
    /* 选择*/
    LinearLayout llReturnReason;
    Button btSubmit;
    /*  公司列表    */
    LogisticsListDialogFragment logisticsListDialogFragment;
    /*        获取到的数据     */
    private List<WuliuListBean.DataBean> dataBeanList = new ArrayList<>();
    /*        拿到的公司id   */
    private String deliveryCorpId = "";
    /*    售后单id */
    private String aftersalesId = "";

    /**
     * Only wires views and listeners; no network call happens until the user taps the company row
     * or the submit button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fill_logistics_number);
        btn_back = findViewById(R.id.btn_back);
        editWuliuNumber = findViewById(R.id.edit_wuliu_number);
        tvChoose = findViewById(R.id.tv_choose);
        llReturnReason = findViewById(R.id.ll_return_reason);
        btSubmit = findViewById(R.id.bt_submit);


//        售后单id
        aftersalesId = getIntent().getStringExtra("aftersalesId");

        // One dialog instance is created here and reused for every tap, so showWuliuDialog must
        // detect when it is already added instead of creating a new one.
        logisticsListDialogFragment = new LogisticsListDialogFragment();

        //回调
        if (logisticsListDialogFragment != null) {
            logisticsListDialogFragment.setPopDismissCancelCallback(new ReturnReasonDialogFragment.CancelPrivacyCallback() {
                @Override
                public void onChooseReturnReason(String content, String id) {
                    // The label and the id are updated together in this single place, which is
                    // what lets express() validate the choice by the label text alone.
                    tvChoose.setText(content);
                    deliveryCorpId = id;
                }
            });
        }

//        物流公司列表
        llReturnReason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is fetched again on every tap rather than cached, so each open costs a
                // network round trip.
                loadDeliveryCorps();
            }
        });

//        填写物流信息接口
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                express();
            }
        });

//        退出
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /*
     * 物流公司列表接口
     * */
    public void loadDeliveryCorps() {
        // This request carries no token header, unlike the submit call, and is tagged with this
        // activity instance.
        PostRequest<String> stringPostRequest = OkGo.
                <String>post("https://api.shop.example/mall/api/aftersales/delivery_corp")
                .tag(FillLogisticsNumberActivity.this);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("获取物流公司列表 == " + response.body());

                WuliuListBean back = JSON.parseObject(response.body(), WuliuListBean.class);

                // A non-zero code produces no message at all; only code 0 with a non-empty list
                // reaches the dialog, and an empty list shows a retry toast instead.
                if (back.getCode() == 0) {
//                    物流公司
                    dataBeanList = back.getData();
                    if (dataBeanList.size() == 0) {
                        ToastUtil.show("物流公司获取失败,请稍后再试...");
                        return;
                    }

                    showWuliuDialog(dataBeanList);
                }
            }
        });
    }

    /*
     *   填写物流单号接口
     * */
    public void express() {
//        编号
        if (TextUtils.isEmpty(editWuliuNumber.getText().toString().trim())) {
            // The number is checked before the company, so with both missing the user sees only
            // the tracking-number prompt first.
            ToastUtil.show("请填写快递单号...");
            return;
        }

        // The company choice is checked through the label text, not deliveryCorpId. The selection
        // callback sets both together, so any other code that changes one must change the other.
        if (TextUtils.isEmpty(tvChoose.getText().toString().trim())) {
            ToastUtil.show("请选择物流公司...");
            return;
        }

//        请求参数
        Map<String, Object> map = new HashMap<>();
        // aftersalesId is whatever the intent supplied; this screen never checks it.
        map.put("aftersalesId", aftersalesId);
        map.put("deliveryCorpId", deliveryCorpId);
        map.put("trackingNo", editWuliuNumber.getText().toString().trim());

        JSONObject jsonObject = new JSONObject(map);

        // The token is read from shared preferences on each submit, falling back to an empty
        // string when none is saved, and the map is sent as a JSON body.
        PostRequest<String> stringPostRequest = OkGo.
                <String>post("https://api.shop.example/mall/api/aftersales/express")
                .tag(FillLogisticsNumberActivity.this)
                .headers("token", SharePrefUtil.getString(FillLogisticsNumberActivity.this, "token", ""))
                .upJson(jsonObject);

        stringPostRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("提交成功 == " + response.body());
                BaseBeanMall back = JSON.parseObject(response.body(), BaseBeanMall.class);

                // Only code 0 closes the screen; any other code keeps the form filled and shows
                // the server's message so the user can retry.
                if (back.getCode() == 0) {
                    ToastUtil.show("提交成功");
                    finish();
                } else {
                    ToastUtil.show(back.getMsg());
                }
            }
        });
    }

    //    显示物流公司列表
    private void showWuliuDialog(List<WuliuListBean.DataBean> dataBeanList) {
        // Flushing pending transactions makes isAdded() reflect a show() committed by an earlier
        // quick tap, so two fast taps cannot show the same fragment twice.
        getSupportFragmentManager().executePendingTransactions();
        if (logisticsListDialogFragment.isAdded()) {
            return;
        }
        Bundle bundle = new Bundle();
        // Passes the currently chosen company id, empty before any choice, along with the freshly
        // fetched list on each open.
        bundle.putString("reasonsId", deliveryCorpId);
        bundle.putSerializable("dataBeanList", (Serializable) dataBeanList);
        logisticsListDialogFragment.setArguments(bundle);
        logisticsListDialogFragment.show(getSupportFragmentManager(), "LogisticsListDialogFragment");
    }
}
