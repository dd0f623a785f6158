/*
 * Fills item_customer_service rows with each entry's name and registers two of the row's text
 * views as child-click targets, so the screen's child-click listener gets taps on them together
 * with the row position.
 */
package com.pelbelia.mall.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.CustomerServiceBean;

import java.util.List;

public class CustomerServiceAdapter extends BaseQuickAdapter<CustomerServiceBean.DataBean, BaseViewHolder> {
    View viewLine;
    CheckBox chkRuturnReason;

    public CustomerServiceAdapter(List<CustomerServiceBean.DataBean> dataBeans) {
        super(R.layout.item_customer_service, dataBeans);

    }

    @Override
    protected void convert( BaseViewHolder helper, CustomerServiceBean.DataBean item) {
        chkRuturnReason = helper.getView(R.id.chk_ruturn_reason);
        viewLine = helper.getView(R.id.view_line);
        helper.setText(R.id.tv_customer_name, item.getName());
        // Both ids go to the same child-click listener, which has to tell them apart by the
        // clicked view's id.
        helper.addOnClickListener(R.id.tv_customer_xinxi);
        helper.addOnClickListener(R.id.tv_customer_phone);
    }

}
