/*
 * Collects a phone number, posts it as JSON with the stored token header, and on a code-0 reply
 * opens TransferAccountsSureActivity carrying the found user's name, id, mobile and avatar.
 * onCreate binds the views, registers the screen with AppManager and wires the title bar's back
 * action. The Next button's handler checks the trimmed input before any request is sent. The
 * request's success callback parses the body with fastjson and then either navigates or shows the
 * server's message.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.home.PayUserinfoBean;
import com.dormeren.weichat.config.ConstConfig;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.ToastUtil;
import com.pelbelia.common.config.SharePrefUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TransferAccountsPhoneActivity extends BaseActivity {

    @BindView(R.id.tb_titlebar)
    TitleBar tbTitlebar;
    @BindView(R.id.edit_phone_number)
    EditText editPhoneNumber;
    @BindView(R.id.bt_next)
    Button btNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts_phone);
        // Binding must follow setContentView so the layout's views exist, and it must come before
        // initView, which dereferences tbTitlebar.
        ButterKnife.bind(this);
        // The success screen's "1" path later calls finishActivityList on this same AppManager
        // list.
        AppManager.addActivityList(this);
        initView();
        initData();
    }

    public void initView() {
        tbTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow only closes this screen; title and right clicks are left empty.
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

    public void initData() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        // Trimming means whitespace-only input such as "   " counts as empty, so it gets the
        // prompt toast and no request is made.
        if(CommonUtils.isEmpty(editPhoneNumber.getText().toString().trim())){
            ToastUtil.showToast("请输入手机号");
        }else {
            getPayPserInfo();
        }
    }

    //获取转账用户信息
    public void getPayPserInfo() {

        Map<String,String> map = new HashMap<>();
        map.put("mobile",editPhoneNumber.getText().toString().trim());
        // A single-entry map, so a number such as " 13800000000 " is sent as
        // {"mobile":"13800000000"} after trimming.
        JSONObject jsonObject = new JSONObject(map);

        // The token comes from shared preferences with an empty-string default, so with no saved
        // token the header is still sent, just empty.
        PostRequest request = (PostRequest) ((PostRequest) ((PostRequest) OkGo.<String>post("https://api.example/mall/api/pay/userInfo")
                .tag(this))
                .headers("token", SharePrefUtil.getString(this, "token", "")))
                .upJson(jsonObject);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.d("转账(获取转账用户信息) = " + response.body());
                PayUserinfoBean payUserinfoBean = null;
                // Any parse failure, or a missing user object on code 0, lands in the catch, which
                // prints the trace and tells the user the lookup failed.
                try {
                    payUserinfoBean = JSON.parseObject(response.body(),PayUserinfoBean.class);
                    // Only code 0 leads on to the confirm screen; any other code shows the
                    // server's msg text as a toast.
                    if (payUserinfoBean.getCode() == 0) {
                        // Sets the shared static flag to 1 just before navigating, so it changes
                        // only when a user is actually found.
                        ConstConfig.refreshProperty = 1;
                        Bundle bundle = new Bundle();
                        // These four keys are the ones TransferAccountsSuccessActivity also
                        // rebuilds when it sends the user back to the confirm screen.
                        bundle.putString("userName", payUserinfoBean.getUser().getUsername());
                        bundle.putString("userId", payUserinfoBean.getUser().getUserId());
                        bundle.putString("mobile", payUserinfoBean.getUser().getMobile());
                        bundle.putString("avatarImg", payUserinfoBean.getUser().getAvatarImg());
                        TransferAccountsPhoneActivity.this.gotoActivity(TransferAccountsSureActivity.class, bundle, false);
                    } else {
                        ToastUtil.showToast(payUserinfoBean.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast("获取用户信息失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A transport failure goes only to the base handler, so the user sees no toast
                // here.
                super.onError(response);
            }
        });
    }
}
