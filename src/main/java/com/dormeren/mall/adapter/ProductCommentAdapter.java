/*
 * Binds a product comment row with the commenter's avatar and name, the comment date and text, and
 * a three-column grid of the comment's images. Each bind builds a new layout manager and a new
 * CommentImageAdapter for the nested RecyclerView. The grid is hidden when the comment has no
 * images.
 */
package com.dormeren.mall.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.adapter.shopcar.CommentImageAdapter;
import com.dormeren.mall.bean.shopcar.ProductCommentBean;
import com.dormeren.mall.widget.GridAverageGapItemDecoration;
import com.pelbelia.common.glide.ImgLoader;

import java.util.ArrayList;
import java.util.List;

public class ProductCommentAdapter extends BaseQuickAdapter<ProductCommentBean.DataBean.ContentBean, BaseViewHolder> {


    /**
     * Starts empty and is handed to every CommentImageAdapter built in convert. Rows that have
     * images replace that data through setNewData.
     */
    private List<String> list = new ArrayList<>();


    public ProductCommentAdapter(List<ProductCommentBean.DataBean.ContentBean> list) {
        super(R.layout.item_product_comment, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductCommentBean.DataBean.ContentBean item) {
        RoundedImageView user_avatar = (RoundedImageView) holder.getView(R.id.user_avatar);
//头像
        ImgLoader.displayWithError(mContext, item.getMember().getEperAccount().getEperAvatarImg(),
                user_avatar, R.drawable.icon_photo_mall);

        // The avatar and the user name both come from item.getMember().getEperAccount(), so a
        // comment without a member or an account throws a NullPointerException here.
        holder.setText(R.id.tv_user_name, item.getMember().getEperAccount().getEperUsername());
        holder.setText(R.id.tv_comment_time, item.getCreatedDate());
        holder.setText(R.id.tv_content, "");
        holder.setText(R.id.tv_content, item.getContent());

        RecyclerView rv_comment_image = (RecyclerView) holder.getView(R.id.rv_comment_image);
        // Three columns per row: for example, a comment with 5 images fills one full row and two
        // cells of a second row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        rv_comment_image.addItemDecoration(new GridAverageGapItemDecoration(0f, 0f, 0f));
        rv_comment_image.setLayoutManager(gridLayoutManager);
        CommentImageAdapter commentImageAdapter = new CommentImageAdapter(list);
        rv_comment_image.setAdapter(commentImageAdapter);

        // Hide the image grid when the comment has no images
        if (item.getImages().size() > 0) {
            rv_comment_image.setVisibility(View.VISIBLE);
            // setNewData moves the adapter onto this comment's image list and refreshes the grid.
            commentImageAdapter.setNewData(item.getImages());
        } else {
            rv_comment_image.setVisibility(View.GONE);

        }


    }
}
