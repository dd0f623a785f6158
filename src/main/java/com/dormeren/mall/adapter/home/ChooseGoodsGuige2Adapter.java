/*
 * Binds each string in its list to the tv_canshu text view of an item_choose_goods_guige row.
 * ChooseGoodsGuigeAdapter creates one of these for the nested list inside each of its own rows.
 */
package com.dormeren.mall.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.mall.R;

import java.util.List;

public class ChooseGoodsGuige2Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChooseGoodsGuige2Adapter(List<String> goods) {
        super(R.layout.item_choose_goods_guige, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_canshu, item);
    }
}
