/*
 * Binds goods to item_add_goods rows, showing name, price and image, and switches between the add
 * and already-added buttons by the item's status. A tap on the add button is sent to the adapter's
 * child click listener, which handles the adding.
 */
package com.dormeren.weichat.adapter.live;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.AllGoodsBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class AddGoodsAdapter extends BaseQuickAdapter<AllGoodsBean.DataBean.ListBean, BaseViewHolder> {

    private Button btYiAdd;
    private Button btnAdd;

    public AddGoodsAdapter(List<AllGoodsBean.DataBean.ListBean> data) {
        super(R.layout.item_add_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGoodsBean.DataBean.ListBean item) {
        FrescoImageView goodsImage = helper.getView(R.id.iv_goods_cover);

        Button btYiAdd = helper.getView(R.id.bt_yi_add);
        Button btnAdd = helper.getView(R.id.bt_add);
        helper.setText(R.id.tv_goods_name, item.getName());
        helper.setText(R.id.tv_goods_price, item.getPrice()+"");
        goodsImage.setImageURI(item.getImage());
        // Registers bt_add with BaseQuickAdapter, so the child click listener gets this row's
        // position.
        helper.addOnClickListener(R.id.bt_add);
        // Status 0 shows only bt_add and status 1 shows only bt_yi_add. Any other value changes
        // neither button.
        if (item.getStatus() == 0){
//            未添加
            btYiAdd.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);
        }else if (item.getStatus() == 1){
//            已添加
            btYiAdd.setVisibility(View.VISIBLE);
            btnAdd.setVisibility(View.GONE);
        }

    }
}
