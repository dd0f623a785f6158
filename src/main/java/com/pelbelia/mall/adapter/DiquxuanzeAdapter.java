/*
 * Shows one name per row of item_sheng_shi_xian and makes that same text view clickable, so
 * picking an entry reaches the adapter's child-click listener with its row position.
 */
package com.pelbelia.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.ShengshiquBean;

import java.util.List;

public class DiquxuanzeAdapter extends BaseQuickAdapter<ShengshiquBean.DataBean, BaseViewHolder> {
    public DiquxuanzeAdapter(List<ShengshiquBean.DataBean> dataBeans) {
        super(R.layout.item_sheng_shi_xian, dataBeans);

    }

    @Override
    protected void convert( BaseViewHolder helper,  ShengshiquBean.DataBean item) {

        helper.setText(R.id.tv_content, item.getName());
        helper.addOnClickListener(R.id.tv_content);
    }

}
