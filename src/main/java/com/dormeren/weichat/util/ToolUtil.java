package com.dormeren.weichat.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeren.weichat.R;

/**
 * Views and intents the list screens share.
 */
public class ToolUtil {

    /** The empty view of a list: a picture over a message, on white. */
    public static View getEmptyView(Activity activity, RecyclerView recyclerView, String message, int imageRes) {
        return emptyView(activity, recyclerView, message, imageRes, ContextCompat.getColor(activity, R.color.white));
    }

    /** The same empty view for the live-room sheets, on their own background. */
    public static View getEmptyViewLive(Activity activity, RecyclerView recyclerView, String message, int imageRes) {
        return emptyView(activity, recyclerView, message, imageRes, Color.TRANSPARENT);
    }

    private static View emptyView(Activity activity, RecyclerView recyclerView, String message, int imageRes,
                                  int background) {
        // Inflated against the list's parent only for its layout params; the adapter places it.
        View view = activity.getLayoutInflater().inflate(R.layout.layout_empty,
                (ViewGroup) recyclerView.getParent(), false);
        LinearLayout llEmpty = view.findViewById(R.id.ll_empty);
        ImageView emptyImg = view.findViewById(R.id.empty_img);
        TextView errorMessage = view.findViewById(R.id.errorMessage);
        emptyImg.setImageDrawable(ContextCompat.getDrawable(activity, imageRes));
        llEmpty.setBackgroundColor(background);
        errorMessage.setText(message);
        return view;
    }

    /** Wraps an HTML fragment so its images fit the web view's width. */
    public static String setWebVIewImage(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto;display:block;}body{margin:0;}</style></head><body>"
                + (html == null ? "" : html)
                + "</body></html>";
    }

    /** Opens the dialer with the number filled in; the user places the call. */
    public static void callPhoneDial(Activity activity, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast("无法拨打电话");
        }
    }
}
