/*
 * Shows the outcome of a transfer, chosen by the intent's isSuccess extra. With "1" it shows the
 * success panel with amount, payment type and payee, and with "2" it shows the failure panel and
 * keeps the payee's details for a retry. The bottom button's label and action follow the same
 * choice: on success it calls AppManager.finishActivityList, and on failure it reopens
 * TransferAccountsSureActivity with the saved name, id, mobile and avatar. initData runs in
 * onCreate before any click is possible, and onViewClicked reads the fields it fills.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;

public class TransferAccountsSuccessActivity extends BaseActivity {

    @BindView(R.id.tb_titlebar)
    TitleBar tbTitlebar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_payment_type)
    TextView tvPaymentType;
    @BindView(R.id.bt_transfer_accounts)
    Button btTransferAccounts;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_payment_user)
    TextView tvPaymentUser;
    @BindView(R.id.ll_success)
    LinearLayout llSuccess;
    @BindView(R.id.ll_lose)
    LinearLayout llLose;
    private String userName;
    /**
     * Holds the raw extra. A value other than "1" or "2" leaves both panels as the layout sets
     * them and makes the button do nothing.
     */
    private String isSuccess;
    private String payType;
    private String number;
    private String mobile;
    private String userId;
    private String avatarImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_accounts_success);
        ButterKnife.bind(this);
        AppManager.addActivityList(this);
        initView();
        initData();
    }

    public void initView() {
        tbTitlebar.setOnTitleBarListener(new OnTitleBarListener() {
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

    public void initData() {
        isSuccess = getIntent().getStringExtra("isSuccess");
        // Read for both branches: the success panel displays it, and the failure path forwards it
        // on retry.
        userName = getIntent().getStringExtra("userName");

        if (isSuccess.equals("1")) {
            llLose.setVisibility(View.GONE);
            llSuccess.setVisibility(View.VISIBLE);
            payType = getIntent().getStringExtra("payType");
            number = getIntent().getStringExtra("number");
            // The amount string is shown with a fixed suffix, so "50" becomes "50豆"; the text is
            // not parsed or formatted.
            tvNumber.setText(number + "豆");
            tvPaymentType.setText(payType);
            tvPaymentUser.setText(userName);
            btTransferAccounts.setText("返回首页");
        } else if (isSuccess.equals("2")) {
            // These extras are never displayed; they are held only to rebuild the bundle for a
            // retry.
            mobile = getIntent().getStringExtra("mobile");
            avatarImg = getIntent().getStringExtra("avatarImg");
            userId = getIntent().getStringExtra("userId");
            llSuccess.setVisibility(View.GONE);
            llLose.setVisibility(View.VISIBLE);
            btTransferAccounts.setText("重新转账");
        }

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


    @OnClick(R.id.bt_transfer_accounts)
    public void onViewClicked() {
        if (isSuccess.equals("1")) {
            // Closes the activities registered with AppManager, including this one and the phone
            // screen, which both add themselves in onCreate.
            AppManager.finishActivityList();
        } else if (isSuccess.equals("2")) {
            // Uses the same four keys the phone screen sends, so the confirm screen receives a
            // retry in the same form as a first attempt.
            Bundle bundle = new Bundle();
            bundle.putString("userName", userName);
            bundle.putString("userId", userId);
            bundle.putString("mobile", mobile);
            bundle.putString("avatarImg", avatarImg);
            gotoActivity(TransferAccountsSureActivity.class, bundle, true);
        }

    }

}
