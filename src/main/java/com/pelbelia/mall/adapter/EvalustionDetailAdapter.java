/*
 * Builds the same evaluation row as the order-list version, but from order detail items: each bind
 * loads the item's thumbnail into goods_thumb, sets its name and makes the image and ll_paizhao
 * views child-click targets. Every view field is reassigned on each convert, so it holds only the
 * last bound row's views.
 */
package com.pelbelia.mall.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.common.custom.RatingBar;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.OrderDetailBean;

import java.util.List;

public class EvalustionDetailAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderItemsBean, BaseViewHolder> {
    RoundedImageView goodsThumb;
    TextView goodsName;
    RatingBar ratingBar;
    EditText edit;
    ImageView ivImage;
    LinearLayout llPaizhao;
    RatingBar ratingBarSend;
    RatingBar ratingBarService;

    public EvalustionDetailAdapter(List<OrderDetailBean.DataBean.OrderItemsBean> dataBeans) {
        super(R.layout.item_evaluation_goods, dataBeans);

    }

    @Override
    protected void convert( BaseViewHolder helper,  OrderDetailBean.DataBean.OrderItemsBean item) {
        // The holder caches the views it looks up, so binding a recycled row again does not search
        // the layout a second time.
        goodsThumb = helper.getView(R.id.goods_thumb);
        goodsName = helper.getView(R.id.goods_name);
        ratingBar = helper.getView(R.id.rating_bar);
        edit = helper.getView(R.id.edit);
        ivImage = helper.getView(R.id.iv_image);
        llPaizhao = helper.getView(R.id.ll_paizhao);
        ratingBarSend = helper.getView(R.id.rating_bar_send);
        ratingBarService = helper.getView(R.id.rating_bar_service);
        ImgLoader.display(mContext,item.getThumbnail(), goodsThumb);
        helper.setText(R.id.goods_name, item.getName());
        // Both registrations report clicks through the same child-click listener, which tells them
        // apart by view id.
        helper.addOnClickListener(R.id.iv_image);
        helper.addOnClickListener(R.id.ll_paizhao);
    }

}
