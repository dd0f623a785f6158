/*
 * Binds each goods line of an order card to an item_order_goods row, using the list given to the
 * constructor as the adapter's data. convert loads the thumbnail with the shop_item drawable as
 * the error image and sets the name and the quantity as text.
 */
package com.pelbelia.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.OrderItemBean;

import java.util.List;

/**
 * The goods lines inside one order card: picture, name and count.
 */
public class OrderItemGoodsAdapter extends BaseQuickAdapter<OrderItemBean.DataBean.ContentBean.OrderItemsBean, BaseViewHolder> {

    public OrderItemGoodsAdapter(List<OrderItemBean.DataBean.ContentBean.OrderItemsBean> data) {
        super(R.layout.item_order_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean.DataBean.ContentBean.OrderItemsBean item) {
        ImageView goodsThumb = helper.getView(R.id.goods_thumb);
        ImgLoader.displayWithError(mContext, item.getThumbnail(), goodsThumb, R.drawable.shop_item);
        helper.setText(R.id.goods_name, item.getName());
        // The count is prefixed with "x", so a quantity of 3 reads "x3".
        helper.setText(R.id.goods_num, "x" + item.getQuantity());
    }
}
