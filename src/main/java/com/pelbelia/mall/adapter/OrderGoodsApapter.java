/*
 * Fills one row per purchased item of an order with its thumbnail, name, price, quantity and
 * joined specification text, and decides whether the refund group shows a refund button, a
 * refund-detail button or nothing. That choice combines the order status given through
 * setOrderStatus with the item's after-sale record. The status must therefore be set before rows
 * bind, or the list refreshed afterwards. Taps on both buttons are registered as child clicks for
 * the host to handle.
 */
package com.pelbelia.mall.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.OrderDetailBean;

import java.util.List;

public class OrderGoodsApapter extends BaseQuickAdapter<OrderDetailBean.DataBean.OrderItemsBean, BaseViewHolder> {

    private RoundedImageView goodsThumb;
    TextView btn_refund;
    TextView btn_refund_detail;
    FrameLayout group_refund;
    String orderStatus;
    public OrderGoodsApapter(List<OrderDetailBean.DataBean.OrderItemsBean> data) {
        super(R.layout.item_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.DataBean.OrderItemsBean item) {
        goodsThumb = helper.getView(R.id.goods_thumb);
        group_refund = helper.getView(R.id.group_refund);
        btn_refund=helper.getView(R.id.btn_refund);
        btn_refund_detail = helper.getView(R.id.btn_refund_detail);
        ImgLoader.displayWithError(mContext, item.getThumbnail(), goodsThumb,R.drawable.shop_item);
        helper.setText(R.id.goods_name, item.getName());
        helper.setText(R.id.goods_price,"￥"+ CommonUtil.amountOfMoney(""+item.getPrice()));
        helper.setText(R.id.goods_num,"x"+item.getQuantity());
        // With a status and no after-sale record, completed or received orders hide refunding and
        // all others offer it. With an empty status and no record, neither branch runs and the
        // views keep their previous visibility.
        if (!TextUtils.isEmpty(orderStatus)&&item.getAftersales() == null){
            if("COMPLETED".equals(orderStatus)||"RECEIVED".equals(orderStatus)){
                group_refund.setVisibility(View.GONE);
                btn_refund.setVisibility(View.GONE);
            }else {
                group_refund.setVisibility(View.VISIBLE);
                btn_refund.setVisibility(View.VISIBLE);
                btn_refund_detail.setVisibility(View.GONE);
            }
        }else if(item.getAftersales() != null){
            // A canceled after-sale request lets the item be refunded again unless the order is
            // received; any other after-sale status swaps in the detail button.
            if(item.getAftersales().getStatus().equals("CANCELED")){
                if("RECEIVED".equals(orderStatus)){
                    group_refund.setVisibility(View.GONE);
                    btn_refund.setVisibility(View.GONE);
                }else {
                    group_refund.setVisibility(View.VISIBLE);
                    btn_refund.setVisibility(View.VISIBLE);
                    btn_refund_detail.setVisibility(View.GONE);
                }
            }else {
                group_refund.setVisibility(View.VISIBLE);
                btn_refund.setVisibility(View.GONE);
                btn_refund_detail.setVisibility(View.VISIBLE);
            }
        }
        // Runs last so that a completed order hides the group even when an active after-sale
        // record made it visible above.
        if (!TextUtils.isEmpty(orderStatus)){
            if("COMPLETED".equals(orderStatus)){
                group_refund.setVisibility(View.GONE);
                btn_refund.setVisibility(View.GONE);
            }

        }
        // Specifications are joined with a full-width comma and no trailing separator, so two
        // entries A and B give A，B after the label; an empty list leaves the label alone.
        if(item.getSpecifications().size()>0){
            StringBuilder stringBuilder = new StringBuilder();
            for (int j=0;j<item.getSpecifications().size();j++){
                if((j+1)==item.getSpecifications().size()){
                    stringBuilder.append(item.getSpecifications().get(j));
                }else {
                    stringBuilder.append(item.getSpecifications().get(j)+"，");

                }

            }

            helper.setText(R.id.goods_spec_name,"规格:"+stringBuilder);
        }else {
            helper.setText(R.id.goods_spec_name,"规格:");
        }

        helper.addOnClickListener(R.id.btn_refund);
        helper.addOnClickListener(R.id.btn_refund_detail);
    }
    /**
     * Only rows bound after this call see the new status; rows already on screen change only when
     * they are rebound.
     */
    public void setOrderStatus(String orderStatus){
        this.orderStatus = orderStatus;
    }
}
