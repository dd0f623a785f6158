/*
 * Shows a QR code that others scan to pay this user, built from the stored phone number with the
 * stored avatar drawn in its centre. When the window gains focus, the view size is read and a
 * "start" event is posted through EventBus. The main-thread subscriber builds the encoded text and
 * starts a background thread once. That thread loads the avatar with Glide, renders the QR bitmap
 * and passes it to a main-thread Handler that puts it on screen. Registration in onCreate is
 * paired with unregistration in onDestroy.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.dormeren.common.utils.AppManager;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseActivity;
import com.dormeren.weichat.eventbus.MessageEvent;
import com.dormeren.weichat.widget.zxinglibrary.encode.CodeCreator;
import com.pelbelia.common.config.SharePrefUtil;
import com.pelbelia.common.utils.code.Base64Coded;
import com.pelbelia.common.utils.code.GlideWithBorder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 我要收款（显示收款二维码）
 */
public class MakeCollectionsActivity extends BaseActivity {

    @BindView(R.id.tb_titlebar) TitleBar tbTitlebar;
    @BindView(R.id.iv_code_payment) ImageView ivCodePayment;

    private int width;
    private int height;
    /**
     * Base64 text of the QR content, written by onMyEvent before the thread starts and read by
     * that thread.
     */
    private String encode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make_collection);
        AppManager.addActivityList(this);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
        LogUtils.d("phoneNumber ==" + SharePrefUtil.getString(this, "phoneNumber", ""));
    }

    public void initData() {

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
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        width = ivCodePayment.getWidth();
        height = ivCodePayment.getHeight();

        MessageEvent messageEvent = new MessageEvent("start", "");
        // The event is delivered to onMyEvent on the main thread, where the size check and the
        // one-time thread start take place.
        EventBus.getDefault().post(messageEvent);

    }

    Bitmap bitmap = null;
    Boolean run = true;
    /**
     * Created along with the activity and can be started only once. The Glide call in returnBitMap
     * blocks while waiting for the image, so it must run off the main thread.
     */
    Thread thread = new Thread() {
        @Override
        public void run() {
            super.run();
            if (ivCodePayment != null && run) {
                bitmap = CodeCreator.createQRCode(encode, ivCodePayment.getWidth(), ivCodePayment.getHeight(), returnBitMap(SharePrefUtil.getString(MakeCollectionsActivity.this, "avator", "")));
                Message message = new Message();
                message.what = 0;
                // Views may only be touched on the main thread, so the bitmap is passed to the
                // Handler instead of being set here.
                handler.sendMessage(message);
            }
        }
    };

    /**
     * Created in a field initializer while the activity is built on the main thread, so its
     * messages are handled on the main looper.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (bitmap != null)
                ivCodePayment.setImageBitmap(bitmap);
            }
        }
    };

    /**
     * 根据头像地址获取bitmap
     */
    public Bitmap returnBitMap(String url) {
        Bitmap bmp = null;
        //处理头像未获取问题
        try {
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(30))
                    .override(300, 300)
                    .placeholder(R.mipmap.user)
                    .transform(new GlideWithBorder(3, getResources().getColor(R.color.white)))
                    .error(R.mipmap.user);
            // submit(...).get() blocks until the rounded, white-bordered avatar is ready. A failed
            // load throws, and the bundled user icon is used instead.
            bmp = Glide.with(this).asBitmap().apply(requestOptions).load(url).submit(200, 200).get();
        } catch (Exception e) {
            e.printStackTrace();
            bmp = BitmapFactory.decodeResource(this.getResources(), R.mipmap.user);
        }
        // Cleared after the first load, so the thread body does not redo its work.
        run = false;
        return bmp;
    }

    /**
     * 接收到 发送过来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyEvent(MessageEvent messageEvent) {
        if ("start".equals(messageEvent.getType())) {
            // A width of 0 means layout has not happened yet, so no code is made until a later
            // focus change reports a real size.
            if (width > 0) {
                String receiveCodeText = "SK_EP" + "::" + SharePrefUtil.getString(this, "phoneNumber", "");
                encode = Base64Coded.encode(receiveCodeText.getBytes());
                Log.d("SK_EP == ", receiveCodeText + ";;" + encode);
                // 二维码只生成一次，线程不能重复启动
                if (thread.getState() == Thread.State.NEW) {
                    thread.start();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before teardown stops later events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
