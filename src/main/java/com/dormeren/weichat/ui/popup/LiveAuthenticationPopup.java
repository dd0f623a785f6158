/*
 * Shows a centred two-button confirmation dialog whose message and confirm label are chosen by an
 * integer type given at construction. onCreate looks up the views, applies the text for that type
 * and wires the two buttons. Cancel dismisses the dialog. Confirm leaves it open and hands its
 * view to the listener set through setOnClickListener, which must be registered before the tap.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dormeren.weichat.R;

public class LiveAuthenticationPopup extends CenterPopupView{
    private TextView tvCancle, tvAuthentication;
    private Context mContext;
    private TextView tv_content;
    /**
     * Selects the wording. 0 asks for identity verification before publishing live content, 1
     * offers to resume a live stream that was interrupted unexpectedly, 2 confirms closing the
     * live stream and 3 confirms deleting the account. Any other value keeps the layout's own
     * text.
     */
    private int type;
    private ViewPopupOnClickListener viewOnClickListener;

    public LiveAuthenticationPopup(Context context, int type) {
        super(context);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tv_content = findViewById(R.id.tv_content);
        tvCancle = findViewById(R.id.tv_cancel);
        tvAuthentication = findViewById(R.id.tv_go_authentication);
        if (type == 0) {
            tv_content.setText("需要完成身份验证，才可以发布直播内容");
            tvAuthentication.setText("去认证");
        } else if (type == 1) {
            tv_content.setText("因意外中断直播，是否续播？");
            tvAuthentication.setText("继续直播");
        } else if (type == 2) {
            tv_content.setText("确定关闭直播？");
            tv_content.setGravity(Gravity.CENTER);
            tvAuthentication.setText("确定");
        } else if (type == 3) {
            tv_content.setText("确定注销该账户吗？注销后，所有信息将无法恢复？");
            tv_content.setGravity(Gravity.CENTER);
            tvAuthentication.setText("确定");
        }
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

    public interface ViewPopupOnClickListener {
        void onRightClick(View tvAuthentication);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_live_authentication;
    }

}
