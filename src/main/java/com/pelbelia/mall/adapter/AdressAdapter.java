/*
 * Binds each buyer address entry to a row of item_buyer_address, showing a default tag, the
 * consignee with phone and the area with street address, and sends edit-button taps to the
 * adapter's child-click listener.
 */
package com.pelbelia.mall.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.YoupinAddressBean;

import java.util.List;

public class AdressAdapter extends BaseQuickAdapter<YoupinAddressBean.DataBean, BaseViewHolder> {


    public AdressAdapter(List<YoupinAddressBean.DataBean> dataBeans) {
        super(R.layout.item_buyer_address, dataBeans);

    }

    @Override
    protected void convert( BaseViewHolder helper,  YoupinAddressBean.DataBean item) {
        TextView tagDefault = helper.getView(R.id.tag_default);
        if (item.isIsDefault() == true) {
            tagDefault.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so rows line up whether or not an
            // address is the default.
            tagDefault.setVisibility(View.INVISIBLE);
        }
        helper.setText(R.id.name, item.getConsignee() + "  " + item.getPhone());
        helper.setText(R.id.address, item.getAreaName() + "  " + item.getAddress());
        helper.addOnClickListener(R.id.btn_edit);
    }

}
