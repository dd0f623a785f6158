package com.pelbelia.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View helpers of the mall lists.
 */
public class ToolsCommonUtils {

    /**
     * A centred picture with a message under it, filling the list's area, for a list that has no
     * rows. The list is the view it stands in for; the adapter adds the view itself.
     */
    public static View getEmptyView(Activity activity, RecyclerView recyclerView, String message, int imageRes) {
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        int height = recyclerView != null && recyclerView.getHeight() > 0
                ? recyclerView.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT;
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        ImageView image = new ImageView(activity);
        if (imageRes != 0) {
            image.setImageResource(imageRes);
        }
        int size = (int) (120 * density);
        layout.addView(image, new LinearLayout.LayoutParams(size, size));

        TextView text = new TextView(activity);
        text.setText(message);
        text.setTextColor(Color.parseColor("#999999"));
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (12 * density);
        layout.addView(text, textParams);
        return layout;
    }
}
