// Stand-in for XPopup (com.lxj.xpopup), which no registry here serves: a popup view shown in its own Dialog.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The popup is itself a FrameLayout holding the layout of getImplLayoutId(), so findViewById and
 * getContext() work on it as on any view. show() puts it on a dimmed full-screen Dialog.
 */
public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup, or 0 when the popup builds its views in code. */
    protected abstract int getImplLayoutId();

    /** Gravity of the popup on the screen. */
    abstract int popupGravity();

    /** Called once, after the layout is inflated and before the popup first shows. */
    protected void onCreate() {
    }

    /** Called each time the popup has been shown. */
    protected void onShow() {
    }

    public BasePopupView show() {
        if (dialog == null) {
            create();
        }
        if (popupInfo.callback != null) {
            popupInfo.callback.beforeShow();
        }
        dialog.show();
        onShow();
        if (popupInfo.callback != null) {
            popupInfo.callback.onShow();
        }
        return this;
    }

    public void dismiss() {
        // A destroyed activity has already taken its windows away.
        boolean gone = getContext() instanceof Activity && ((Activity) getContext()).isDestroyed();
        if (dialog != null && dialog.isShowing() && !gone) {
            dialog.dismiss();
        }
    }

    private void create() {
        int layoutId = getImplLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
        // Taps inside the popup must not reach the shade behind it.
        setClickable(true);

        FrameLayout shade = new FrameLayout(getContext());
        shade.setBackgroundColor(0x80000000);
        shade.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupInfo.dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });
        int gravity = popupGravity();
        FrameLayout.LayoutParams params;
        if (gravity == android.view.Gravity.BOTTOM) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
        } else {
            // A centred popup keeps a tenth of the screen width free on each side.
            int margin = getResources().getDisplayMetrics().widthPixels / 10;
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            params.leftMargin = margin;
            params.rightMargin = margin;
        }
        shade.addView(this, params);

        dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void onBackPressed() {
                if (popupInfo.callback != null && popupInfo.callback.onBackPressed()) {
                    return;
                }
                if (popupInfo.dismissOnBackPressed) {
                    dismiss();
                }
            }
        };
        dialog.setContentView(shade);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(android.content.DialogInterface d) {
                if (popupInfo.callback != null) {
                    popupInfo.callback.onDismiss();
                }
            }
        });

        onCreate();
        if (popupInfo.callback != null) {
            popupInfo.callback.onCreated();
        }
    }
}
