/*
 * Drives a top-up from amount choice to payment result. The grid and the custom-amount area share
 * `amount` and `listIsChoose`: whichever was tapped last decides where the complete button reads
 * the amount from. Completing calls `createPayOrder`, whose success feeds `cashEpRechargePay`,
 * whose success starts the payment thread that posts to `mHandler`. Both requests send the saved
 * token as a header and are tagged with this popup.
 */
package com.dormeren.weichat.ui.popup;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dormeren.weichat.R;
import com.dormeren.weichat.alipay.PayResult;
import com.dormeren.weichat.bean.live.PayCreatOrderBean;
import com.dormeren.weichat.bean.live.RechargeBean;
import com.dormeren.weichat.live.adapter.ChongzhiAdapter;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Bottom popup for topping up. The user picks a preset amount from the grid or types one, then
 * two server calls run: one creates the order and one fetches the Alipay order string. The payment
 * then runs on a worker thread, and its result comes back through mHandler.
 */
public class AliPayPopup extends BottomPopupView {

    /**
     * `what` value that marks a payment-result message; `mHandler` ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    private int roomId;
    private Context mContext;
    LinearLayout llZidingyiYuan;
    Button btnComplete;
    ImageView popup_close;
    RecyclerView rvChongzhi;
    ChongzhiAdapter chongzhiAdapter;
    EditText edtJine;
    /**
     * True after the custom area is tapped and false after a preset is tapped. Only while it is
     * true does the complete button take the amount from `edtJine`.
     */
    boolean listIsChoose;
    TextView tvJineDou;
    /**
     * Reassigned in `onCreate` after `initAdapter` has run. The click handlers read this field, so
     * they see the parsed list, not the empty one the adapter was first built with.
     */
    List<RechargeBean> rechargeBeanList = new ArrayList<>();
    final String[] textChanged = {""};
    final String[] beforeTextChanged = {""};
    /**
     * Set by a preset tap, or from edtJine on complete in custom mode. The complete button refuses
     * to continue while this is 0 or less.
     */
    Long amount = 0L;

    /**
     * Preset rows in grid order, with both values stored as strings. A preset tap turns `amount`
     * into a number with `Long.parseLong`, so each `amount` here must be whole digits.
     */
    String payJson="[{\"amount\": \"1\", \"judou\": \"10\" }, {\"amount\": \"6\",\"judou\": \"60\"},{\"amount\": \"20\",\"judou\": \"200\"},{\"amount\": \"30\",\"judou\": \"300\" },{\"amount\": \"50\", \"judou\": \"500\"},{\"amount\": \"9999\",\"judou\": \"99990\" } ]";
    /**
     * The context is later cast to `Activity` for `PayTask`, so it has to be an `Activity`.
     */
    public AliPayPopup(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        popup_close=findViewById(R.id.popup_close);
        rvChongzhi = findViewById(R.id.rv_chongzhi);
        edtJine = findViewById(R.id.edt_jine);
        tvJineDou = findViewById(R.id.tv_jine_dou);
        llZidingyiYuan = findViewById(R.id.ll_zidingyi_yuan);
        btnComplete = findViewById(R.id.btn_complete);
        // 设置Edittext只能输入数字
        edtJine.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        // Input type 0 keeps the field from taking typed input until custom mode switches it to
        // `TYPE_CLASS_NUMBER`. A preset tap sets it back to `TYPE_NULL`.
        edtJine.setInputType(0);

        popup_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // `initAdapter` must come first, because it creates `chongzhiAdapter`, which the next two
        // lines fill.
        initAdapter();
        rechargeBeanList=rechargeList();
        chongzhiAdapter.setNewData(rechargeBeanList);

        // Entering custom mode clears the mark on every preset and opens the keyboard on the
        // field. `amount` keeps its old value until complete replaces it from the field.
        llZidingyiYuan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edtJine.setFocusable(true);
                edtJine.setFocusableInTouchMode(true);
                edtJine.requestFocus();
                CommonUtils.showInputMethod(mContext,edtJine);
                listIsChoose=true;
                llZidingyiYuan.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_search_item));
                edtJine.setInputType(InputType.TYPE_CLASS_NUMBER);
                for (int i=0; i<rechargeBeanList.size(); i++){
                    rechargeBeanList.get(i).setIsChoose(0);
                }
                chongzhiAdapter.notifyDataSetChanged();
            }
        });
        btnComplete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In custom mode the amount is the whole yuan typed in edtJine.
                if (listIsChoose) {
                    String jine = edtJine.getText().toString().trim();
                    // The regex accepts 1 to 9 digits, so the parse cannot overflow and tops out
                    // at 999999999. For example, "50" gives 50 and "007" gives 7. Empty input or
                    // "1234567890" gives 0, which the next check rejects.
                    amount = jine.matches("\\d{1,9}") ? Long.parseLong(jine) : 0L;
                }
                if (amount<=0){
                    ToastUtil.showToast("请选择充值金额");
                    return;
                }
                createPayOrder();
            }
        });
    }

    /**
     * Lays the presets out 3 per row. A tap hides the keyboard, leaves custom mode, marks only the
     * tapped row, and takes its amount.
     */
    public void initAdapter(){

        //rvChongzhi初始化
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        rvChongzhi.setLayoutManager(layoutManager);
        chongzhiAdapter = new ChongzhiAdapter(rechargeBeanList);
        rvChongzhi.setAdapter(chongzhiAdapter);

        //rvChongzhi点击事件
        chongzhiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonUtils.hiddenSoftKeyboard(mContext,edtJine);
                listIsChoose=false;
                llZidingyiYuan.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_shangjia_dianpu));
                edtJine.setInputType(InputType.TYPE_NULL);

                for (int i=0; i<rechargeBeanList.size(); i++){
                    rechargeBeanList.get(i).setIsChoose(0);
                }
                rechargeBeanList.get(position).setIsChoose(1);
                // Tapping the third preset parses "20" and sets `amount` to 20.
                amount=Long.parseLong(rechargeBeanList.get(position).getAmount());

                chongzhiAdapter.notifyDataSetChanged();
            }
        });
    }

    //   充值金额列表
    public List<RechargeBean> rechargeList() {
        // Yields the six presets in `payJson`, in order.
        return JSON.parseArray(payJson, RechargeBean.class);
    }

    //    创建充值订单
    public void createPayOrder(){
        // Posts the chosen amount with payment method ALIPAY. If no token is saved, the header is
        // sent as an empty string. `onError` only defers to the superclass, so a failed request
        // shows nothing to the user here.
        PostRequest<String> request= (PostRequest<String>)
                OkGo.<String>post("https://shop-api.example/mall/api/cashEpOrder/create")
                        .tag(this);
        request.headers("token",SharePrefUtil.getString(getContext(), "token", ""));
        request.params("amount",amount.longValue());
        request.params("paymentMethod", "ALIPAY");

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("添加商品 = "+response.body());
                try{
                    PayCreatOrderBean creatOrderBean= JSON.parseObject(response.body(), PayCreatOrderBean.class);
                    // Code 0 means data holds the payment transaction serial needed by the second
                    // call. Otherwise the server message is shown. Parse errors are printed and
                    // reported to the user with a toast.
                    if (creatOrderBean.getCode()==0){
                        cashEpRechargePay(creatOrderBean.getData());
                    }else {
                        ToastUtil.showToast(creatOrderBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showToast("支付失败");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }
    //    获取支付参数并发起支付宝支付
    public void cashEpRechargePay(String paymentTransactionSn){
        // The returned `data` is the order string handed straight to `payV2`. A nonzero code shows
        // the server message and starts no payment.
        PostRequest<String> request= (PostRequest<String>)
                OkGo.<String>post("https://shop-api.example/mall/api/payment/cashEpRechargePay")
                        .tag(this);
        request.headers("token",SharePrefUtil.getString(getContext(), "token", ""));
        request.params("paymentTransactionSn",paymentTransactionSn);
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("添加商品 = "+response.body());
                try{
                    PayCreatOrderBean creatOrderBean= JSON.parseObject(response.body(), PayCreatOrderBean.class);
                    if (creatOrderBean.getCode()==0){
                        String sign=creatOrderBean.getData();
                        // The `payV2` call waits for the payment to finish, so it runs on a new
                        // thread. Its result map comes back as a message rather than by touching
                        // views from that thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                // A `ClassCastException` here would be thrown on the worker
                                // thread, not inside the surrounding try.
                                PayTask alipay = new PayTask((Activity) mContext);
                                Map<String, String> result = alipay.payV2(sign, true);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();

                    }else {
                        ToastUtil.showToast(creatOrderBean.getMsg());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    ToastUtil.showToast("支付失败");
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Created with the no-argument `Handler` constructor, so messages run on the looper of the
     * thread that built the popup. Only status "9000" dismisses the popup. Any other status,
     * including a missing one, shows the failure toast and leaves the popup open for another try.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    //此处获取的是APP支付后返回的信息
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    LogUtils.d("zfb result"+resultInfo+" "+resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.showToast("支付成功");

                        dismiss();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtil.showToast("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_ali_pay;
    }

    public interface ViewPopupOnClickListener {
        void onClick(View v);
    }


    public void setOnClickListener(ViewPopupOnClickListener mListener) {
    }
}
