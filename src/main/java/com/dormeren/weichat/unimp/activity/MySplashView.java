/*
 * Supplies the start screen the mini-program SDK shows while an app loads. getSplashView builds a
 * white FrameLayout with a centred icon and keeps it in a field, and onCloseSplash later removes
 * that same view from the container the SDK passes in.
 */
package com.dormeren.weichat.unimp.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dormeren.weichat.unimp.R;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class MySplashView implements IDCUniMPAppSplashView {
    FrameLayout splashView;

    @Override
    public View getSplashView(Context context, String appid, String splashUrl, String versionName) {
        // 在这里添加小程序启动页
        splashView = new FrameLayout(context);
        // 自定义View，添加启动页内容
        splashView.setBackgroundColor(Color.WHITE);
        ImageView splashImage = new ImageView(context);
        splashImage.setScaleType(ImageView.ScaleType.CENTER);
        splashImage.setImageDrawable(context.getDrawable(R.drawable.icon_mp_youpin));

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the image spans the full width but is
        // only as tall as its drawable, and the gravity centres it vertically.
        FrameLayout.LayoutParams spalshParams = new FrameLayout.LayoutParams(-1, -2);
        spalshParams.gravity = Gravity.CENTER;
        splashView.addView(splashImage, spalshParams);
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup container) {
        if (container != null) {
            container.removeView(splashView);
        }
    }
}
