/*
 * Binds each store from the home data to one row of item_home_nearby_shops, showing its name, its
 * distance and its door image. The layout is the one HomeMarketAdapter uses.
 */
package com.dormeren.weichat.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.home.HomeBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class HomeNearbyShopsAdapter extends BaseQuickAdapter<HomeBean.StoreListBean, BaseViewHolder> {

    public HomeNearbyShopsAdapter(List<HomeBean.StoreListBean> data) {
        super(R.layout.item_home_nearby_shops, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.StoreListBean item) {
        FrescoImageView ivNearByShopsImage = helper.getView(R.id.iv_shops_image);
        helper.setText(R.id.tv_shops_name, item.getName());
        // The distance is shown exactly as the store bean returns it, with no formatting here.
        helper.setText(R.id.tv_shops_distance, item.getDistance());
        ivNearByShopsImage.setImageURI( item.getDoorImg());
    }
}
