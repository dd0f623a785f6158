/*
 * Binds shop goods to adapter_shop_goods_second rows, showing the goods name, the price after the
 * ¥ sign, and the thumbnail loaded by URI into a FrescoImageView.
 */
package com.dormeren.weichat.adapter.nearby;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.nearby.ShopGoodsListBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class ShopGoodsSecondAdapter extends BaseQuickAdapter<ShopGoodsListBean.DataBean.ContentBean, BaseViewHolder> {


    public ShopGoodsSecondAdapter(List<ShopGoodsListBean.DataBean.ContentBean> list) {
        super(R.layout.adapter_shop_goods_second, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsListBean.DataBean.ContentBean item) {

        final FrescoImageView avatarImg = helper.getView(R.id.avatar);


        helper.setText(R.id.tv_goods_name, item.getName());
        // The price is appended as returned, with no rounding or decimal formatting applied here.
        helper.setText(R.id.tv_goods_price, "¥" + item.getPrice());

        avatarImg.setImageURI(item.getThumbnail());
    }
}
