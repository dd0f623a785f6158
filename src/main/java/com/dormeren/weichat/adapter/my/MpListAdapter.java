/*
 * Binds entries into adapter_mp_list rows showing a logo and a name. The claim button goes to the
 * child-click listener, and the activity block appears only when the item's list flag is set.
 */
package com.dormeren.weichat.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.my.MpListBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class MpListAdapter extends BaseQuickAdapter<MpListBean.DataBean, BaseViewHolder> {
    public MpListAdapter(List<MpListBean.DataBean> data) {
        super(R.layout.adapter_mp_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MpListBean.DataBean item) {
        FrescoImageView fi_mp_avatar = helper.getView(R.id.fi_mp_avatar);
        helper.setText(R.id.tv_mp_name, item.getName());
        helper.addOnClickListener(R.id.bt_lingqu);
        fi_mp_avatar.setImageURI(item.getLogo());
        // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a hidden block
        // still takes up its space.
        helper.setVisible(R.id.ll_mp_activity, item.isListShow());
    }
}
