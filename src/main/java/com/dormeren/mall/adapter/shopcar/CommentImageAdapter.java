/*
 * Adapter that shows a list of image URL strings. It loads each one through ImgLoader into the
 * rounded image of item_comment_image and falls back to icon_photo_mall when loading fails.
 */
package com.dormeren.mall.adapter.shopcar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.pelbelia.common.glide.ImgLoader;

import java.util.List;

public class CommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommentImageAdapter (List<String> imageList) {
        super(R.layout.item_comment_image, imageList);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        RoundedImageView roundedImageView = helper.getView(R.id.comment_image);
        ImgLoader.displayWithError(mContext, item, roundedImageView, R.drawable.icon_photo_mall);

    }

}
