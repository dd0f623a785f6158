/*
 * Shows a centered confirmation dialog and sets its title, body and buttons from the fragment
 * arguments "type", "title" and "content". It reports cancel and submit taps to a
 * PopupOnClickListener that the caller registers through setPopOnClickListener. The type picks one
 * of three layouts, and the listener has to be set before the user taps a button.
 */
package com.dormeren.mall.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dormeren.mall.R;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.utils.ScreenDimenUtil;

/*通看那个dialog的页面*/
public class ShowDialog extends AbsDialogFragment {

    TextView tvTextCancel, tvTextSubmit, tvContentText;
    TextView tvTitle;
    boolean forceUpdate = false;
    String status = "", msg = "", type = "",
            content = "", title = "";

    @Override
    protected int getLayoutId() {
        return R.layout.layout_only_show_pop;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    /**
     * Sizes the window to 80% of the screen width, so a 1080 px screen gives an 864 px dialog. The
     * height wraps the content, the window is centered, and it slides in with the bottom-to-top
     * animation.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        //设置动画
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = (int) (ScreenDimenUtil.getInstance().getScreenWdith() *0.8);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    private PopupOnClickListener viewOnClickListener;

    @Override
    protected boolean canCancel() {
        return true;
    }

    /**
     * Without arguments this returns before the views are looked up and before initListerer runs,
     * so neither button gets a click handler. Any type other than "notice", "cps" or "order"
     * leaves the text and visibility as the layout defines them.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvContentText = (TextView) findViewById(R.id.tv_content_text);
        tvTextCancel = (TextView) findViewById(R.id.tv_text_cancel);
        tvTextSubmit = (TextView) findViewById(R.id.tv_text_submit);
        type = bundle.getString("type");
        title = bundle.getString("title");
        content = bundle.getString("content");
        if (type.equals("notice")) {
            tvContentText.setText(content);
            // A notice offers only the submit button, so cancel is removed from the layout.
            tvTextCancel.setVisibility(View.GONE);
            tvTitle.setText(title);
        } else if (type.equals("cps")) {
            tvContentText.setText(content);
            tvContentText.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        } else if (type.equals("order")) {
            tvContentText.setText(content);
            tvContentText.setVisibility(View.VISIBLE);
            // The order variant keeps both buttons but relabels submit with a fixed string.
            tvTextSubmit.setText("去设置");
            tvTitle.setText(title);
        }

        initListerer();
    }

    /**
     * Cancel dismisses the dialog before it notifies the listener. Submit only notifies, so a
     * listener that wants the dialog closed after submit has to dismiss it itself.
     */
    private void initListerer() {
        tvTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                viewOnClickListener.onCancelClick(tvTextCancel);
            }
        });

        tvTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                viewOnClickListener.onSubmitClick(tvTextSubmit);
            }
        });

    }

    public void setPopOnClickListener(PopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    public interface PopupOnClickListener {
        public void onCancelClick(View v);

        public void onSubmitClick(View v);
    }
}
