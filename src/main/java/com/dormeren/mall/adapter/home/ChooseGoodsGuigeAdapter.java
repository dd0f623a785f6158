/*
 * Shows a list of strings in item_choose_goods_guige rows. Each row also gets its own nested list
 * in its rv_canshu view, run by a new ChooseGoodsGuige2Adapter on every bind.
 */
package com.dormeren.mall.adapter.home;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.mall.R;
import com.dormeren.mall.widget.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class ChooseGoodsGuigeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ChooseGoodsGuigeAdapter(List<String> goods) {
        super(R.layout.item_choose_goods_guige, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_canshu, item);
        List<String> datas = new ArrayList<>();
        RecyclerView rv_canshu = helper.getView(R.id.rv_canshu);
        // The cast expects the layout manager already attached to rv_canshu to be a
        // FlowLayoutManager; any other type throws ClassCastException when the row binds.
        FlowLayoutManager flowLayoutManager = (FlowLayoutManager) rv_canshu.getLayoutManager();
        rv_canshu.setLayoutManager(flowLayoutManager);
        ChooseGoodsGuige2Adapter mAdapter2 = new ChooseGoodsGuige2Adapter(datas);
        rv_canshu.setAdapter(mAdapter2);
        // The inner list gets the same four values, "23" to "26", for every row whatever the item
        // holds, and setNewData then hands the filled list to the inner adapter.
        datas.add("23");
        datas.add("24");
        datas.add("25");
        datas.add("26");
        mAdapter2.setNewData(datas);
    }
}
