/*
 * Binds shop goods to adapter_nearby_goods cells showing the goods name and thumbnail. Each cell's
 * width is derived from the screen width and the total number of items.
 */
package com.dormeren.weichat.adapter.nearby;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.base.BaseApplication;
import com.dormeren.weichat.bean.nearby.ShopGoodsListBean;
import com.dormeren.weichat.util.DeviceUtils;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class NearbyGoodsAdapter extends BaseQuickAdapter<ShopGoodsListBean.DataBean.ContentBean, BaseViewHolder> {

    public NearbyGoodsAdapter(List<ShopGoodsListBean.DataBean.ContentBean> list) {
        super(R.layout.adapter_nearby_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsListBean.DataBean.ContentBean item) {

        final FrescoImageView avatarImg = helper.getView(R.id.avatar);

        //动态width
        int width;
        // mData holds the whole list, so all cells get the same width. With fewer than 3 items
        // each cell is a third of the screen; otherwise dividing by 2.8 makes cells wider, e.g. a
        // 1080 px screen gives 360 or 385 px, and three 385 px cells (1155 px) exceed the screen.
        if (mData.size() < 3) {
            width = (int) (DeviceUtils.getScreenWidth(BaseApplication.getContext()) / 3);
        } else {
            width = (int) (DeviceUtils.getScreenWidth(BaseApplication.getContext()) / 2.8);
        }

        // Height wraps the content. The params type must match the kind of layout that is the
        // parent of classifyLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);


        helper.getView(R.id.classifyLayout).setLayoutParams(params);


        helper.setText(R.id.tv_classifyName, item.getName());

        avatarImg.setImageURI(item.getThumbnail());




    }
}
