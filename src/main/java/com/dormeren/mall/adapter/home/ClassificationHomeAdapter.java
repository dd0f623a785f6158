/*
 * Shows each category as an icon and a name in an item_goods_classification row.
 */
package com.dormeren.mall.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.category.CategoryGoodsBean;
import com.pelbelia.common.glide.ImgLoader;

import java.util.List;

public class ClassificationHomeAdapter extends BaseQuickAdapter<CategoryGoodsBean.DataBean, BaseViewHolder> {
    public ClassificationHomeAdapter(List<CategoryGoodsBean.DataBean> goods) {
        super(R.layout.item_goods_classification, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryGoodsBean.DataBean item) {
        RoundedImageView goods_thumb = helper.getView(R.id.class_icon);
        // If the icon fails to load, icon_category_more is shown in its place as the error image
        // passed to ImgLoader.
        ImgLoader.displayWithError(mContext, item.getIcon(), goods_thumb, R.drawable.icon_category_more);
        helper.setText(R.id.tv_class_name, item.getName());

    }
}
