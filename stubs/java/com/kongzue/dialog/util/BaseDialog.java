// Stand-in for Kongzue DialogV3 (com.kongzue.dialog), which no registry here serves: what every dialog has, an Android Dialog it shows and dismisses.
package com.kongzue.dialog.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public abstract class BaseDialog {
    /** True while the dialog is on screen. */
    public boolean isShow;
    protected Dialog dialog;
    private Activity activity;

    /** Shows the dialog unless its activity is going away. */
    protected void showDialog(Activity activity, Dialog dialog) {
        this.dialog = dialog;
        this.activity = activity;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                isShow = false;
            }
        });
        if (activity.isFinishing()) {
            return;
        }
        dialog.show();
        isShow = true;
    }

    public void doDismiss() {
        // A destroyed activity has already taken its windows away.
        if (dialog != null && dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
        isShow = false;
    }

    /** A dimmed full-screen Dialog with the panel at the bottom; a tap on the dim part cancels it. */
    protected static Dialog bottomDialog(Activity activity, View panel) {
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        FrameLayout shade = new FrameLayout(activity);
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogSettings.cancelable) {
                    dialog.cancel();
                }
            }
        });
        panel.setClickable(true);
        shade.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(shade);
        dialog.setCancelable(DialogSettings.cancelable);
        return dialog;
    }

    protected static boolean isDark(DialogSettings.THEME theme) {
        return theme == DialogSettings.THEME.DARK;
    }
}
