/*
 * Shows a centered confirmation dialog whose message, detail line and visible buttons depend on
 * the "type" argument and, for "registered", on the "status" and "msg" arguments. The window is
 * 80% of the screen width, sized to its content and animated in from the bottom. onActivityCreated
 * reads the arguments, binds the four text views, sets their text and visibility, and then
 * attaches the button handlers. Both handlers forward to the listener given to
 * setPopOnClickListener, so that listener must be set before a button is tapped.
 */
package com.pelbelia.mall.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.utils.ScreenDimenUtil;
import com.pelbelia.mall.R;

public class IsRegisteredDialogFragment extends AbsDialogFragment {
    TextView tvReason;
    TextView tvUpdateText;
    TextView tvTextCancel;
    TextView tvTextSubmit;

    boolean forceUpdate = false;
    String status = "";
    String msg = "";
    String type = "";
    private ViewPopupOnClickListener viewOnClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_is_registered;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim); //添加动画
        // The width is 80% of the screen width, truncated by the int cast, so a 1080 px wide
        // screen gives 864 px.
        params.width = (int) (ScreenDimenUtil.getInstance().getScreenWdith() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }


    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments the method returns before the views are bound and before initListerer
        // runs, so the buttons get no click handlers.
        if (bundle == null) {
            return;
        }
        type = bundle.getString("type");
        tvReason = (TextView) findViewById(R.id.tv_reason);
        tvUpdateText = (TextView) findViewById(R.id.tv_update_text);
        tvTextCancel = (TextView) findViewById(R.id.tv_text_cancel);
        tvTextSubmit = (TextView) findViewById(R.id.tv_text_submit);


        // Only these five type values change the layout. Any other value leaves the layout's
        // default text and visibility.
        if (type.equals("return")) {//申请退货
            tvTextCancel.setVisibility(View.GONE);
            tvUpdateText.setVisibility(View.GONE);
            tvReason.setText("申请已提交,请耐心等待工作人员审核...");
        } else if (type.equals("cancelAftersales")) {//取消申请退货
            tvUpdateText.setVisibility(View.GONE);
            tvReason.setText("确定撤销退款申请吗？");
        } else if (type.equals("fillOrderNumber")) {//填写物流单号
            tvTextCancel.setVisibility(View.VISIBLE);
            tvReason.setText("填写物流单号");
            tvUpdateText.setText("商家已同意，请尽快填写物流单号，保证你尽快退货");
        } else if (type.equals("removeOrder")) {//删除订单
            tvTextCancel.setVisibility(View.VISIBLE);
            tvReason.setText("确定删除该订单?");
            tvUpdateText.setVisibility(View.GONE);
        } else if (type.equals("registered")) {//入网
            // The "status" lookup defaults to "", so a missing key reaches the empty-status branch
            // below. Any other unlisted status leaves the layout defaults.
            status = bundle.getString("status", "");
            msg = bundle.getString("msg");
            // While the request is processing, both the cancel button and the detail line are
            // hidden, so only the submit button is left.
            if (status.equals("PROCESSING")) {
                tvTextCancel.setVisibility(View.GONE);
                tvUpdateText.setVisibility(View.GONE);
                tvReason.setText("入网审核中");
            } else if (status.equals("PROCESS_REJECT")) {
                tvUpdateText.setText(msg);
                tvUpdateText.setVisibility(View.VISIBLE);
                tvReason.setText("入网审核拒绝");
            } else if (status.equals("PROCESS_BACK")) {
                tvUpdateText.setText(msg);
                tvUpdateText.setVisibility(View.VISIBLE);
                tvReason.setText("入网审核拒绝");
            } else if (TextUtils.isEmpty(status)) {
                tvReason.setText("您还未申请入驻信息,请填写入驻信息提交申请");
                tvUpdateText.setVisibility(View.GONE);
            }
        }

        // The handlers are attached only after the views have been bound above, because they
        // reference tvTextCancel and tvTextSubmit.
        initListerer();//初始化监听

    }

    /**
     * 初始化监听
     */
    private void initListerer() {
        //取消
        tvTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is told, so the listener runs with
                // the dialog already closing.
                dismiss();
                viewOnClickListener.onCancelClick(tvTextCancel);
            }
        });

        tvTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does not dismiss the dialog, so the listener decides whether to close it.
                viewOnClickListener.onSubmitClick(tvTextSubmit);
            }
        });
    }

    public void setPopOnClickListener(ViewPopupOnClickListener listener) {
        this.viewOnClickListener = listener;
    }

    public interface ViewPopupOnClickListener {
        public void onCancelClick(View view);

        public void onSubmitClick(View view);
    }

}
