/*
 * Binds a market's valid products into item_market_goods cells showing a thumbnail, the name and a
 * price prefixed with the yuan sign. MarketListAdapter creates one instance per market row and
 * attaches the item click handler to it.
 */
package com.dormeren.weichat.adapter.market;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.market.MarketListBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class MarketGoodsAdapter extends BaseQuickAdapter<MarketListBean.DataBean.ValidProductsBean,
        BaseViewHolder> {
    public MarketGoodsAdapter(List<MarketListBean.DataBean.ValidProductsBean> data) {
        super(R.layout.item_market_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.DataBean.ValidProductsBean item) {
        FrescoImageView iv_shops_image = helper.getView(R.id.iv_shops_image);
        iv_shops_image.setImageURI(item.getThumbnail());

        // The price goes into the view whose id names a distance, so a price of 12.5 reads
        // "￥12.5".
        helper.setText(R.id.tv_shops_name, item.getName()).setText(R.id.tv_shops_distance, "￥" + item.getPrice());

    }
}
