/*
 * Center popup that shows one product from a `GoodsDetailsBean`: name, first image and price.
 * Discount views are shown or hidden depending on whether deduction info is present. The details
 * button calls the listener set through `setOnClickListener`, and the cancel icon dismisses.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.GoodsDetailsBean;
import com.dormeren.weichat.util.FrescoImageView;

public class GoodsPopup extends CenterPopupView {

    private Context mContext;
    private ViewPopupOnClickListener viewOnClickListener;
    LinearLayout llGoods;
    private FrescoImageView ivGoods;
    private ImageView ivCancel;
    private ImageView ivAfterDiscount;
    TextView tvCurrencySign;
    TextView tvFavorablePrice;
    TextView tvCostPrice;
    TextView tvAfterDiscount;
    TextView tvGoodsName;
    Button btSeeDetails;
    private GoodsDetailsBean goodsDetailsBean;
    private String goodsName;
    private String productPhoto;


    /**
     * Leaves `goodsDetailsBean` unset, while `onCreate` reads it. Only the two-argument
     * constructor supplies the data the views need.
     */
    public GoodsPopup(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public GoodsPopup(Context mContext, GoodsDetailsBean goodsDetailsBean) {
        super(mContext);
        this.mContext = mContext;
        this.goodsDetailsBean = goodsDetailsBean;
    }

    public interface ViewPopupOnClickListener {
        void onItemClick(View v);
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivGoods = findViewById(R.id.iv_goods);
        ivCancel = findViewById(R.id.iv_cancel);
        ivAfterDiscount = findViewById(R.id.iv_after_discount);
        tvCurrencySign = findViewById(R.id.tv_currency_sign);
        tvFavorablePrice = findViewById(R.id.tv_favorable_price);
        tvCostPrice = findViewById(R.id.tv_cost_price);
        tvAfterDiscount = findViewById(R.id.tv_after_discount);
        tvGoodsName = findViewById(R.id.tv_goods_name);
        btSeeDetails = findViewById(R.id.bt_see_details);
        llGoods = findViewById(R.id.ll_goods);
        tvGoodsName.setText(goodsDetailsBean.getData().getProduct().getName());
        // Only the first image is shown; with an empty image list the image view keeps its
        // default.
        if (goodsDetailsBean.getData().getProduct().getProductImages().size() > 0) {
            ivGoods.setImageURI(goodsDetailsBean.getData().getProduct().getProductImages().get(0).getSource());
        }
        // With deduction info, the large price is the activity price and the smaller text shows
        // the current price prefixed "现价¥". Without it, the large price is the plain price, and
        // the discount icon, cost price and discount text are hidden.
        if (goodsDetailsBean.getData().getProduct().getDeductionInfo()!=null){
            tvFavorablePrice.setText(""+goodsDetailsBean.getData().getProduct().getDeductionInfo().getActivityPrice());
            tvCostPrice.setText("现价\u00a5"+goodsDetailsBean.getData().getProduct().getPrice());
        }else {
            ivAfterDiscount.setVisibility(View.GONE);
            tvFavorablePrice.setText(""+goodsDetailsBean.getData().getProduct().getPrice());
            tvCostPrice.setVisibility(View.GONE);
            tvAfterDiscount.setVisibility(View.GONE);
        }
        // Replaces the product block's layout params so it wraps its content and sits centered.
        // The params are `FrameLayout` ones, which fit a `FrameLayout` parent.
        FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParam.gravity = Gravity.CENTER;
        llGoods.setLayoutParams(layoutParam);

        btSeeDetails.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is made, so the listener must be set before the button is tapped.
                // The popup stays open unless the listener closes it.
                viewOnClickListener.onItemClick(btSeeDetails);
            }
        });
        ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_goods;
    }

    public void setOnClickListener(ViewPopupOnClickListener mListener) {
        this.viewOnClickListener = mListener;
    }
}
