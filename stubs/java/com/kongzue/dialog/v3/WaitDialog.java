// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no registry here serves: one app-wide "please wait" box with a spinner and a text.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

public class WaitDialog extends BaseDialog {
    private static WaitDialog current;

    private WaitDialog() {
    }

    /** Shows the wait box, replacing one already shown. */
    public static WaitDialog show(AppCompatActivity activity, String message) {
        dismiss();
        boolean dark = isDark(DialogSettings.tipTheme);
        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);

        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setMinimumWidth((int) (110 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(dark ? 0xE6333333 : 0xF2FFFFFF);
        background.setCornerRadius(12 * density);
        box.setBackground(background);
        box.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setTextColor(dark ? 0xFFFFFFFF : 0xFF333333);
        text.setTextSize(14);
        text.setGravity(Gravity.CENTER);
        text.setPadding(0, (int) (10 * density), 0, 0);
        text.setText(message);
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        box.addView(text);

        FrameLayout root = new FrameLayout(activity);
        root.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setContentView(root);
        dialog.setCancelable(DialogSettings.cancelable);
        dialog.setCanceledOnTouchOutside(false);

        WaitDialog waitDialog = new WaitDialog();
        current = waitDialog;
        waitDialog.showDialog(activity, dialog);
        return waitDialog;
    }

    /** The same wait box as show. */
    public static WaitDialog showWait(AppCompatActivity activity, String message) {
        return show(activity, message);
    }

    /** Closes the wait box shown last, if any. */
    public static void dismiss() {
        if (current != null) {
            current.doDismiss();
            current = null;
        }
    }
}
