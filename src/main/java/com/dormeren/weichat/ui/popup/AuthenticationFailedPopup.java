/*
 * Center popup that shows the message given to the constructor and closes itself when the confirm
 * button is tapped.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dormeren.weichat.R;

public class AuthenticationFailedPopup extends CenterPopupView {

    private Button btn_confirm;
    private Context mContext;
    private ViewPopupOnClickListener viewOnClickListener;
    private TextView tv_content;
    private String content;

    /**
     * `content` is put into `tv_content` as-is in `onCreate`; a null string shows empty text.
     */
    public AuthenticationFailedPopup(Context mContext, String content) {
        super(mContext);
        this.mContext = mContext;
        this.content = content;
    }

    public interface ViewPopupOnClickListener {
        void onClick(View v);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        btn_confirm = findViewById(R.id.btn_confirm);
        tv_content = this.findViewById(R.id.tv_content);
        tv_content.setText(content);
        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_authentication_failed;
    }

    public void setOnClickListener(ViewPopupOnClickListener listener) {
        this.viewOnClickListener = listener;
    }
}
