package com.dormeren.weichat.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.RechargeBean;

import java.util.List;

/**
 * Grid cell of a recharge tier: the price in yuan over the gift beans it buys. The chosen tier
 * (isChoose 1) is drawn selected.
 */
public class ChongzhiAdapter extends BaseQuickAdapter<RechargeBean, BaseViewHolder> {

    public ChongzhiAdapter(List<RechargeBean> data) {
        super(R.layout.item_chongzhi, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeBean item) {
        helper.setText(R.id.tv_chongzhi_amount, item.getAmount() + "元");
        helper.setText(R.id.tv_chongzhi_judou, item.getJudou() + "礼物豆");
        helper.itemView.setSelected(item.getIsChoose() == 1);
    }
}
