/*
 * Binds second-level category entries, each as a name with an icon loaded through ImgLoader.
 */
package com.dormeren.mall.adapter.category;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.category.CategoryGoodsBean;
import com.pelbelia.common.glide.ImgLoader;

import java.util.List;

public class CategoryProductSecondAdapter extends BaseQuickAdapter<CategoryGoodsBean.DataBean, BaseViewHolder> {

    public CategoryProductSecondAdapter(List<CategoryGoodsBean.DataBean> list) {
        super(R.layout.item_class_detail, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryGoodsBean.DataBean item) {
        holder.setText(R.id.tv_class_name, item.getName());
        RoundedImageView class_icon = (RoundedImageView) holder.getView(R.id.class_icon);
        // No error drawable is passed here, unlike the displayWithError calls in the product
        // adapters.
        ImgLoader.display(mContext, item.getIcon(), class_icon);

    }
}
