/*
 * Lists the line items of an order on the confirmation screen. Each row shows a thumbnail, the
 * name, a formatted price, the quantity as "x" followed by the count, and the item's
 * specifications joined into one line.
 */
package com.dormeren.mall.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.ConfirmOrderBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.common.utils.WordUtil;

import java.util.List;

public class ConfirmOrderGoodsAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.OrdersBean.OrderBean.OrderItemsBean, BaseViewHolder> {
    public ConfirmOrderGoodsAdapter(List<ConfirmOrderBean.DataBean.OrdersBean.OrderBean.OrderItemsBean> goods) {
        super(R.layout.item_confirm_order_goods, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.DataBean.OrdersBean.OrderBean.OrderItemsBean item) {
        RoundedImageView goods_thumb = helper.getView(R.id.goods_thumb);
        ImgLoader.display(mContext, item.getThumbnail(), goods_thumb);
        helper.setText(R.id.goods_name, item.getName());
        // The price is turned into a string, passed through CommonUtil.amountOfMoney and placed
        // into the eper_mall_54 format string.
        helper.setText(R.id.goods_price, String.format(WordUtil.getString(R.string.eper_mall_54), CommonUtil.amountOfMoney(item.getPrice() + "")));
        helper.setText(R.id.goods_num, "x" + item.getQuantity());
        // Specifications are joined with a full-width comma between entries and none after the
        // last, so ["红", "XL"] becomes "规格:红，XL". With no specifications only the "规格:" label is
        // set, so a reused row never keeps the previous item's list.
        if (item.getSpecifications().size()>0){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < item.getSpecifications().size(); i++) {
                if (i + 1 == item.getSpecifications().size()){
                    sb.append(item.getSpecifications().get(i));
                }else {
                    sb.append(item.getSpecifications().get(i));
                    sb.append("，");
                }

            }
            // These ids come from com.pelbelia.mall.R, not from the com.dormeren.mall.R used for
            // the rest of the row.
            helper.setText(com.pelbelia.mall.R.id.goods_spec_name, "规格:"+sb);
        }else {
            helper.setText(com.pelbelia.mall.R.id.goods_spec_name, "规格:");
        }
    }
}
