/*
 * Loads and shows one coupon the user holds. onCreate finds the four text views, reads the "id"
 * and "id2" extras, then calls getCouponDetails, whose callback fills the views from the reply's
 * data. The screen shows only the layout's defaults until a reply with code 0 arrives. There is no
 * wait dialog and no onError handling here, so a failed or unparsable response leaves those
 * defaults in place.
 */
package com.dormeren.weichat.ui.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.my.CouponDetailsBean;
import com.dormeren.weichat.bean.my.CouponListBean;
import com.dormeren.weichat.ui.activity.login.LoginActivity2;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * One coupon the user holds, opened from the coupon list with extras "id" (the user's coupon) and
 * "id2" (the coupon it was issued from): amount, store, minimum spend and last valid day.
 */
public class CouponDetailsActivity extends BaseActivity {

    private TextView tvAmount;
    private TextView tvName;
    private TextView tvCondition;
    private TextView tvValidTime;
    /**
     * The user's own coupon id, posted as "id"; distinct from couponId below.
     */
    private String id;
    /**
     * Read from the "id2" extra but posted under the key "couponId".
     */
    private String couponId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_details);
        TitleBar tbTitle = findViewById(R.id.tb_title);
        tvAmount = findViewById(R.id.tv_coupon_amount);
        tvName = findViewById(R.id.tv_coupon_name);
        tvCondition = findViewById(R.id.tv_coupon_condition);
        tvValidTime = findViewById(R.id.tv_coupon_valid_time);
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
        id = getIntent().getStringExtra("id");
        couponId = getIntent().getStringExtra("id2");
        // Called last, after the views and both ids are set, because the request body reads the
        // ids and the callback writes to the views.
        getCouponDetails();
    }

    /**
     * Posts {id, couponId} with the stored token; code 0 fills the page, 235 signs out to the login
     * screen, any other code shows the server's message.
     */
    public void getCouponDetails() {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        param.put("couponId", couponId);
        // The token header comes from shared preferences and is an empty string if none is stored;
        // the reply code then decides what happens.
        OkGo.<String>post("https://api.example/eper-mall/api/coupon/userCouponDetail")
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .tag(this)
                .upJson(new JSONObject(param))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取优惠券详情 = " + response.body());
                        try {
                            CouponDetailsBean bean = JSON.parseObject(response.body(), CouponDetailsBean.class);
                            if (bean.getCode() == 0) {
                                // If data is null the next line throws, and the catch only prints
                                // the trace, so the page stays unfilled.
                                CouponListBean.UserCouponListBean coupon = bean.getData();
                                tvAmount.setText(coupon.getAmount());
                                tvName.setText(coupon.getName());
                                // Minimum spend: a withAmount of 100 reads 实付金额满100可用.
                                tvCondition.setText("实付金额满" + coupon.getWithAmount() + "可用");
                                // The end date is shown as the server sends it, after the 有效期至
                                // prefix.
                                tvValidTime.setText("有效期至 " + coupon.getValidEndTime());
                            } else if (bean.getCode() == 235) {
                                CommonUtils.saveUserInfo(CouponDetailsActivity.this);
                                gotoActivity(LoginActivity2.class, true);
                            } else {
                                ToastUtil.showToast(bean.getMsg());
                            }
                        } catch (Exception e) {
                            // Parse failures are only printed; the user sees no message.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
