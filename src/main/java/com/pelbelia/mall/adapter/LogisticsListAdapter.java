/*
 * Binds each entry to a row, showing its name and checking the box exactly when the entry's choose
 * flag is set; the box state is rewritten on every bind.
 */
package com.pelbelia.mall.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.WuliuListBean;

import java.util.List;

public class LogisticsListAdapter extends BaseQuickAdapter<WuliuListBean.DataBean, BaseViewHolder> {

    /**
     * These point at the views of whichever row was bound last, since each convert call reassigns
     * them.
     */
    CheckBox chkRuturnReason;
    View viewLine;
    public LogisticsListAdapter(List<WuliuListBean.DataBean> data) {
        super(R.layout.item_return_reason, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WuliuListBean.DataBean item) {
        chkRuturnReason = helper.getView(R.id.chk_ruturn_reason);
        viewLine = helper.getView(R.id.view_line);
        helper.setText(R.id.tv_content,item.getName());
        if(item.isChoose()){
            chkRuturnReason.setChecked(true);
        }else {
            chkRuturnReason.setChecked(false);

        }
    }
}
