/*
 * Binds each cart line item of one store into item_shop_car_goods: product name, thumbnail, joined
 * specification values, formatted price, quantity and the checkbox icon. Taps on the checkbox and
 * the two quantity buttons are only registered here. They are reported to whoever sets this
 * adapter's child-click listener, as ShopCarStoreAdapter does.
 */
package com.dormeren.mall.adapter.shopcar;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.shopcar.ShopCarBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;

import java.util.List;

public class ShopCarGoodsAdapter extends BaseQuickAdapter<ShopCarBean.DataBean.CartItemListBean, BaseViewHolder> {

    public ShopCarGoodsAdapter(List<ShopCarBean.DataBean.CartItemListBean> mCartItemListBean) {
        super(R.layout.item_shop_car_goods, mCartItemListBean);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean.DataBean.CartItemListBean item) {
        helper.setText(R.id.tv_goods_name, item.getSku().getName());
        RoundedImageView roundedImageView = helper.getView(R.id.iv_goods_image);
        ImgLoader.displayWithError(mContext, item.getSku().getThumbnail(), roundedImageView, R.drawable.shop_item);
        // Joins the spec values with commas and trims the trailing one, e.g. Red and XL give
        // "Red,XL," and then "Red,XL"; with no values tv_guige is left as it is.
        StringBuilder builder = new StringBuilder();
        if (item.getSku().getSpecificationValues().size() > 0) {
            for (int i = 0; i < item.getSku().getSpecificationValues().size(); i++) {
                builder.append(item.getSku().getSpecificationValues().get(i).getValue());
                builder.append(",");
            }
            helper.setText(R.id.tv_guige, builder.substring(0, builder.length() - 1));
        }
        helper.setText(R.id.tv_price, CommonUtil.amountOfMoney("" + item.getPrice()));

        ImageView imageView = helper.getView(R.id.iv_choose_goods);
        helper.setText(R.id.etAmount, String.valueOf(item.getQuantity()));
        // These ids are what the child-click listener compares view.getId() against to tell the
        // checkbox, decrease and increase buttons apart.
        helper.addOnClickListener(R.id.iv_choose_goods);
        helper.addOnClickListener(R.id.btnDecrease);
        helper.addOnClickListener(R.id.btnIncrease);

        // The icon mirrors the bean's isChoose flag, so changing the flag and rebinding is how a
        // selection change becomes visible.
        if (item.isChoose()) {
            imageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_choose_orange));

        } else {
            imageView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_choose));

        }
    }
}
