/*
 * Collects the new pay password on the shared pay-password layout and passes it on, unconfirmed,
 * to ChangePayPasswordActivity3. It also relays the code and timeStamp extras it was started with.
 * They are present when ChangePayPasswordActivity4 opened it after SMS verification, and absent
 * when ChangePayPasswordActivity opened it after checking the old password. That difference later
 * decides which server call runs.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.widget.dialog.PayPassView2;

public class ChangePayPasswordActivity2 extends BaseActivity {


    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.pay_View)
    PayPassView2 payView;
    private String code;
    private String timeStamp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_password);
        ButterKnife.bind(this);
        AppManager.addActivityList(this);
        initView();
        // Read after initView; they are only used later, when onPassFinish fires on user input.
        code = getIntent().getStringExtra("code");
        timeStamp = getIntent().getStringExtra("timeStamp");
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

    public void initView() {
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

        payView.settvSetSixPasswordText("设置六位数字支付密码");
        payView.settvBunengchongfuVisibility(View.GONE);
        payView.setPayClickListener(new PayPassView2.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {

                Bundle bundle = new Bundle();
                bundle.putString("password", passContent);
                bundle.putString("code", code);
                bundle.putString("timeStamp", timeStamp);
                // The bundle keys match the extras ChangePayPasswordActivity3 reads; a null code
                // is stored as null and makes that screen take the revise path.
                gotoActivity(ChangePayPasswordActivity3.class, bundle, false);

            }

            @Override
            public void onPayClose() {

            }

            @Override
            public void onPayForget() {
                ToastUtil.showToast("忘记密码回调");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on resume so backing out of the confirm screen starts a fresh entry here.
        payView.cleanAllTv();
    }
}
