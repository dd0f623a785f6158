package com.dormeren.weichat.widget.dialog;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pay-password entry as part of a screen (set in a layout): no close key, a line of
 * instructions above the boxes, the rule for new passwords under it and the "forget" link hidden
 * until asked for.
 */
public class PayPassView2 extends PayPassView {

    public PayPassView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeView.setVisibility(GONE);
        hintView.setVisibility(VISIBLE);
        forgetView.setVisibility(GONE);
    }

    /** The instructions above the boxes. */
    public void settvSetSixPasswordText(String text) {
        titleView.setText(text);
    }

    /** Shows or hides the rule that a password may not repeat or run in sequence. */
    public void settvBunengchongfuVisibility(int visibility) {
        hintView.setVisibility(visibility);
    }

    public void setForgetVisibility(int visibility) {
        forgetView.setVisibility(visibility);
    }
}
