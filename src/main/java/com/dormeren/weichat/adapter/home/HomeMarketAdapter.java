/*
 * Binds each market entry to one row of item_home_nearby_shops, filling in its name, its distance
 * string and its logo image. BaseQuickAdapter calls convert once for every row it binds and passes
 * in the matching item from the list given to the constructor.
 */
package com.dormeren.weichat.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.home.HomeMarketBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class HomeMarketAdapter extends BaseQuickAdapter<HomeMarketBean.MarketListBean, BaseViewHolder> {

    public HomeMarketAdapter(List<HomeMarketBean.MarketListBean> data) {
        // HomeNearbyShopsAdapter uses this same layout, so both adapters depend on the same view
        // ids.
        super(R.layout.item_home_nearby_shops, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMarketBean.MarketListBean item) {
        FrescoImageView ivNearByShopsImage = helper.getView(R.id.iv_shops_image);
        helper.setText(R.id.tv_shops_name, item.getName());
        helper.setText(R.id.tv_shops_distance, item.getDistanceStr());
        ivNearByShopsImage.setImageURI( item.getLogo());
    }
}
