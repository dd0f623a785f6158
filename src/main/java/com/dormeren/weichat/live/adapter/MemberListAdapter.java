/*
 * Binds each audience-ranking entry to a row of item_member_list_live: avatar from the photo text,
 * name, number, and a rank taken from the row's place rather than from the item.
 */
package com.dormeren.weichat.live.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.MemberListBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

/**
 * Row of the room's audience ranking: rank (position + 1), avatar, name and the ranked number.
 */
public class MemberListAdapter extends BaseQuickAdapter<MemberListBean.ListBean, BaseViewHolder> {

    public MemberListAdapter(List<MemberListBean.ListBean> data) {
        super(R.layout.item_member_list_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberListBean.ListBean item) {
        FrescoImageView avatar = helper.getView(R.id.iv_member_avatar);
        avatar.setImageURI(item.getPhoto());
        // The rank is the layout position plus one, e.g. the first row shows "1", so the list must
        // already be in rank order.
        helper.setText(R.id.tv_member_order, String.valueOf(helper.getLayoutPosition() + 1));
        helper.setText(R.id.tv_member_name, item.getUsername());
        helper.setText(R.id.tv_member_number, item.getNumber());
    }
}
