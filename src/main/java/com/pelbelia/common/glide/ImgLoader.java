package com.pelbelia.common.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads pictures into ImageViews with Glide. A load for an activity that is already finishing or
 * gone is skipped.
 */
public class ImgLoader {

    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    public static void display(Context context, String url, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(url).into(imageView);
        }
    }

    public static void display(Context context, int res, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).load(res).into(imageView);
        }
    }

    /** Shows errorRes when the picture cannot be had (also for an empty url). */
    public static void displayWithError(Context context, String url, ImageView imageView, int errorRes) {
        if (canLoad(context)) {
            Glide.with(context)
                    .load(url)
                    .apply(new RequestOptions().error(errorRes).fallback(errorRes))
                    .into(imageView);
        }
    }

    /** A picture file, or the first frame of a video file, at the path or address. */
    public static void displayVideoThumb(Context context, String path, ImageView imageView) {
        if (canLoad(context)) {
            Glide.with(context).asBitmap().load(path).into(imageView);
        }
    }
}
