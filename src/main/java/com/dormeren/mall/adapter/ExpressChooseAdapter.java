/*
 * Binds each shipping method of a confirmed order to a text row that shows its name and is styled
 * by its choose flag. The adapter reads only that flag, so changing the selection means updating
 * the items and refreshing the list.
 */
package com.dormeren.mall.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.ConfirmOrderBean;

import java.util.List;

public class ExpressChooseAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.OrdersBean.ShippingMethodsBean, BaseViewHolder> {

    public ExpressChooseAdapter(List<ConfirmOrderBean.DataBean.OrdersBean.ShippingMethodsBean> list) {
        super(R.layout.item_express_text, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, ConfirmOrderBean.DataBean.OrdersBean.ShippingMethodsBean item) {
        holder.setText(R.id.tv_express_name, item.getName());
        TextView tv_express_name = (TextView) holder.getView(R.id.tv_express_name);
        // Highlight the chosen shipping method
        if (item.isChoose()) {
            // Chosen rows use the app colour at 16 sp, and all others get grey at 14 sp. Because
            // both branches set colour and size, a recycled row never keeps the chosen style.
            tv_express_name.setTextColor(ContextCompat.getColor(mContext, R.color.AppColor));
            tv_express_name.setTextSize(16);
        } else {
            tv_express_name.setTextColor(ContextCompat.getColor(mContext, R.color.black66));
            tv_express_name.setTextSize(14);
        }
    }
}
