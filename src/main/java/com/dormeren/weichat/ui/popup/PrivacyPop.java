/*
 * Centered popup asking the user to accept the member and privacy terms. onCreate sets the notice
 * text with two clickable ranges, and each range opens a web page. The cancel and agree buttons
 * close the popup and then call the callbacks set through the two setters, so both callbacks must
 * be set before the popup can be tapped.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dormeren.weichat.R;
import com.dormeren.weichat.callback.AgreePrivacyCallback;
import com.dormeren.weichat.callback.CancelPrivacyCallback;
import com.dormeren.weichat.ui.activity.my.WebJudouViewActivity;

public class PrivacyPop extends CenterPopupView {
    TextView tvTextCancel;
    TextView tvTextSubmit;
    TextView tvPrivacyContent;
    private Context mContext;
    private CancelPrivacyCallback mCancelPrivacyCallback;
    private AgreePrivacyCallback mAgreePrivacyCallback;

    public PrivacyPop(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        tvTextCancel = findViewById(R.id.tv_text_cancel);
        tvTextSubmit = findViewById(R.id.tv_text_submit);
        tvPrivacyContent = findViewById(R.id.tv_privacy_content);
        // The offsets count characters in this exact string: 10 to 16 covers 《会员政策》 and 17 to 23
        // covers 《隐私保护》, with each end excluded, so any change to the text must update these
        // numbers.
        tvPrivacyContent.setText(getClickableSpan( "*您可通过阅读完整版《会员政策》及《隐私保护》了解详尽条款内容。", 10,16, 17, 23));
        // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan
        // ranges.
        tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        initListerer();
    }
    /**
     * Wraps the text in a SpannableString and attaches one Clickable per range. The first range
     * opens the agreement page and the second opens the privacy policy page, each through
     * WebJudouViewActivity.
     */
    private SpannableString getClickableSpan(String textContent, int firstStart,int firstEnd, int secondStart,int secondEnd) {
        View.OnClickListener agreementListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebJudouViewActivity.forward(mContext, "https://api.shop.example/mall/resources/app/agreement.html");
            }
        };

        View.OnClickListener privacyListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebJudouViewActivity.forward(getContext(), "https://api.shop.example/mall/resources/app/privacy-policy.html");
            }


        };

        SpannableString spStr = new SpannableString(textContent);

        spStr.setSpan(new Clickable(agreementListener), firstStart, firstEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击
        spStr.setSpan(new Clickable(privacyListener), secondStart, secondEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spStr;
    }
    /**
     * A span that gives its range the link styling below and passes taps to the wrapped listener;
     * a null listener makes the tap do nothing.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // This replaces the default link look: blue text on a white background, with no
            // underline.
            ds.setColor(Color.parseColor("#0073FF"));
            ds.setUnderlineText(false);//去除下划线
            ds.bgColor = Color.WHITE;//背景颜色
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onClick(v);
            }
        }
    }
    /**
     * Neither callback is checked for null, so both setters must be called before the user can tap
     * a button.
     */
    private void initListerer() {
        tvTextCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup closes first, then the caller's callback runs.
                dismiss();
                mCancelPrivacyCallback.chooseCancelReason();
            }
        });
        tvTextSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mAgreePrivacyCallback.chooseAgreeReason();
            }
        });
    }


    /**
     * 设置取消按钮的回调
     *
     * @param cancelPrivacyCallback 回调
     */
    public void setPopDismissCancelCallback(CancelPrivacyCallback cancelPrivacyCallback) {
        this.mCancelPrivacyCallback = cancelPrivacyCallback;
    }
    /**
     * 设置同意按钮的回调
     *
     * @param agreePrivacyCallback 回调
     */
    public void setPopDismissAgreeCallback(AgreePrivacyCallback agreePrivacyCallback) {
        this.mAgreePrivacyCallback = agreePrivacyCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_privacy_pop;
    }
}
