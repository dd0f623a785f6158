/*
 * Binds nearby stores to item_nearby rows: the door image is loaded by URI into a FrescoImageView,
 * then the name, the distance text, the store label and a fixed second trait are set. Clicks on
 * bt_login are reported through the adapter's child-click listener.
 */
package com.dormeren.weichat.adapter.nearby;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.nearby.NearbyStoreBean;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.util.TextUtil;

import java.util.List;

/**
 * 描述:附近……
 */

public class NearbyAdapter extends BaseQuickAdapter<NearbyStoreBean.DatasBean, BaseViewHolder> {

    public NearbyAdapter(List<NearbyStoreBean.DatasBean> list) {
        super(R.layout.item_nearby, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, NearbyStoreBean.DatasBean item) {

        final FrescoImageView avatarImg = helper.getView(R.id.iv_shop_image);//店铺图片

        avatarImg.setImageURI(item.getDoorImg());


        // The distance is appended to a fixed prefix exactly as returned, so any unit or rounding
        // must already be in the bean's value.
        helper.setText(R.id.tv_shop_name, item.getName())
                .setText(R.id.tv_juli, "距您" + item.getDistance())
                .setText(R.id.tv_goods_trait1, item.getLabel())
                .setText(R.id.tv_goods_trait2, "点击率高");

        helper.addOnClickListener(R.id.bt_login);


        TextView labelTxt = (TextView) helper.getView(R.id.tv_goods_trait1);
        // INVISIBLE keeps the label's space in the row so the layout does not shift. Both branches
        // set visibility because a recycled row may have been hidden for an earlier store.
        if (TextUtil.isEmpty(item.getLabel())) {
            labelTxt.setVisibility(View.INVISIBLE);
        } else {
            labelTxt.setVisibility(View.VISIBLE);
        }
    }
}
