/*
 * Shows the user's payment QR code, fetched from a server endpoint with the stored login token.
 * The code is drawn once the window first gains focus, because only then does the ImageView have a
 * measured size to render it at. A refresh icon spins and asks for a new code when tapped. Both
 * paths go through getPayCode, which turns the server's pay code into a QR bitmap or shows a toast
 * on failure.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.bean.home.CodePaymentBean;
import com.dormeren.weichat.util.ToastUtil;
import com.dormeren.weichat.widget.zxinglibrary.encode.CodeCreator;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.code.Base64Coded;

/**
 * @description 个人付款码
 */
public class CodePaymentActivity extends BaseActivity {

    @BindView(R.id.tb_titlebar) TitleBar tbTitlebar;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_code_payment) ImageView ivCodePayment;
    @BindView(R.id.ll_renovate) LinearLayout llRenovate;
    @BindView(R.id.ic_refresh) ImageView icRefresh;

    private int width;
    private int height;
    /**
     * True until the first focus change has started a fetch; after that, focus changes only update
     * the cached size.
     */
    boolean isRef = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_payment);
        ButterKnife.bind(this);
        AppManager.addActivityList(this);
        initView();
        initData();

        // The refresh icon is loaded and given a linear rotation from img_animation as the screen
        // opens, the same steps a tap on it runs.
        Glide.with(this).load(R.drawable.shuaxin).into(icRefresh);
        //旋转动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.img_animation);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        icRefresh.startAnimation(animation);
    }

    public void initData() {}

    /**
     * 初始化title
     */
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

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .init();
    }

    /**
     * 获取付款码
     */
    public void getPayCode(int width, int height) {
        String url = "https://api.mall.example/mall/api/pay/payCode";
        OkGo.<String>post(url)
                .tag(this)
                .headers("token", SharePrefUtil.getString(this, "token", ""))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        LogUtils.d("获取付款码 = " + response.body());
                        try {
                            CodePaymentBean codePaymentBean = JSON.parseObject(response.body(), CodePaymentBean.class);
                            if (codePaymentBean.getCode() == 0){
                                // The QR content is the Base64 of "FK_EP::" followed by the pay
                                // code, drawn at the ImageView's size with no centre image.
                                Bitmap qRcodeBitmap = CodeCreator.createQRCode(Base64Coded.encode(("FK_EP::"+codePaymentBean.getPayCode()).getBytes()), width, height, null);
                                ivCodePayment.setImageBitmap(qRcodeBitmap);
                            }else {
                                // A non-zero code shows the server's message and leaves any
                                // earlier image in place.
                                ToastUtil.showToast(codePaymentBean.getMsg());
                            }
                        } catch (Exception e) {
                            // A parse failure, or an exception while drawing the code, ends in the
                            // same toast as a network error.
                            e.printStackTrace();
                            ToastUtil.showToast("获取付款码失败");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtil.showToast("获取付款码失败");
                    }
                });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The size is read here and not in onCreate, because the view has not been laid out there
        // and would report 0 by 0.
        width = ivCodePayment.getWidth();
        height = ivCodePayment.getHeight();
        if (isRef) {
            getPayCode(width, height);
            isRef = false;
        }
    }

    @OnClick({ R.id.ic_refresh})
    public void onViewClicked() {
        Glide.with(this).load(R.drawable.shuaxin).into(icRefresh);
        //旋转动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.img_animation);
        LinearInterpolator interpolator = new LinearInterpolator();
        animation.setInterpolator(interpolator);
        icRefresh.startAnimation(animation);
        // Replays the opening spin and fetches a new code at the size cached by the most recent
        // focus change.
        getPayCode(width, height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
