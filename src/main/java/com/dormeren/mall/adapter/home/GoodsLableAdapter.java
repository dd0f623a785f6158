/*
 * Binds each label string to tv_lable_name in an item_goods_lable row.
 */
package com.dormeren.mall.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.mall.R;

import java.util.List;

public class GoodsLableAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public GoodsLableAdapter(List<String> goods) {
        super(R.layout.item_goods_lable, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_lable_name, item);
    }
}
