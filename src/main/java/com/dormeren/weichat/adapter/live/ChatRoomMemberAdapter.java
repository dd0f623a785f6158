/*
 * Shows the photo of each top user in an avatar_list_item row, loading it through ImageLoadUtils
 * with icon_photo as the fallback drawable.
 */
package com.dormeren.weichat.adapter.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.TopUser;
import com.dormeren.weichat.util.ImageLoadUtils;
import com.dormeren.weichat.widget.chat.EaseImageView;

import java.util.List;

public class ChatRoomMemberAdapter extends BaseQuickAdapter<TopUser, BaseViewHolder> {

    public ChatRoomMemberAdapter(List<TopUser> data) {
        super(R.layout.avatar_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TopUser item) {
        EaseImageView avator = helper.getView(R.id.avatar);
        // The view is an EaseImageView, which ImageLoadUtils loads as it does any other ImageView.
        ImageLoadUtils.loadImage(mContext,avator,R.drawable.icon_photo,item.getPhoto(), 1);
    }
}
