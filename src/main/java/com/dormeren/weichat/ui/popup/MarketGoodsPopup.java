/*
 * Shows a centered popup card for one market product, filled from the bean given to the
 * two-argument constructor. In onCreate it looks up the card's views and fills in the product
 * name, the first image, a row of market tags and the price rounded to two decimals. It then wires
 * the two actions: the see-details button calls the listener stored by setOnClickListener, and the
 * cancel icon dismisses the popup. onCreate reads the bean without a null check, so only the
 * two-argument constructor leaves the popup ready to show.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.MarketGoodsDetailsBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.math.BigDecimal;

public class MarketGoodsPopup extends CenterPopupView   {

    private Context mContext;
    private MarketGoodsDetailsBean marketGoodsDetailsBean;
    private String productPhoto;
    private String goodsName;
    private ViewPopupOnClickListener viewOnClickListener;
    private ImageView ivCancel;
    TextView tvCurrencySign;
    TextView tvFavorablePrice;
    TextView tvCostPrice;
    TextView tvAfterDiscount;
    TextView tvGoodsName;
    LinearLayout llGoods;
    Button btSeeDetails;
    private FrescoImageView ivGoods;
    private ImageView ivAfterDiscount;



    public MarketGoodsPopup(Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    /**
     * Keeps a reference to the bean; nothing is read from it until onCreate runs.
     */
    public MarketGoodsPopup(Context context, MarketGoodsDetailsBean marketGoodsDetailsBean) {
        super(context);
        this.mContext = context;
        this.marketGoodsDetailsBean = marketGoodsDetailsBean;
    }


    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onCreate() {
        super.onCreate();

        ivGoods = (FrescoImageView) findViewById(R.id.iv_goods);
        ivCancel = (ImageView) findViewById(R.id.iv_cancel);
        tvCurrencySign = (TextView) findViewById(R.id.tv_currency_sign);
        tvFavorablePrice = (TextView) findViewById(R.id.tv_favorable_price);
        tvCostPrice = (TextView) findViewById(R.id.tv_cost_price);
        tvAfterDiscount = (TextView) findViewById(R.id.tv_after_discount);
        tvGoodsName = (TextView) findViewById(R.id.tv_goods_name);
        btSeeDetails = (Button) findViewById(R.id.bt_see_details);
        llGoods = (LinearLayout) findViewById(R.id.ll_goods);
        tvGoodsName.setText(marketGoodsDetailsBean.getDate().getProduct().getName());
        int imgsize = marketGoodsDetailsBean.getDate().getProduct().getImages().size();
        // Only the first image is shown; with an empty list the image view keeps whatever its
        // layout defines.
        if (imgsize>0)
            ivGoods.setImageURI(marketGoodsDetailsBean.getDate().getProduct().getImages().get(0));
        // Each market name is wrapped in hashes and followed by a space, so markets named A and B
        // give "#A# #B# " with a trailing space; with no markets the text view keeps its layout
        // text.
        StringBuilder sb = new StringBuilder();
        int sizeBeans = marketGoodsDetailsBean.getDate().getProduct().getMarkets().size();
        if (sizeBeans > 0) {
            for (int i = 0; i < marketGoodsDetailsBean.getDate().getProduct().getMarkets().size(); i++) {
                sb.append("#");
                sb.append(marketGoodsDetailsBean.getDate().getProduct().getMarkets().get(i).getName());
                sb.append("# ");
            }
            tvAfterDiscount.setText(sb);

        }
        // Rounds half up to exactly two places for display, so 0.125 shows as 0.13 and 5 shows as
        // 5.00.
        BigDecimal b1 = new BigDecimal(marketGoodsDetailsBean.getDate().getProduct().getPrice());
        tvFavorablePrice.setText(b1.setScale(2, BigDecimal.ROUND_HALF_UP).toString());

        // Wrap-content params with centered gravity replace the params set in the XML for the
        // goods block, centering it inside its parent.
        FrameLayout.LayoutParams tvLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLp.gravity = Gravity.CENTER;


        llGoods.setLayoutParams(tvLp);
        // The click hands the button itself to the listener, so a listener must be registered
        // through setOnClickListener before the user taps it.
        btSeeDetails.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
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



    /**
     * The popup library inflates this layout as the card's content, so every id looked up in
     * onCreate must exist in it.
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_market_goods;
    }


    public interface  ViewPopupOnClickListener {
        public void onItemClick(View view);
    }

    /**
     * This overloads View.setOnClickListener with the popup's own interface type. Only the most
     * recent listener is kept.
     */
    public void setOnClickListener(ViewPopupOnClickListener viewPopupOnClickListener) {
        viewOnClickListener = viewPopupOnClickListener;
    }







}
