/*
 * Center popup whose confirm button hands control to a listener set through `setOnClickListener1`.
 * When `type` is 0, `onCreate` swaps in the under-review icon, title and text.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.CenterPopupView;
import com.dormeren.weichat.R;

public class AuthenticationSuccessPopup extends CenterPopupView {

    private Context mContext;
    private ViewPopupOnClickListener viewOnClickListener;
    private Button btnConfirm;
    private TextView tv_shenhe_content;
    private TextView tv_shenhe_title;
    private ImageView iv_shenhe_type;
    /**
     * Only 0 changes the views. Any other value leaves the icon and texts that the layout defines.
     */
    private int type;

//    0 审核中

    public AuthenticationSuccessPopup(Context mContext, int type) {
        super(mContext);
        this.mContext = mContext;
        this.type = type;
    }

    public interface ViewPopupOnClickListener {
        void onItemClick(View v);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        btnConfirm = this.findViewById(R.id.btn_confirm);
        iv_shenhe_type = this.findViewById(R.id.iv_shenhe_type);
        tv_shenhe_title = this.findViewById(R.id.tv_shenhe_title);
        tv_shenhe_content = this.findViewById(R.id.tv_shenhe_content);
        btnConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is made, so `setOnClickListener1` has to be called before the
                // button can be tapped. The popup does not dismiss itself here; closing is up to
                // the listener.
                viewOnClickListener.onItemClick(btnConfirm);
            }
        });
        if (type == 0) {
            iv_shenhe_type.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.icon_shenhe));
            tv_shenhe_title.setText("信息审核中...");
            tv_shenhe_content.setText("后台正在对您的信息进行审核 请耐心等待呦！");
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_authentication_success;
    }

    public void setOnClickListener1(ViewPopupOnClickListener listener) {
        this.viewOnClickListener = listener;
    }
}
