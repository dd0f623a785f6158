/*
 * Shows each cart item passed in as a row with its SKU name and SKU thumbnail.
 */
package com.dormeren.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.shopcar.ShopCarBean;
import com.pelbelia.common.glide.ImgLoader;

import java.util.List;

public class InvalidGoodsAdapter extends BaseQuickAdapter<ShopCarBean.DataBean.CartItemListBean, BaseViewHolder> {

    public InvalidGoodsAdapter(List<ShopCarBean.DataBean.CartItemListBean> list) {
        super(R.layout.item_shixiao_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopCarBean.DataBean.CartItemListBean item) {
        // The name and the thumbnail both come from item.getSku(), so every item given to this
        // adapter needs a SKU object.
        holder.setText(R.id.tv_goods_name, item.getSku().getName());
        RoundedImageView iv_goods_image = (RoundedImageView) holder.getView(R.id.iv_goods_image);
        // shop_item is passed as the error image for a thumbnail that fails to load.
        ImgLoader.displayWithError(mContext, item.getSku().getThumbnail(), iv_goods_image, R.drawable.shop_item);
    }
}
