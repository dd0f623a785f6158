/*
 * Binds goods entries of the same bean type as the managed list into adaper_user_goods rows
 * showing name, price and cover, with no row number. Taps on the buy button reach whoever
 * registered the adapter's child-click listener.
 */
package com.dormeren.weichat.adapter.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.MyGoodsBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class UserGoodsListAdapter extends BaseQuickAdapter<MyGoodsBean.DataBean.ListBean, BaseViewHolder> {
    public UserGoodsListAdapter(List<MyGoodsBean.DataBean.ListBean> data) {
        super(R.layout.adaper_user_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsBean.DataBean.ListBean item) {
        FrescoImageView iv_goods_cover = helper.getView(R.id.iv_goods_cover);

        helper.setText(R.id.tv_goods_name, item.getName());
        // The price becomes text through string concatenation, so it shows exactly as the getter's
        // value prints.
        helper.setText(R.id.tv_goods_price, item.getPrice() + "");
        iv_goods_cover.setImageURI(item.getImage());

        helper.addOnClickListener(R.id.bt_buy);
    }
}
