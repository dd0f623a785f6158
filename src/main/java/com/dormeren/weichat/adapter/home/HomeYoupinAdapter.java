/*
 * Binds each "youpin" product to a row of item_home_youpin, showing its name, its formatted price
 * and its thumbnail.
 */
package com.dormeren.weichat.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.home.YoupinBean;
import com.dormeren.weichat.util.CommonUtils;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class HomeYoupinAdapter extends BaseQuickAdapter<YoupinBean.DataBean.ContentBean, BaseViewHolder> {

    public HomeYoupinAdapter(List<YoupinBean.DataBean.ContentBean> data) {
        super(R.layout.item_home_youpin, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YoupinBean.DataBean.ContentBean item) {
        FrescoImageView ivNearByShopsImage = helper.getView(R.id.iv_youpin_image);
        helper.setText(R.id.tv_youpin_name, item.getName());
        // The price is first turned into a string, then passed through CommonUtils.addComma2, and
        // shown after a half-width yen sign.
        helper.setText(R.id.tv_youpin_distance, "¥" + CommonUtils.addComma2(String.valueOf(item.getPrice())));
        ivNearByShopsImage.setImageURI(item.getThumbnail());
    }
}
