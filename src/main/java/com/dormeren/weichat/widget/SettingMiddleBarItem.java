package com.dormeren.weichat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormeren.weichat.R;
import com.dormeren.weichat.util.DensityUtil;

/**
 * One row of a settings list: an optional icon, the title, a text (or hint) on the right, an
 * optional right icon such as an arrow, and a line under the row. The layout sets them with the
 * barIcon, barTitle, barRightText, barRightHint, barRightIcon and barLineVisible attributes.
 */
public class SettingMiddleBarItem extends LinearLayout {

    private final TextView rightText;
    private final View line;

    public SettingMiddleBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setMinimumHeight(DensityUtil.dip2px(50));
        int padding = DensityUtil.dip2px(15);
        row.setPadding(padding, 0, padding, 0);

        ImageView icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(DensityUtil.dip2px(22), DensityUtil.dip2px(22));
        iconParams.rightMargin = DensityUtil.dip2px(10);
        row.addView(icon, iconParams);

        TextView title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        rightText = new TextView(context);
        rightText.setTextColor(Color.parseColor("#999999"));
        rightText.setHintTextColor(Color.parseColor("#999999"));
        rightText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.addView(rightText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView rightIcon = new ImageView(context);
        LayoutParams rightIconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightIconParams.leftMargin = DensityUtil.dip2px(6);
        row.addView(rightIcon, rightIconParams);

        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EEEEEE"));
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        lineParams.leftMargin = padding;
        addView(line, lineParams);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingMiddleBarItem);
        setImage(icon, a.getDrawable(R.styleable.SettingMiddleBarItem_barIcon));
        title.setText(a.getString(R.styleable.SettingMiddleBarItem_barTitle));
        rightText.setText(a.getString(R.styleable.SettingMiddleBarItem_barRightText));
        rightText.setHint(a.getString(R.styleable.SettingMiddleBarItem_barRightHint));
        setImage(rightIcon, a.getDrawable(R.styleable.SettingMiddleBarItem_barRightIcon));
        setLineVisible(a.getBoolean(R.styleable.SettingMiddleBarItem_barLineVisible, true));
        a.recycle();
    }

    public void setRightText(String text) {
        rightText.setText(text);
    }

    /** Shown on the right while the right text is empty. */
    public void setRightHint(String hint) {
        rightText.setHint(hint);
    }

    public void setLineVisible(boolean visible) {
        line.setVisibility(visible ? VISIBLE : GONE);
    }

    private static void setImage(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
        view.setVisibility(drawable == null ? GONE : VISIBLE);
    }
}
