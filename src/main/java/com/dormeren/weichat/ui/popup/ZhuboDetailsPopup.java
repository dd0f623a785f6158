/*
 * Bottom popup that shows a name, an avatar and one button whose look is fixed by the boolean
 * passed to the constructor. The constructor only stores these values. onCreate, which runs after
 * the layout named by getImplLayoutId is inflated, finds the views and fills them in. Button taps
 * are passed on to the listener from setOnViewPopupClickListener, which is not null-checked and so
 * must be set before the popup is shown.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.dormeren.weichat.R;
import com.dormeren.weichat.util.FrescoImageView;

public class ZhuboDetailsPopup extends BottomPopupView {
    private String avater;
    FrescoImageView ivLogo;
    TextView tvUserName, tvJinyan;
    Button btn_complete;
    private String name;
    private Context mContext;
    private boolean isGuanzhu;
    private ViewPopupOnClickListener viewOnClickListener;
    private String guanzhuType;

    public ZhuboDetailsPopup(Context context, String name, String avater, boolean isGuanZhu) {
        super(context);
        this.mContext=context;
        this.name=name;
        this.avater=avater;
        this.isGuanzhu=isGuanZhu;

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivLogo = findViewById(R.id.iv_logo);
        tvUserName = findViewById(R.id.tv_zhubo_name);
        btn_complete = findViewById(R.id.btn_complete);

        tvUserName.setText(name);
        // When isGuanzhu is false the button gets the v_bt_login background and white text,
        // otherwise bg_zhubo_weiguanzhu with black99 text; a tap does not switch between the two.
        if (!isGuanzhu) {
            btn_complete.setBackground(ContextCompat.getDrawable(mContext, R.drawable.v_bt_login));
            btn_complete.setTextColor(mContext.getResources().getColor(R.color.white));
            btn_complete.setText("关注主播");
        } else {
            btn_complete.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_zhubo_weiguanzhu));
            btn_complete.setTextColor(mContext.getResources().getColor(R.color.black99));
            btn_complete.setText("已关注");
        }

        ivLogo.setImageURI(avater);

        btn_complete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button itself is passed rather than v, so the caller can restyle it after
                // handling the tap.
                viewOnClickListener.onClick(btn_complete);
            }
        });
    }

    public void setOnViewPopupClickListener(ViewPopupOnClickListener mListener) {
        this.viewOnClickListener = mListener;
    }

    public interface ViewPopupOnClickListener {
        void onClick(View v);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_zhubo_details;
    }
}
