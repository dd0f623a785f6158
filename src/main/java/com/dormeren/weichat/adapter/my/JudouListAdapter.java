/*
 * Shows balances in adapter_judou_list rows and picks one of two blocks by the item's EperId. An
 * id of 10000 fills and shows the plain balance block, while 10001 fills the cash block and gives
 * it a fixed title. Each branch hides the other block, so a recycled row never shows both.
 */
package com.dormeren.weichat.adapter.my;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.my.JudouListBean;

import java.util.List;

public class JudouListAdapter extends BaseQuickAdapter<JudouListBean.DataBean, BaseViewHolder> {
    public JudouListAdapter(List<JudouListBean.DataBean> data) {
        super(R.layout.adapter_judou_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JudouListBean.DataBean item) {
        RelativeLayout ll_judou = helper.getView(R.id.layout_judou);
        RelativeLayout layout_cash_dou = helper.getView(R.id.layout_cash_dou);
        if (item.getEperId() == 10000) {
            helper.setText(R.id.tv_judou_number, item.getAmount());
            ll_judou.setVisibility(View.VISIBLE);
            layout_cash_dou.setVisibility(View.GONE);
        } else if (item.getEperId() == 10001) {
            helper.setText(R.id.tv_cash_dou, item.getAmount());
            helper.setText(R.id.tv_cash_dou_title, "剧豆现金");
            layout_cash_dou.setVisibility(View.VISIBLE);
            ll_judou.setVisibility(View.GONE);
        }
        // The recharge tap is registered for every row whatever its id. For any other id neither
        // block is touched, so visibility stays as the layout or the previous binding left it.
        helper.addOnClickListener(R.id.tv_recharge);
    }
}
