/*
 * Binds chat-room viewers to adapter_chatroom_viewer rows, each showing the viewer's photo and
 * username.
 */
package com.dormeren.weichat.adapter.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.AllMemberBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class ChatRoomViewerAdapter extends BaseQuickAdapter<AllMemberBean.DataBean.ListBean, BaseViewHolder> {

    public ChatRoomViewerAdapter(List<AllMemberBean.DataBean.ListBean> data) {
        super(R.layout.adapter_chatroom_viewer, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllMemberBean.DataBean.ListBean item) {
        FrescoImageView fvViewerIcon = (FrescoImageView) helper.getView(R.id.iv_icon);
        // The photo string goes straight to FrescoImageView.setImageURI, with no fallback drawable
        // set here.
        fvViewerIcon.setImageURI(item.getPhoto());
        helper.setText(R.id.tv_user_name, item.getUsername());

    }

}
