/*
 * Supplies the splash screen shown while a uni mini-program opens. getSplashView builds a white
 * frame with one centred icon and keeps it in a field. onCloseSplash later takes that same frame
 * out of the host container, so getSplashView has to run first.
 */
package com.dormeren.weichat.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dormeren.weichat.R;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class SplashMpView implements IDCUniMPAppSplashView {
    /**
     * Holds the frame from the latest getSplashView call; each call replaces it, and onCloseSplash
     * removes only that one.
     */
    FrameLayout splashView;

    @Override
    public View getSplashView(Context context, String appid, String path, String queries) {
        splashView = new FrameLayout(context);
        splashView.setBackgroundColor(0xFFFFFFFF);
        ImageView splashMsg = new ImageView(context);
        splashMsg.setScaleType(ImageView.ScaleType.CENTER);
        splashMsg.setImageDrawable(context.getDrawable(R.drawable.icon_mp));
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.gravity = Gravity.CENTER;
        splashView.addView(splashMsg, frameParams);
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup parent) {
        if (parent != null) {
            parent.removeView(splashView);
        }
    }
}
