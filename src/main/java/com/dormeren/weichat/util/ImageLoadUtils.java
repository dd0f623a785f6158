package com.dormeren.weichat.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * Loads images with Glide.
 */
public class ImageLoadUtils {

    /** Avatars, shown round. */
    private static final int TYPE_AVATAR = 1;

    /**
     * Loads url into the view, showing placeholderRes while it loads and when it is empty or
     * fails. type 1 is an avatar (round); type 2 an icon (as it is).
     */
    public static void loadImage(Context context, ImageView imageView, int placeholderRes, String url, int type) {
        RequestBuilder<Drawable> request = Glide.with(context).load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes);
        if (type == TYPE_AVATAR) {
            request = request.circleCrop();
        }
        request.into(imageView);
    }

    /** Loads a URL or a drawable resource id, with placeholderRes as the fallback. */
    public static void loadImage(Context context, ImageView imageView, int placeholderRes, Object source) {
        Glide.with(context).load(source)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .into(imageView);
    }

    public static void onNetUrl2(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
