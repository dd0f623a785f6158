/*
 * Shows a centered popup built on the XPopup library's CenterPopupView. It displays text supplied
 * at construction and offers cancel and submit buttons. Each button dismisses the popup first and
 * then calls onCancel or onSubmit on one shared callback, which must be set before a button is
 * tapped.
 */
package com.pelbelia.mall.dialog;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.pelbelia.mall.R;

public class OrderPopup extends CenterPopupView {
    private Context mContext;

    private String content;

    TextView tvPrivacyContent;

    TextView tvTextCancel;

    TextView tvTextSubmit;


    public OrderPopup(@NonNull Context context, String str) {
        super(context);
        this.mContext = context;
        // The text is only stored here. It is written to the view in onCreate, once the layout
        // exists.
        this.content = str;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_order_pop;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvTextCancel = (TextView) findViewById(R.id.tv_text_cancel);
        tvTextSubmit = (TextView) findViewById(R.id.tv_text_submit);
        tvPrivacyContent = (TextView) findViewById(R.id.tv_privacy_content);
        tvPrivacyContent.setText(content);
        tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        initListerer();
    }

    /**
     * 初始化监听
     */
    private void initListerer() {
        tvTextCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCancelPrivacyCallback.onCancel();
            }
        });

        tvTextSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCancelPrivacyCallback.onSubmit();
            }
        });
    }

    /**
     * Both setters below write this one field, so whichever setter was called last receives both
     * the cancel and the submit events.
     */
    private CancelPrivacyCallback mCancelPrivacyCallback;

    public void setPopDismissCancelCallback(CancelPrivacyCallback callback) {
        this.mCancelPrivacyCallback = callback;
    }

    /**
     * This method assigns the same field as setPopDismissCancelCallback and behaves identically.
     */
    public void setPopDismissAgreeCallback(CancelPrivacyCallback callback) {
        this.mCancelPrivacyCallback = callback;
    }

    public interface CancelPrivacyCallback {

        public void onCancel();

        public void onSubmit();
    }
}
