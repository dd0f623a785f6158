package com.dormeren.weichat.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog holding a PayPassView. Its setters return the dialog so they can be chained.
 */
public class PayPassDialog extends Dialog {

    private final PayPassView payPassView;

    public PayPassDialog(Context context, int themeResId) {
        super(context, themeResId);
        payPassView = new PayPassView(context);
        setContentView(payPassView);
    }

    public PayPassView getPayViewPass() {
        return payPassView;
    }

    /** True shows the dialog at once, false closes it. */
    public PayPassDialog setAlertDialog(boolean show) {
        if (show) {
            show();
        } else {
            dismiss();
        }
        return this;
    }

    /** The window's size and how much the screen behind it is dimmed (0 to 1). */
    public PayPassDialog setWindowSize(int width, int height, float dimAmount) {
        Window window = getWindow();
        if (window != null) {
            window.setLayout(width, height);
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(dimAmount);
        }
        return this;
    }

    /** Whether a touch outside the window closes it. */
    public PayPassDialog setOutColse(boolean close) {
        setCanceledOnTouchOutside(close);
        return this;
    }

    /** The window's animation style and where it sits on the screen. */
    public PayPassDialog setGravity(int animationStyle, int gravity) {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(animationStyle);
            window.setGravity(gravity);
        }
        return this;
    }
}
