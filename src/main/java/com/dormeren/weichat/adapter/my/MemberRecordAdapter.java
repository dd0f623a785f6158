/*
 * Lists member card transactions, labelling each as spending or top-up and signing the amount to
 * match.
 */
package com.dormeren.weichat.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.my.MemberRecordBean;

import java.util.List;

public class MemberRecordAdapter extends BaseQuickAdapter<MemberRecordBean.DatasBean, BaseViewHolder> {
    public MemberRecordAdapter(List<MemberRecordBean.DatasBean> data) {
        super(R.layout.item_member_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRecordBean.DatasBean item) {
        String title;
        String addPrice;
        // Only type 0 counts as spending; any other value, not just 1, gets the top-up label and a
        // plus sign. With type 0 and an amount of 50 the row reads "- 50".
        if (item.getType() == 0) {
            title = "会员卡消费";
            addPrice = "- ";
        } else {
            title = "会员卡充值";
            addPrice = "+ ";
        }
        helper.setText(R.id.tv_record_name, title)
                .setText(R.id.tv_record_date, item.getCreateTime())
                .setText(R.id.tv_record_number, addPrice + item.getAmount());
    }

}
