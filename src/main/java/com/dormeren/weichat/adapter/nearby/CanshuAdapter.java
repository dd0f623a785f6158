/*
 * Binds each parameter entry of a goods detail to one adapter_popup_canshu_item row, showing the
 * entry's name beside its value.
 */
package com.dormeren.weichat.adapter.nearby;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.nearby.ShopGoodsDetailsBean;

import java.util.List;

/**
 * 描述:参数
 */

public class CanshuAdapter extends BaseQuickAdapter<ShopGoodsDetailsBean.DataBean.ParameterValuesBean.EntriesBean, BaseViewHolder> {

    public CanshuAdapter(List<ShopGoodsDetailsBean.DataBean.ParameterValuesBean.EntriesBean> list) {
        super(R.layout.adapter_popup_canshu_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsDetailsBean.DataBean.ParameterValuesBean.EntriesBean item) {
        // Appending an empty string makes a null name show as the text "null" rather than passing
        // null to setText; the value is passed through as it is.
        helper.setText(R.id.tv_canshu_name, item.getName()+"")
                .setText(R.id.tv_canshu_content, item.getValue());
    }
}
