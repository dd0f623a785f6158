/*
 * Binds live room entries into adapter_yuyue_live rows. Each row shows the title and user name as
 * text, a cover image and the anchor photo, plus two buttons whose taps go to the adapter's
 * child-click listener.
 */
package com.dormeren.weichat.adapter.live;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.LiveRoomListBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class YuyueLiveAdapter extends BaseQuickAdapter<LiveRoomListBean.RoomListBean.ListBean, BaseViewHolder> {
    public YuyueLiveAdapter(List<LiveRoomListBean.RoomListBean.ListBean> data) {
        super(R.layout.adapter_yuyue_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomListBean.RoomListBean.ListBean item) {
        FrescoImageView iv_live_cover = helper.getView(R.id.iv_live_cover);
        FrescoImageView iv_live_cover_image = helper.getView(R.id.iv_live_cover_image);

        helper.setText(R.id.tv_live_name, item.getTitle());
        helper.setText(R.id.tv_user_name, item.getName());

        iv_live_cover.setImageURI(item.getImage());
        iv_live_cover_image.setImageURI(item.getAnchorPhoto());

        // Both buttons share one listener, so the receiving code tells them apart by the clicked
        // view's id.
        helper.addOnClickListener(R.id.bt_kaibo);
        helper.addOnClickListener(R.id.bt_delete_live);


    }
}
