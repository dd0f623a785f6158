package com.pelbelia.main.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.pelbelia.video.bean.VideoBean;

/**
 * Plays a video in the container it is given: a video view filling the container, started when a
 * video is chosen.
 */
public class MainHomeVideoViewHolder {

    private final VideoView mVideoView;

    public MainHomeVideoViewHolder(Context context, FrameLayout parent) {
        mVideoView = new VideoView(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        parent.addView(mVideoView, params);
    }

    /** Plays the chosen video from its address; a video without one is not played. */
    public void onItemClick(VideoBean bean, int position) {
        if (bean == null || TextUtils.isEmpty(bean.getHref())) {
            return;
        }
        mVideoView.setVideoURI(Uri.parse(bean.getHref()));
        mVideoView.start();
    }
}
