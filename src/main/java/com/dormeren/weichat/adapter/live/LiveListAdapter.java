/*
 * Binds live rooms to layout_item_live rows, showing title, anchor name, audience count,
 * description, cover and anchor photo. It picks which controls are visible from the room's status.
 * Taps on the watch and delete buttons go to the adapter's child click listener.
 */
package com.dormeren.weichat.adapter.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.LiveRoomListBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveRoomListBean.RoomListBean.ListBean, BaseViewHolder> {

    public LiveListAdapter(List<LiveRoomListBean.RoomListBean.ListBean> data) {
        super(R.layout.layout_item_live, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomListBean.RoomListBean.ListBean item) {
        FrescoImageView ivCover = (FrescoImageView) helper.getView(R.id.iv_live_cover);
        FrescoImageView ivAvatar = (FrescoImageView) helper.getView(R.id.iv_live_cover_image);
        LinearLayout ll = (LinearLayout) helper.getView(R.id.ll_btn_kaibo);
        LinearLayout lyItemView = (LinearLayout) helper.getView(R.id.ll_item_view);

        TextView tvWeiKaiBo = helper.getView(R.id.tv_weikaibo);
        TextView btDeleteLive = helper.getView(R.id.bt_delete_live);

        ImageView ivKkaiboImg = helper.getView(R.id.iv_kaibo_image);
        TextView tvGuankanNumber = helper.getView(R.id.tv_guankan_number);

        TextView tvLiveType = helper.getView(R.id.tv_live_type);

        helper.setText(R.id.tv_live_name, item.getTitle());
        helper.setText(R.id.tv_user_name, item.getName());
        // The audience count is turned into a string by concatenation, since setText with an int
        // would be read as a resource id.
        helper.setText(R.id.tv_guankan_number, item.getAudience()+"");
        helper.setText(R.id.tv_description, item.getDescription());
        ivCover.setImageURI(item.getImage());
        ivAvatar.setImageURI(item.getAnchorPhoto());
        // Both buttons report to the same child click listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.bt_guankan);
        helper.addOnClickListener(R.id.bt_delete_live);
        // Status 0 shows tv_weikaibo and hides the button bar, the type label, the image and the
        // audience count. Status 1 reverses most of that and also hides bt_delete_live. Status 2
        // hides the bar and shows the type label. Views a branch does not touch keep the state of
        // the row's earlier bind, and only status 1 sets bt_delete_live.
        if (item.getStatus() == 0){
            ll.setVisibility(View.GONE);
            tvWeiKaiBo.setVisibility(View.VISIBLE);
            tvLiveType.setVisibility(View.GONE);

            ivKkaiboImg.setVisibility(View.GONE);
            tvGuankanNumber.setVisibility(View.GONE);
        }else if (item.getStatus() == 1){

            tvWeiKaiBo.setVisibility(View.GONE);
            btDeleteLive.setVisibility(View.GONE);
            tvLiveType.setVisibility(View.GONE);

            ivKkaiboImg.setVisibility(View.VISIBLE);
            tvGuankanNumber.setVisibility(View.VISIBLE);

            ll.setVisibility(View.VISIBLE);
        }else if (item.getStatus() == 2){
            ll.setVisibility(View.GONE);
            tvLiveType.setVisibility(View.VISIBLE);
        }

    }

}
