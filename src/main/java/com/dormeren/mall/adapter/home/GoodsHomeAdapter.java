/*
 * Binds home-page goods to item_home_goods rows, which hold two price layouts: one for goods with
 * deduction info and one for plain goods. convert shows exactly one of the two per item and then
 * always sets the thumbnail and the name.
 */
package com.dormeren.mall.adapter.home;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.home.HomeYoupinBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.WordUtil;

import java.util.List;

public class GoodsHomeAdapter extends BaseQuickAdapter<HomeYoupinBean.DataBean.ContentBean, BaseViewHolder> {
    public GoodsHomeAdapter(List<HomeYoupinBean.DataBean.ContentBean> goods) {
        super(R.layout.item_home_goods, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeYoupinBean.DataBean.ContentBean item) {
        LinearLayout ll_wudikou_goods = helper.getView(R.id.ll_wudikou_goods);
        LinearLayout ll_dikou_goods = helper.getView(R.id.ll_dikou_goods);
        RoundedImageView goods_thumb = helper.getView(R.id.goods_thumb);


        // Non-null deduction info selects the deduction layout, which shows the activity price and
        // "+" followed by the deduction amount. Each branch sets the visibility of both layouts so
        // a reused row never shows the other mode's layout.
        if (item.getDeductionInfo() != null) {
            ll_wudikou_goods.setVisibility(View.GONE);
            ll_dikou_goods.setVisibility(View.VISIBLE);
            helper.setGone(R.id.iv_dikou, true);
            helper.setText(R.id.tv_dikou_goods_price, item.getDeductionInfo().getActivityPrice() + "");
            helper.setText(R.id.tv_dou, "+" + item.getDeductionInfo().getDeductionEp());
        } else {
            helper.setGone(R.id.iv_dikou, false);
            ll_wudikou_goods.setVisibility(View.VISIBLE);
            ll_dikou_goods.setVisibility(View.GONE);
            helper.setText(R.id.tv_goods_price, item.getPrice() + "");
            String bannedVolumes = "";
            // Sales above 99 show as "99+", so 150 reads "99+" while 42 stays "42". The text then
            // goes into the sold format string.
            if (item.getSales() > 99L) {
                bannedVolumes = "99+";
            } else {
                bannedVolumes = String.valueOf(item.getSales());
            }
            helper.setText(R.id.tv_sales_volumes, String.format(WordUtil.getString(R.string.sold), String.valueOf(bannedVolumes)));
        }
        // shop_item is the fallback image when the thumbnail fails to load.
        ImgLoader.displayWithError(mContext, item.getThumbnail(), goods_thumb, R.drawable.shop_item);

        helper.setText(R.id.tv_goods_name, item.getName());
    }
}
