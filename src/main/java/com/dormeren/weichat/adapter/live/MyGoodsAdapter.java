/*
 * Binds each managed goods entry into an item_menage_goods row showing a 1-based running number,
 * the name, the price and the cover image. Taps on the delete button go to the adapter's
 * child-click listener, where the host reads the position to find the entry.
 */
package com.dormeren.weichat.adapter.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.MyGoodsBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class MyGoodsAdapter extends BaseQuickAdapter<MyGoodsBean.DataBean.ListBean, BaseViewHolder> {
    public MyGoodsAdapter(List<MyGoodsBean.DataBean.ListBean> data) {
        super(R.layout.item_menage_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsBean.DataBean.ListBean item) {
        FrescoImageView iv_goods_cover = helper.getView(R.id.iv_goods_cover);
        // Addition runs before concatenation, so position 0 becomes 1 + "" = "1". The number
        // follows row order, not any goods id.
        helper.setText(R.id.tv_goods_number, helper.getPosition() + 1 + "");
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_price, item.getPrice() + "");
        iv_goods_cover.setImageURI(item.getImage());

        helper.addOnClickListener(R.id.bt_delete_goods);
    }
}
