/*
 * Shows the details screen for a single member card, which the card list opens when a card's code
 * image is tapped. onCreate inflates the details layout, binds the title bar, the card code image
 * and the card code text, and wires the back action. initImmersionBar styles the system bars the
 * same way as the list screens, with dark status-bar text and a white navigation bar.
 */
package com.dormeren.weichat.ui.activity.my.membercard;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;

/**
 * @desc 会员卡详情
 */
public class MemberCardDetailsActivity extends BaseActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.iv_member_card_code)
    ImageView ivMemberCardCode;
    @BindView(R.id.tv_member_card_code)
    TextView tvMemberCardCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife binding must follow setContentView, since the views are looked up in the
        // inflated layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_card_details);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        // Only the left button does anything, and it closes this screen.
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

    @Override
    public void initImmersionBar() {
        // Runs the base class setup first so that the settings chained below are applied last.
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true) //true 状态栏字体和图标颜色为黑色，false 状态栏字体和图标颜色为白色
                .navigationBarColor(R.color.white) //设置非全面屏手机底部导航栏颜色
                .navigationBarDarkIcon(true) //设置非全面屏手机底部导航栏按键颜色，为true时按键颜色为黑色，false时按键颜色为白色
                .init();
    }
}
