/*
 * Shows each after-sales reason as an item_return_reason row whose text is the reason. The row's
 * check box is set from the bean's choose flag each time the row is bound, and nothing is written
 * back to the bean.
 */
package com.pelbelia.mall.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.AfterSalesReasonsBean;

import java.util.List;

/**
 * The after-sales reasons, each with a check box showing whether it is the chosen one.
 */
public class ReturnReasonAdapter extends BaseQuickAdapter<AfterSalesReasonsBean.DataBean, BaseViewHolder> {

    public ReturnReasonAdapter(List<AfterSalesReasonsBean.DataBean> data) {
        super(R.layout.item_return_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSalesReasonsBean.DataBean item) {
        helper.setText(R.id.tv_content, item.getReason());
        CheckBox chkRuturnReason = helper.getView(R.id.chk_ruturn_reason);
        // Setting the state on every bind replaces any checked state left over from a recycled
        // row.
        chkRuturnReason.setChecked(item.isChoose());
    }
}
