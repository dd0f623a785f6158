/*
 * Dialog fragment announcing a new app version. The UpdataBean is read from the "updataBean"
 * argument in onActivityCreated, which then fills the version and description and sets forceUpdate
 * from the bean's flag. The buttons go to a listener set through setPopOnClickListener, which must
 * be set before a tap.
 */
package com.dormeren.weichat.ui.popup;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.home.UpdataBean;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.utils.ScreenDimenUtil;

public class UpdataDialogFragment extends AbsDialogFragment {
    TextView tvTextCancel;
    TextView tvTextSubmit;
    TextView tvReason;
    UpdataBean updataBean;
    private ViewPopupOnClickListener viewOnClickListener;
    TextView tvUpdateText;

    public UpdataDialogFragment() {

    }

    /**
     * Stays false unless the bean's flag is exactly 1; any value other than 0 or 1 keeps the value
     * it already has.
     */
    boolean forceUpdate = false;

    /**
     * 获取布局文件的ID
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_updatea_pop;
    }

    /**
     * 是否可以点击外部取消
     */
    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * 获取样式
     */
    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        // The dialog takes 80% of the screen width, so a 1080-pixel-wide screen gives 864; its
        // height wraps the content.
        params.width = (int) (ScreenDimenUtil.getInstance().getScreenWdith() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the method returns before finding views or setting listeners, so the
        // buttons do nothing.
        if (bundle == null) {
            return;
        }
        updataBean = (UpdataBean) bundle.getSerializable("updataBean");
        tvReason = (TextView) findViewById(R.id.tv_reason);
        tvUpdateText = (TextView) findViewById(R.id.tv_update_text);
        tvTextCancel = (TextView) findViewById(R.id.tv_text_cancel);
        tvTextSubmit = (TextView) findViewById(R.id.tv_text_submit);
        tvReason.setText("发现新版本" + updataBean.getData().getVersion());
        tvUpdateText.setText(updataBean.getData().getUpdateDesc());

        if (updataBean.getData().getForceUpdate() == 0) {
            forceUpdate = false;
        } else if (updataBean.getData().getForceUpdate() == 1) {
            forceUpdate = true;
        }
        // A forced update hides cancel, leaving submit as the only button, and neither back nor a
        // tap outside closes it.
        if (forceUpdate) {
            tvTextCancel.setVisibility(View.GONE);
            setCancelable(false);
        } else {
            tvTextCancel.setVisibility(View.VISIBLE);
        }
        initListerer();
    }

    private void initListerer() {
        tvTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog before notifying the listener.
                dismiss();
                viewOnClickListener.onCancelClick(tvTextCancel);
            }
        });
        tvTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does not close the dialog, so in forced mode it stays until the listener
                // acts.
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


    public interface ViewPopupOnClickListener {
        void onCancelClick(View v);

        void onSubmitClick(View v);

    }
}
