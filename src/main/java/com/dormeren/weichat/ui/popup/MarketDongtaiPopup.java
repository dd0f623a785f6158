/*
 * Centred popup previewing one market post: its title, first image or video cover, and the
 * poster's name and avatar. All content comes from the MarketDongtaiBean given to the constructor
 * and is bound once in onCreate. The see-details button reports to the listener set through
 * setOnClickListener, and the cancel icon dismisses the popup.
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
import com.dormeren.weichat.bean.MarketDongtaiBean;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.ImageLoadUtils;

public class MarketDongtaiPopup extends CenterPopupView {

    private Context mContext;
    private FrescoImageView ivGoods;
    TextView tv_user_nmae;
    private ImageView iv_user_touxiang;

    private String productPhoto;
    private String goodsName;
    private ImageView ivCancel;
    TextView tvCurrencySign;
    TextView tvFavorablePrice;
    TextView tvCostPrice;
    TextView tvAfterDiscount;
    //市场动态的完整bean类
    private MarketDongtaiBean marketDongtaiBean;
    TextView tvGoodsName;
    Button btSeeDetails;
    LinearLayout llGoods;
    private ImageView ivAfterDiscount;
    private ViewPopupOnClickListener viewOnClickListener;

    /**
     * onCreate reads marketDongtaiBean with no fallback, so showing the popup needs the
     * two-argument constructor.
     */
    public MarketDongtaiPopup(Context context) {
        super(context);
        this.mContext = context;
    }

    public MarketDongtaiPopup(Context context, MarketDongtaiBean marketDongtaiBean) {
        super(context);
        this.mContext = context;
        this.marketDongtaiBean = marketDongtaiBean;
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivGoods = (FrescoImageView) findViewById(R.id.iv_goods);
        tv_user_nmae = (TextView) findViewById(R.id.tv_user_nmae);
        iv_user_touxiang = (ImageView) findViewById(R.id.iv_user_touxiang);
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        tvCurrencySign = (TextView) findViewById(R.id.tv_currency_sign);
        tvFavorablePrice = (TextView) findViewById(R.id.tv_favorable_price);
        tvCostPrice = (TextView) findViewById(R.id.tv_cost_price);
        tvAfterDiscount = (TextView) findViewById(R.id.tv_after_discount);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        btSeeDetails = (Button) findViewById(R.id.bt_see_details);
        llGoods = (LinearLayout) findViewById(R.id.ll_goods);

        tvGoodsName.setText(marketDongtaiBean.getData().getDynamic().getTitle());
        // The first image is shown when there is one; a post with no images falls back to its
        // video cover.
        if (marketDongtaiBean.getData().getDynamic().getImages().size() > 0) {
            ivGoods.setImageURI(marketDongtaiBean.getData().getDynamic().getImages().get(0));
        } else {
            ivGoods.setImageURI(marketDongtaiBean.getData().getDynamic().getVideoCover());
        }
        tv_user_nmae.setText(marketDongtaiBean.getData().getDynamic().getMember().getEperAccount().getEperUsername());

        // Loads the avatar into iv_user_touxiang with icon_photo as the placeholder resource.
        ImageLoadUtils.loadImage(getContext(), iv_user_touxiang,
                R.drawable.icon_photo,
                marketDongtaiBean.getData().getDynamic().getMember().getEperAccount().getEperAvatarImg(),
                1);

        // Replaces llGoods' layout params with wrap-content in both directions, centred in its
        // parent. These are FrameLayout params, so the parent is expected to be a FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(android.widget.FrameLayout.LayoutParams.WRAP_CONTENT, android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        llGoods.setLayoutParams(params);

        btSeeDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the button itself to the listener, which must have been set before the
                // popup is shown.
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

    // 点击事件监听接口
    public interface ViewPopupOnClickListener {
        void onItemClick(View view);
    }

    //给view提供设置点击时间监听器的函数
    public void setOnClickListener(ViewPopupOnClickListener viewOnClickListener) {
        this.viewOnClickListener = viewOnClickListener;
    }

    /**
     * 返回弹窗的布局ID
     * @return
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_market_dongtai;
    }


}
