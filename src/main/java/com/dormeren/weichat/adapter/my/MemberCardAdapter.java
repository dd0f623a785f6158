/*
 * Binds member cards into item_member_card rows showing the store name and a balance prefixed with
 * ¥. Taps on the QR image and on the spending-record text go to the child-click listener, where
 * the view id picks the action.
 */
package com.dormeren.weichat.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.my.MemberCardBean;

import java.util.List;

public class MemberCardAdapter extends BaseQuickAdapter<MemberCardBean.IsStoreBean, BaseViewHolder> {
    public MemberCardAdapter(List<MemberCardBean.IsStoreBean> data) {
        super(R.layout.item_member_card, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCardBean.IsStoreBean item) {
        helper.setText(R.id.tv_shop_name, item.getStoreName())
                .setText(R.id.tv_yue, "¥" + item.getBalance());
        helper.addOnClickListener(R.id.iv_erweima);
        helper.addOnClickListener(R.id.tv_xiaofeijilu);
    }


}
