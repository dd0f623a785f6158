/*
 * Binds market entries to rows of the item_home_nearby_shops_v4 layout, filling in the name, the
 * distance string and the logo just as HomeMarketAdapter does. HomeMarketAdapterV4 uses the same
 * layout, but with other fields.
 */
package com.dormeren.weichat.adapter.home;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.home.HomeMarketBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class HomeShopYouhuiquanAdaper extends BaseQuickAdapter<HomeMarketBean.MarketListBean, BaseViewHolder> {

    /**
     * Points to the rv_youhuiquan view of the row bound last, since each convert call replaces it.
     */
    RecyclerView youhuiquan;

    public HomeShopYouhuiquanAdaper(List<HomeMarketBean.MarketListBean> data) {
        super(R.layout.item_home_nearby_shops_v4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMarketBean.MarketListBean item){
        FrescoImageView ivNearByShopsImage = helper.getView(R.id.iv_shops_image);
        youhuiquan = helper.getView(R.id.rv_youhuiquan);
        helper.setText(R.id.tv_shops_name, item.getName());
        helper.setText(R.id.tv_shops_distance, item.getDistanceStr());
        ivNearByShopsImage.setImageURI( item.getLogo());
    }
}
