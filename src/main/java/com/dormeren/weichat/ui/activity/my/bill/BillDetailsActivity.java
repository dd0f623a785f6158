/*
 * Shows one transfer record in detail. onCreate inflates the layout, binds views, reads the record
 * id from the launching intent, wires the title bar's back action and then posts the id to the
 * detail endpoint. The response callback parses the JSON into BillDetailsBean. On code 0 it fills
 * the title, amount, avatar, creation time, remark and counterpart views, and hides the remark and
 * counterpart rows when their text is empty. Any other code shows the server message as a toast.
 */
package com.dormeren.weichat.ui.activity.my.bill;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.my.BillDetailsBean;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ImageLoadUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BillDetailsActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_touxiang)
    ImageView ivTouxiang;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_jine)
    TextView tvJine;
    @BindView(R.id.tv_bill_status)
    TextView tvBillStatus;
    @BindView(R.id.ll_bill_status)
    LinearLayout llBillStatus;
    @BindView(R.id.tv_statement_of_accounts)
    TextView tvStatementOfAccounts;
    @BindView(R.id.ll_statement_of_accounts)
    LinearLayout llStatementOfAccounts;
    @BindView(R.id.tv_creat_time)
    TextView tvCreatTime;
    @BindView(R.id.ll_creat_time)
    LinearLayout llCreatTime;
    @BindView(R.id.tv_bill_remark)
    TextView tvBillRemark;
    @BindView(R.id.ll_bill_remark)
    LinearLayout llBillRemark;
    @BindView(R.id.tv_bill_number)
    TextView tvBillNumber;
    @BindView(R.id.ll_bill_number)
    LinearLayout llBillNumber;
    @BindView(R.id.tv_opposite_user)
    TextView tvOppositeUser;
    @BindView(R.id.ll_opposite_user)
    LinearLayout llOppositeUser;
    /**
     * Record id sent as "id" in the detail request; set once in onCreate before the request goes
     * out.
     */
    private Long billId;

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail);
        ButterKnife.bind(this);

        // Reads the extra under the same "billId" key that BillListActivity puts in its bundle;
        // when the extra is absent the id falls back to 1.
        billId = getIntent().getLongExtra("billId",1);

        // Must follow ButterKnife.bind, because initView uses tbTitle, which stays null until
        // binding fills it.
        initView();

        getBillList();
    }

    public void initData() {

    }

    public void initView(){
        // Only the left (back) button acts, closing this screen; title and right clicks are
        // ignored.
        tbTitle.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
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
     * Despite its name, this loads a single record: it posts {"id": billId} as a JSON body with
     * the stored token header (an empty string when none is saved) and fills the views from the
     * reply.
     */
    public void getBillList(){

        Map<String, Object> detailsmap = new HashMap<>();
        detailsmap.put("id", billId);

        JSONObject jsObj = new JSONObject(detailsmap);

        OkGo.<String>post("https://mall-api.example/mall/api/transferRecord/detail")
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .tag(this)
                .upJson(jsObj)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取账单详情 = "+response.body());
                        try {

                            BillDetailsBean billDetailsBean = JSON.parseObject(response.body(), BillDetailsBean.class);

                            // Code 0 marks success; for any other code only the server's msg is
                            // shown and the views keep their layout defaults.
                            if (billDetailsBean.getCode() == 0){

                                tvTitle.setText(billDetailsBean.getData().getTitle());
                                tvJine.setText(billDetailsBean.getData().getAmount());
                                // Loads the icon URL into the avatar view, with icon_photo passed
                                // as the placeholder resource.
                                ImageLoadUtils.loadImage(BillDetailsActivity.this,ivTouxiang,R.drawable.icon_photo,billDetailsBean.getData().getIcon(),1);
                                tvCreatTime.setText(billDetailsBean.getData().getCreateTime());
                                tvBillRemark.setText(billDetailsBean.getData().getRemarks());

                                // The remark text is set first, then the whole row is hidden when
                                // the text is empty, so a blank remark leaves no bare label on
                                // screen; the counterpart row below follows the same rule.
                                if (CommonUtils.isEmpty(billDetailsBean.getData().getRemarks())){
                                    llBillRemark.setVisibility(View.GONE);
                                }

                                tvOppositeUser.setText(billDetailsBean.getData().getOppositeUser());

                                if (CommonUtils.isEmpty(billDetailsBean.getData().getOppositeUser())){
                                    llOppositeUser.setVisibility(View.GONE);
                                }

                            }else {
                                ToastUtil.showToast(billDetailsBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A malformed body or a missing data object throws inside the try and
                            // is only printed, which leaves the screen unfilled and shows no
                            // toast.
                            e.printStackTrace();
                        }
                    }

                    // Network failures get only the default callback handling; nothing on screen
                    // changes.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                    }
                });
    }

}
