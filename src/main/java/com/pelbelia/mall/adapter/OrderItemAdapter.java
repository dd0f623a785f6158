/*
 * Draws one card per order in an order list: store name, total amount, a nested list of its goods,
 * a status label and which of four action rows is visible. A switch on the order status picks the
 * label and the row. Afterwards, any item with a non-canceled after-sale request replaces the
 * label unless the order is completed or received. Tapping a goods row opens the detail screen for
 * the enclosing order, while the action buttons and the store area are passed to the host as child
 * clicks.
 */
package com.pelbelia.mall.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.common.utils.CommonUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.activity.OrderDetailActivity;
import com.pelbelia.mall.bean.OrderItemBean;

import java.util.ArrayList;
import java.util.List;

public class OrderItemAdapter extends BaseQuickAdapter<OrderItemBean.DataBean.ContentBean, BaseViewHolder> {

    /**
     * These view fields, like rvGoods and llGoods, are overwritten on each bind and only refer to
     * the row bound last.
     */
    private LinearLayout llDeteleOrder,llCancelAndPay,llLogisticsAndConfirm,llEvaluation;
    RecyclerView rvGoods;
    /**
     * This is handed to every nested goods adapter as its initial list; setNewData then swaps in
     * the order's own items.
     */
    private List<OrderItemBean.DataBean.ContentBean.OrderItemsBean> mList = new ArrayList<>();
    private OrderItemGoodsAdapter orderGoodsApapter;
    private LinearLayout llGoods;
    /**
     * Kept as a field, so an order whose status matches no case shows the label left by the
     * previously bound order.
     */
    private String statusTipStr="";
    public OrderItemAdapter(List<OrderItemBean.DataBean.ContentBean> data) {
        super(R.layout.adapter_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemBean.DataBean.ContentBean item) {
        rvGoods = helper.getView(R.id.rv_goods);
        // A fresh layout manager and goods adapter are made on every bind, so a recycled card
        // never keeps another order's goods.
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext));
        orderGoodsApapter = new OrderItemGoodsAdapter(mList);
        rvGoods.setAdapter(orderGoodsApapter);
        orderGoodsApapter.setNewData(item.getOrderItems());
        // The listener captures this card's order, so a tap on any of its goods opens the detail
        // screen for the whole order rather than for one item.
        orderGoodsApapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                // The numeric id is turned into a string extra under orderId.
                intent.putExtra("orderId",item.getId()+"");
                mContext.startActivity(intent);
            }
        });
        llDeteleOrder = helper.getView(R.id.ll_detele_order);
        llCancelAndPay = helper.getView(R.id.ll_cancel_and_pay);
        llLogisticsAndConfirm = helper.getView(R.id.ll_logistics_and_confirm);
        llEvaluation = helper.getView(R.id.ll_evaluation);
        llGoods = helper.getView(R.id.ll_goods);
        helper.setText(R.id.shop_name,item.getStore().getName());
        helper.setText(R.id.total_tip,"合计￥:");
        helper.setText(R.id.total_price, CommonUtil.amountOfMoney(""+item.getAmount()));

        switch (item.getStatus()){
            case "PENDING_PAYMENT":
                // An unpaid order past its deadline is treated as closed: only the delete row is
                // offered.
                if(item.isHasExpired()){
                    statusTipStr = "交易关闭";
                    llCancelAndPay.setVisibility(View.GONE);
                    llLogisticsAndConfirm.setVisibility(View.GONE);
                    llEvaluation.setVisibility(View.GONE);
                    llDeteleOrder.setVisibility(View.VISIBLE);
                }else {
                    llCancelAndPay.setVisibility(View.VISIBLE);
                    llLogisticsAndConfirm.setVisibility(View.GONE);
                    llEvaluation.setVisibility(View.GONE);
                    llDeteleOrder.setVisibility(View.GONE);
                    statusTipStr = "待付款";
                }

                break;
            // Awaiting shipment, like completed and denied orders, offers none of the four action
            // rows.
            case "PENDING_SHIPMENT":
                statusTipStr = "待发货";
                llCancelAndPay.setVisibility(View.GONE);
                llLogisticsAndConfirm.setVisibility(View.GONE);
                llEvaluation.setVisibility(View.GONE);
                llDeteleOrder.setVisibility(View.GONE);
                break;
            case "SHIPPED":
                llLogisticsAndConfirm.setVisibility(View.VISIBLE);
                llCancelAndPay.setVisibility(View.GONE);
                llEvaluation.setVisibility(View.GONE);
                llDeteleOrder.setVisibility(View.GONE);
                statusTipStr = "待收货";
                break;
            case "RECEIVED":
                llEvaluation.setVisibility(View.VISIBLE);
                llLogisticsAndConfirm.setVisibility(View.GONE);
                llCancelAndPay.setVisibility(View.GONE);
                llDeteleOrder.setVisibility(View.GONE);
                statusTipStr = "待评价";
                break;
            case "COMPLETED":
                statusTipStr = "交易完成";
                llCancelAndPay.setVisibility(View.GONE);
                llLogisticsAndConfirm.setVisibility(View.GONE);
                llEvaluation.setVisibility(View.GONE);
                llDeteleOrder.setVisibility(View.GONE);
                break;
            case "CANCELED":
                llDeteleOrder.setVisibility(View.VISIBLE);
                llEvaluation.setVisibility(View.GONE);
                llLogisticsAndConfirm.setVisibility(View.GONE);
                llCancelAndPay.setVisibility(View.GONE);
                statusTipStr = "已取消";
                break;
            case "FAILED":
                statusTipStr = "交易关闭";
                llLogisticsAndConfirm.setVisibility(View.GONE);
                llCancelAndPay.setVisibility(View.GONE);
                llEvaluation.setVisibility(View.GONE);
                llDeteleOrder.setVisibility(View.VISIBLE);
                break;
            case "DENIED":
                statusTipStr = "已拒绝";
                llCancelAndPay.setVisibility(View.GONE);
                llLogisticsAndConfirm.setVisibility(View.GONE);
                llEvaluation.setVisibility(View.GONE);
                llDeteleOrder.setVisibility(View.GONE);
                break;
                default:

        }
        // an open after-sale request on any goods overrides the status text
        if (!("COMPLETED".equals(item.getStatus())||"RECEIVED".equals(item.getStatus()))){
            // For example, a shipped order with three goods where the second has a pending request
            // shows the after-sale label; requests with status CANCELED leave the label set by the
            // switch.
            if(item.getOrderItems().size()>0){
                for (int i=0;i<item.getOrderItems().size();i++){
                    if(item.getOrderItems().get(i).getAftersales() != null){
                        if(item.getOrderItems().get(i).getAftersales().getStatus().equals("CANCELED")){}else {
                            statusTipStr = "售后中";
                        }

                    }
                }
            }
        }
        helper.setText(R.id.status_tip,statusTipStr);

        // Listeners are registered for every button even when its row is hidden, so the host only
        // receives clicks from rows left visible.
        helper.addOnClickListener(R.id.btn_delete_order);
        helper.addOnClickListener(R.id.btn_cancel_order);
        helper.addOnClickListener(R.id.btn_pay);
        helper.addOnClickListener(R.id.btn_wuliu_check);
        helper.addOnClickListener(R.id.btn_confirm);
        helper.addOnClickListener(R.id.btn_comment);
        helper.addOnClickListener(R.id.btn_refund);
        helper.addOnClickListener(R.id.ll_store);
    }

    public void initAdapter(){

    }

}
