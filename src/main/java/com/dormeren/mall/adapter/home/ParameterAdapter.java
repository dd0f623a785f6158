/*
 * Lists a product's parameter entries as name and value pairs in item_parameter rows, one row per
 * entry.
 */
package com.dormeren.mall.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.home.GoodsDetailMallBean;

import java.util.List;

public class ParameterAdapter extends BaseQuickAdapter<GoodsDetailMallBean.DataBean.ProductBeanX.ParameterValuesBean.EntriesBean, BaseViewHolder> {

    public ParameterAdapter(List<GoodsDetailMallBean.DataBean.ProductBeanX.ParameterValuesBean.EntriesBean> data) {
        super(R.layout.item_parameter, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailMallBean.DataBean.ProductBeanX.ParameterValuesBean.EntriesBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.value, item.getValue());
    }
}
