/*
 * Shows a centred confirmation dialog with a cancel action and a confirm action, reusing the
 * live-authentication layout without changing any of its text. Cancel dismisses the dialog.
 * Confirm leaves it open and passes its view to the listener registered through
 * setOnClickListener, so the caller decides what follows. That listener has to be set before the
 * confirm view is tapped.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dormeren.weichat.R;

public class IsExitAbnormallyPopup extends CenterPopupView {
    private TextView tvCancle, tvAuthentication;
    private Context mContext;
    private TextView tv_content;
    private ViewPopupOnClickListener viewOnClickListener;

    public IsExitAbnormallyPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvCancle = findViewById(R.id.tv_cancel);
        tvCancle = findViewById(R.id.tv_cancel);
        tvAuthentication = findViewById(R.id.tv_go_authentication);
        tvCancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvAuthentication.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewOnClickListener.onRightClick(tvAuthentication);
            }
        });
    }

    public void setOnClickListener(ViewPopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    /**
     * Callback for the confirm action, which receives the tapped confirm view.
     */
    public interface ViewPopupOnClickListener {
        void onRightClick(View tvAuthentication);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_live_authentication;
    }

}
