package com.dormeren.weichat.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Entry of a six-digit pay password: six boxes that show a dot per digit, a "forget" link and a
 * number pad. The sixth digit hands the password to the listener.
 */
public class PayPassView extends LinearLayout {

    private static final int LENGTH = 6;

    protected final TextView closeView;
    protected final TextView titleView;
    protected final TextView hintView;
    protected final TextView forgetView;
    private final TextView[] boxes = new TextView[LENGTH];
    private final StringBuilder password = new StringBuilder();
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        closeView = new TextView(context);
        closeView.setText("×");
        closeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        closeView.setPadding(dp(16), dp(4), dp(16), dp(4));
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayClose();
                }
            }
        });
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        titleView = text(context, "请输入支付密码", 17, Color.parseColor("#333333"));
        addView(titleView, centered());
        hintView = text(context, "支付密码不能是重复、连续的数字", 13, Color.parseColor("#999999"));
        hintView.setVisibility(GONE);
        addView(hintView, centered());

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = text(context, "", 22, Color.parseColor("#333333"));
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.parseColor("#CCCCCC"));
            box.setBackground(border);
            boxes[i] = box;
            boxRow.addView(box, new LayoutParams(dp(44), dp(44)));
        }
        LayoutParams rowParams = centered();
        rowParams.topMargin = dp(16);
        addView(boxRow, rowParams);

        forgetView = text(context, "忘记密码?", 14, Color.parseColor("#666666"));
        forgetView.setPadding(dp(16), dp(12), dp(16), dp(12));
        forgetView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPayForget();
                }
            }
        });
        LayoutParams forgetParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        forgetParams.gravity = Gravity.END;
        addView(forgetView, forgetParams);

        addView(keypad(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** 1 to 9, then a blank, 0 and a delete key. */
    private GridLayout keypad(Context context) {
        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        pad.setBackgroundColor(Color.parseColor("#F2F2F2"));
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (final String key : keys) {
            TextView button = text(context, key, 20, Color.parseColor("#333333"));
            button.setBackgroundColor(key.isEmpty() ? Color.TRANSPARENT : Color.WHITE);
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKey(key);
                }
            });
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            params.height = dp(52);
            params.setMargins(1, 1, 1, 1);
            pad.addView(button, params);
        }
        return pad;
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (!key.isEmpty() && password.length() < LENGTH) {
            password.append(key);
        } else {
            return;
        }
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        if (password.length() == LENGTH && listener != null) {
            listener.onPassFinish(password.toString());
        }
    }

    /** Empties the boxes for a new entry. */
    public void cleanAllTv() {
        password.setLength(0);
        for (TextView box : boxes) {
            box.setText("");
        }
    }

    public void setForgetText(String text) {
        forgetView.setText(text);
    }

    public void setForgetColor(int color) {
        forgetView.setTextColor(color);
    }

    public void setForgetSize(float sizeSp) {
        forgetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    private TextView text(Context context, String text, int sizeSp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private LayoutParams centered() {
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        return params;
    }

    protected int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public interface OnPayClickListener {
        /** The sixth digit was entered. */
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }
}
