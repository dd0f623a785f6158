/*
 * Shows share text for a product and lets the user copy it or open one of three external apps.
 * onCreate reads the product name, price, goods id and a user id from the launching intent. It
 * packs the goods id and user id into a Base64 token and shows name, price and token as one line
 * of text. The copy button puts that shown text on the clipboard. The other buttons only launch
 * their target app, and the user pastes the text there.
 */
package com.dormeren.mall.ui.activity.home;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.mall.R;
import com.dormeren.mall.base.BaseEperMallActivity;
import com.pelbelia.common.utils.ToastUtil;
import com.pelbelia.common.utils.code.Base64Coded;

public class ShareCopywritingActivity extends BaseEperMallActivity {

    @BindView(R.id.tb_title)
    TitleBar tbTitle;
    @BindView(R.id.tv_copywriting)
    TextView tvCopywriting;
    @BindView(R.id.btn_copy)
    Button btnCopy;
    @BindView(R.id.btn_wechat)
    FrameLayout btnWechat;
    @BindView(R.id.btn_qq)
    FrameLayout btnQq;
    @BindView(R.id.btn_weibo)
    FrameLayout btnWeibo;

    private String goodsName = "";
    private String goodsPrice = "";
    private String goodsId = "";
    private String cpsid = "";
    private String anchorId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_copywriting);
        // Binding must follow setContentView so the annotated fields can be found. tbTitle is used
        // right after this, so it must be non-null by then.
        ButterKnife.bind(this);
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
        // trim is called directly on the extra, so the intent must carry goodsName or this throws
        // a NullPointerException. The other extras are not trimmed, and a missing one shows up as
        // the text null in the strings built below.
        goodsName = getIntent().getStringExtra("goodsName").trim();
        goodsPrice = getIntent().getStringExtra("goodsPrice");
        cpsid = getIntent().getStringExtra("cpsUserId");
        goodsId = getIntent().getStringExtra("goodsId");

        // Example: goodsId 12 and cpsUserId 7 give the plain string mpid:0,id:12,cpsid:7. Its
        // bytes in the platform default charset are then Base64-encoded.
        String s = "mpid:0" + ",id:" + goodsId + ",cpsid:" + cpsid;
        s = Base64Coded.encode(s.getBytes());

        // The token is wrapped in @ on both sides, so one copied line carries name, price and
        // token together.
        String text = goodsName + "[在售价]￥" + goodsPrice+"复制这条信息("+"@" + s + "@)到[剧豆APP]即可";
        tvCopywriting.setText(text);
    }

    /**
     * One handler serves all four buttons and dispatches on the clicked view's id.
     */
    @OnClick({R.id.btn_copy, R.id.btn_wechat, R.id.btn_qq, R.id.btn_weibo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_copy:
                copyOrderNo();
                break;
            case R.id.btn_wechat:
                getWechatApi();
                break;
            case R.id.btn_qq:
                getQQApi();
                break;
            case R.id.btn_weibo:
                getWeibo();
                break;
        }
    }

    private void copyOrderNo() {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies whatever tvCopywriting shows right now, which is the text built in onCreate.
        ClipData mClipData = ClipData.newPlainText("text", tvCopywriting.getText().toString());
        cm.setPrimaryClip(mClipData);
        ToastUtil.show(com.pelbelia.mall.R.string.copy_success);
    }

    private void getWechatApi() {
        try {
            // Builds an explicit launcher intent for one fixed package and activity. NEW_TASK
            // starts it in its own task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            // startActivity throws ActivityNotFoundException when that component is not installed,
            // and the catch turns this into a toast.
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("检查到您手机没有安装微信，请安装后使用该功能");
        }
    }

    private void getQQApi() {
        try {
            Intent it = getPackageManager().getLaunchIntentForPackage("com.tencent.mobileqq");
            // no launch intent means the app is not installed
            if (it == null) {
                // Throwing here lets a missing launch intent share the catch block's toast with a
                // failed launch.
                throw new ActivityNotFoundException();
            }
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("检查到您手机没有安装QQ，请安装后使用该功能");
        }
    }

    private void getWeibo() {
        try {
            // Same pattern as getQQApi, only with a different package and toast text.
            Intent it = getPackageManager().getLaunchIntentForPackage("com.sina.weibo");
            // no launch intent means the app is not installed
            if (it == null) {
                throw new ActivityNotFoundException();
            }
            startActivity(it);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show("检查到您手机没有安装微博，请安装后使用该功能");
        }
    }
}
