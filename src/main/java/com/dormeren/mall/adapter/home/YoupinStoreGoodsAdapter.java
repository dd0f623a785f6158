/*
 * Binds one product tile in a store's nested grid, loading the product thumbnail with the
 * shop_item drawable on error and hiding the layout's name text, so each tile shows only the
 * image.
 */
package com.dormeren.mall.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.home.YoupinStoreBean;
import com.pelbelia.common.glide.ImgLoader;

import java.util.List;

public class YoupinStoreGoodsAdapter extends BaseQuickAdapter<YoupinStoreBean.DataBean.ContentBean.ProductBean, BaseViewHolder> {
    public YoupinStoreGoodsAdapter(List<YoupinStoreBean.DataBean.ContentBean.ProductBean> data) {
        super(R.layout.item_class_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YoupinStoreBean.DataBean.ContentBean.ProductBean item) {
        RoundedImageView classIcon = helper.getView(R.id.class_icon);
        ImgLoader.displayWithError(mContext,item.getThumbnail(),classIcon,R.drawable.shop_item);
        // In this adapter library setGone with false sets the view to GONE.
        helper.setGone(R.id.tv_class_name,false);

    }
}
