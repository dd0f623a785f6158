/*
 * Bottom sheet for picking a gender. Tapping one option enlarges and darkens it, shrinks and
 * lightens the other, and stores that option's label in strSex. Confirm passes strSex to the
 * listener, and cancel only tells the listener. Neither button closes the sheet itself, so the
 * listener decides when it goes away.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lxj.xpopup.core.BottomPopupView;
import com.dormeren.weichat.R;

public class SexChoosepopup extends BottomPopupView {
    private Context mContext;
    private OnSexClickListener viewOnClickListener;
    private TextView tvQuxiao;
    private TextView tvQueding;

    private TextView tvMan,tvWoman;

    /**
     * Value sent on confirm if no option has been tapped yet.
     */
    private String strSex = "男";

    public SexChoosepopup(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvQuxiao = findViewById(R.id.tv_colse_popup);
        tvQueding=findViewById(R.id.tv_queding);
        tvMan=findViewById(R.id.tv_man);
        tvWoman=findViewById(R.id.tv_woman);
        tvQuxiao.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not null-checked; setOnClickListener must be called before the sheet is shown.
                // The sheet stays open unless the listener closes it.
                viewOnClickListener.onQuxiaoClick(tvQuxiao);
            }
        });
        tvQueding.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                viewOnClickListener.onQuedingClick(tvQueding, strSex);
            }
        });

        tvMan.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected is 18 in black28, unselected is 16 in black99; the woman option mirrors
                // this.
                strSex = "男";
                tvMan.setTextSize(18);
                tvMan.setTextColor(ContextCompat.getColor(mContext, R.color.black28));
                tvWoman.setTextSize(16);
                tvWoman.setTextColor(ContextCompat.getColor(mContext, R.color.black99));
            }
        });
        tvWoman.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                strSex = "女";
                tvMan.setTextSize(16);
                tvMan.setTextColor(ContextCompat.getColor(mContext, R.color.black99));
                tvWoman.setTextSize(18);
                tvWoman.setTextColor(ContextCompat.getColor(mContext, R.color.black28));
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sex_choose;
    }

    /**
     * 设置确定、取消按钮的点击监听器
     *
     * @param viewOnClickListener 监听器
     */
    public void setOnClickListener(OnSexClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    public interface OnSexClickListener {
        void onQuxiaoClick(View v);

        void onQuedingClick(View v, String sex);


    }
}
