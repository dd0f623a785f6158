/*
 * Binds a favorite-store row with the store's logo, name and favorite count, plus a selection icon
 * that is shown only in expansion mode and drawn orange when the item is chosen. Taps on the icon
 * go to the callback set through setOnItemClickListener, with the row's current layout position,
 * the item and the icon view.
 */
package com.dormeren.mall.adapter.my;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.my.CollectionStoreBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.WordUtil;

import java.util.List;

public class CollectionStoreAdapter extends BaseQuickAdapter<CollectionStoreBean.DataBean.ContentBean, BaseViewHolder> {
    Context context;
    public CollectionStoreAdapter(List<CollectionStoreBean.DataBean.ContentBean> data, Context context) {
        super(R.layout.item_collection_store, data);
        this.context =context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionStoreBean.DataBean.ContentBean item) {
        RoundedImageView storeThumb = helper.getView(R.id.store_thumb);
        ImgLoader.displayWithError(mContext,item.getStore().getLogo(),storeThumb,R.drawable.shop_item);
        helper.setText(R.id.tv_shope_name,item.getStore().getName())
                .setText(R.id.tv_favorite_count,String.format(WordUtil.getString(R.string.eper_mall_24),item.getStore().getFavoriteCount()));

        if (item.isExpansion()){
            // The icon is visible only while the expansion flag is set; false sets it to GONE.
            helper.setGone(R.id.iv_choose_goods,true);
        }else {
            helper.setGone(R.id.iv_choose_goods,false);
        }

        ImageView ivChooseGoods = helper.getView(R.id.iv_choose_goods);
        if (item.isChoose()){
            ivChooseGoods.setBackground(ContextCompat.getDrawable(mContext,R.drawable.icon_choose_orange));
        }else {
            ivChooseGoods.setBackground(ContextCompat.getDrawable(mContext,R.drawable.icon_choose));
        }
        // Rows bound before a listener is set keep no tap handler until they are bound again.
        if (mOnItemClickListener != null) {
            ivChooseGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onIvChooseClickListener(helper.getLayoutPosition(),item,ivChooseGoods);
                }
            });
        }
    }
    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
    public interface OnItemClickListener {
        /**
         * Called on a tap of the selection icon with the row position at tap time, the bound item
         * and the icon view.
         */
        void onIvChooseClickListener(int position, CollectionStoreBean.DataBean.ContentBean item, ImageView imageView);
    }
}
