/*
 * Binds history entries into adapter_history_mplist rows showing a logo image and a name, with no
 * click hooks. It uses the same avatar and name view ids as MpListAdapter but has no claim button
 * or activity block.
 */
package com.dormeren.weichat.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.my.HistoryMplistBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class HistoryMplistAdapter extends BaseQuickAdapter<HistoryMplistBean, BaseViewHolder> {
    public HistoryMplistAdapter(List<HistoryMplistBean> data) {
        super(R.layout.adapter_history_mplist, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryMplistBean item) {
        FrescoImageView fi_mp_avatar = helper.getView(R.id.fi_mp_avatar);
        fi_mp_avatar.setImageURI(item.getLogo());
        helper.setText(R.id.tv_mp_name, item.getName());

    }
}
