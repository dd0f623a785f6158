/*
 * Shows an order's log entries, one row each, with the entry's name in one text view and its
 * creation date string, as received, in the other.
 */
package com.pelbelia.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.OrderDetailBean;

import java.util.List;

public class OrderInfoAdapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderLogsBean, BaseViewHolder> {

    private RoundedImageView goodsThumb;

    public OrderInfoAdapter(List<OrderDetailBean.DataBean.OrderLogsBean> data) {
        super(R.layout.item_order_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.OrderLogsBean item) {
        helper.setText(R.id.tv_order_info_name, item.getName());
        helper.setText(R.id.tv_order_info_content, item.getCreatedDate());

    }
}
