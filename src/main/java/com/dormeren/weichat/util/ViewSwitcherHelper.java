package com.dormeren.weichat.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Page dots for a banner: one dot per page in the given row, the current page's dot drawn with
 * the selected drawable.
 */
public class ViewSwitcherHelper {

    private final Context context;
    private final LinearLayout dotsLayout;
    private final Drawable selected;
    private final Drawable unselected;

    public ViewSwitcherHelper(Context context, LinearLayout dotsLayout, Drawable selected, Drawable unselected) {
        this.context = context;
        this.dotsLayout = dotsLayout;
        this.selected = selected;
        this.unselected = unselected;
    }

    /** Builds count dots and marks current. */
    public void setViewSwitcherTip(int count, int current) {
        dotsLayout.removeAllViews();
        int margin = DensityUtil.dip2px(3);
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            dotsLayout.addView(dot, params);
        }
        setCurrent(current);
    }

    public void setCurrent(int current) {
        for (int i = 0; i < dotsLayout.getChildCount(); i++) {
            ((ImageView) dotsLayout.getChildAt(i)).setImageDrawable(copy(i == current ? selected : unselected));
        }
    }

    /** Each dot gets its own copy: one Drawable cannot be shown by several views. */
    private static Drawable copy(Drawable drawable) {
        Drawable.ConstantState state = drawable.getConstantState();
        return state == null ? drawable : state.newDrawable().mutate();
    }
}
