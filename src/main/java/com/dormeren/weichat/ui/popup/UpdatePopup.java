/*
 * Centered XPopup that shows the same update prompt as UpdataDialogFragment, with the UpdataBean
 * passed to the constructor rather than read from fragment arguments. onCreate fills the version
 * and description and hides cancel when the bean asks for a forced update. Cancel closes the
 * popup, then tells the listener; submit only tells the listener.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.home.UpdataBean;

public class UpdatePopup extends CenterPopupView {
    private Context mContext;
    private UpdataBean updataBean;
    private ViewPopupOnClickListener viewOnClickListener;
    TextView tvTextCancel;
    TextView tvTextSubmit;
    TextView tvReason;
    TextView tvUpdateText;

    public UpdatePopup(Context context, UpdataBean updataBean) {
        super(context);
        mContext = context;
        this.updataBean = updataBean;
    }

    /**
     * Becomes true only when the bean's flag is 1; a 0 sets it false, and any other value keeps
     * the default.
     */
    boolean forceUpdate = false;

    @Override
    protected void onCreate() {
        super.onCreate();

        tvReason = findViewById(R.id.tv_reason);
        tvUpdateText = findViewById(R.id.tv_update_text);
        tvTextCancel = findViewById(R.id.tv_text_cancel);
        tvTextSubmit = findViewById(R.id.tv_text_submit);
        tvReason.setText("发现新版本" + updataBean.getData().getVersion());
        tvUpdateText.setText(updataBean.getData().getUpdateDesc());

        if (updataBean.getData().getForceUpdate() == 0) {
            forceUpdate = false;
        } else if (updataBean.getData().getForceUpdate() == 1) {
            forceUpdate = true;
        }
        // This only hides cancel; nothing in this class changes whether back or an outside tap
        // closes the popup.
        if (forceUpdate) {
            tvTextCancel.setVisibility(View.GONE);
        } else {
            tvTextCancel.setVisibility(View.VISIBLE);
        }
        initListerer();
    }

    private void initListerer() {
        tvTextCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Not null-checked; setPopOnClickListener must be called before the popup is
                // shown.
                viewOnClickListener.onCancelClick(tvTextCancel);
            }
        });
        tvTextSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup stays open; the listener decides what follows.
                viewOnClickListener.onSubmitClick(tvTextSubmit);
            }
        });
    }

    /**
     * 设置取消、更新按钮的点击监听器
     *
     * @param viewOnClickListener 监听器
     */
    public void setPopOnClickListener(ViewPopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_updatea_pop;
    }

    public interface ViewPopupOnClickListener {
        void onCancelClick(View v);

        void onSubmitClick(View v);
    }
}
