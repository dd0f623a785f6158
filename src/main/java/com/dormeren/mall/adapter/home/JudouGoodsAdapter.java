/*
 * Shows deduction goods in the same item_home_goods layout as GoodsHomeAdapter, but every row is
 * forced into the deduction mode. Each row shows the activity price, "+" with the deduction
 * amount, and the nested product's thumbnail and name.
 */
package com.dormeren.mall.adapter.home;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.home.JudouDeductionBean;
import com.pelbelia.common.glide.ImgLoader;

import java.util.List;

public class JudouGoodsAdapter extends BaseQuickAdapter<JudouDeductionBean.DataBean.ContentBean, BaseViewHolder> {
    public JudouGoodsAdapter(List<JudouDeductionBean.DataBean.ContentBean> goods) {
        super(R.layout.item_home_goods, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, JudouDeductionBean.DataBean.ContentBean item) {
        LinearLayout ll_wudikou_goods = helper.getView(R.id.ll_wudikou_goods);
        LinearLayout ll_dikou_goods = helper.getView(R.id.ll_dikou_goods);
        RoundedImageView goods_thumb = helper.getView(R.id.goods_thumb);
        // The plain-price layout is always hidden and the deduction layout and iv_dikou are always
        // shown, because every item here carries a deduction price. Setting both layouts keeps a
        // reused row from showing the other mode.
        ll_wudikou_goods.setVisibility(View.GONE);
        ll_dikou_goods.setVisibility(View.VISIBLE);
        helper.setGone(R.id.iv_dikou, true);
        helper.setText(R.id.tv_dikou_goods_price, item.getActivityPrice() + "");
        helper.setText(R.id.tv_dou, "+" + item.getDeductionEp());
        // The thumbnail and name come from the nested product, while the prices come from the item
        // itself.
        ImgLoader.display(mContext, item.getProduct().getThumbnail(), goods_thumb);
        helper.setText(R.id.tv_goods_name, item.getProduct().getName());
    }
}
