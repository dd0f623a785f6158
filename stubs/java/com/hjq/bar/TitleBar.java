// Stand-in for TitleBar (com.hjq.bar), which no registry here serves: a 48dp bar with a back arrow, a centred title and a right text, set from layout attributes and code.
package com.hjq.bar;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Arrays;

/**
 * Layout attributes (app namespace, declared in stubs/res/values/attrs_titlebar.xml): title,
 * rightTitle, lineVisible (the bottom divider).
 */
public class TitleBar extends FrameLayout {
    /**
     * Only title, rightTitle and lineVisible are read here, and their ids are looked up by name in
     * the app's own resources. The library's TitleBar also takes attributes such as leftTitle,
     * leftIcon and rightIcon, which have no effect in this stub.
     */
    private static final String[] ATTRS = {"title", "rightTitle", "lineVisible"};

    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int barHeight = dp(48);
        int sidePadding = dp(15);

        Resources res = context.getResources();
        leftView = new ImageView(context);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        leftView.setPadding(sidePadding, 0, sidePadding, 0);
        int backIcon = res.getIdentifier("abc_ic_ab_back_material", "drawable", context.getPackageName());
        if (backIcon != 0) {
            leftView.setImageDrawable(AppCompatResources.getDrawable(context, backIcon));
        }
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER);
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        addView(titleView, titleParams);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(sidePadding, 0, sidePadding, 0);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightView.setTextColor(Color.parseColor("#666666"));
        rightView.setSingleLine();
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#ECECEC"));
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));

        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = res.getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (ids[i] == 0) {
                throw new IllegalStateException("attr " + ATTRS[i] + " is missing: build stubs/res/values/attrs_titlebar.xml in");
            }
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            titleView.setText(a.getText(index(sorted, ids[0])));
            rightView.setText(a.getText(index(sorted, ids[1])));
            line.setVisibility(a.getBoolean(index(sorted, ids[2]), true) ? VISIBLE : GONE);
        } finally {
            a.recycle();
        }

        leftView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLeftClick(v);
                }
            }
        });
        titleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTitleClick(v);
                }
            }
        });
        rightView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRightClick(v);
                }
            }
        });
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    private static int index(int[] sorted, int id) {
        return Arrays.binarySearch(sorted, id);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
