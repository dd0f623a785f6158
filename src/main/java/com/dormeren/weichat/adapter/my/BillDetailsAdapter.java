/*
 * Fills every item_bill_details row with the same two fixed strings, a status label and a
 * transfer-success text. No field of the bound item is read, so only the number of rows depends on
 * the data list.
 */
package com.dormeren.weichat.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.my.BillDetailsBean;

import java.util.List;

public class BillDetailsAdapter extends BaseQuickAdapter<BillDetailsBean.DataBean, BaseViewHolder> {
    public BillDetailsAdapter(List<BillDetailsBean.DataBean> data) {
        super(R.layout.item_bill_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailsBean.DataBean item) {
        helper.setText(R.id.tv_bill_name, "当前状态")
                .setText(R.id.tv_bill_neirong, "转账成功");
    }
}
