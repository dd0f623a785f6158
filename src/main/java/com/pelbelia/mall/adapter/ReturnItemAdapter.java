/*
 * Fills one item_return_list card for each after-sales request in the list given to the
 * constructor. convert turns the request's store, status and type into text and shows at most one
 * goods line. statusText maps the server's status code to the shown words. Any code it does not
 * know, and null, gives an empty label.
 */
package com.pelbelia.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.ReturnListBean;

import java.util.List;

/**
 * One card per after-sales request: store, status, service type and its first goods line.
 */
public class ReturnItemAdapter extends BaseQuickAdapter<ReturnListBean.DataBean, BaseViewHolder> {

    public ReturnItemAdapter(List<ReturnListBean.DataBean> data) {
        super(R.layout.item_return_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReturnListBean.DataBean item) {
        // A request without a store shows an empty name rather than failing on the lookup.
        helper.setText(R.id.shop_name, item.getStore() == null ? "" : item.getStore().getName());
        helper.setText(R.id.status_tip, statusText(item.getStatus()));
        // Any type other than AFTERSALES_RETURNS, null included, is labelled as refund only.
        helper.setText(R.id.tv_return_service, "AFTERSALES_RETURNS".equals(item.getType()) ? "退货退款" : "仅退款");
        boolean hasGoods = item.getOrderItems() != null && item.getOrderItems().size() > 0;
        // The goods block is visible only when the request has at least one goods line; a null or
        // empty list hides it.
        helper.setGone(R.id.ll_goods, hasGoods);
        if (hasGoods) {
            // Only the first line is shown: a request with three goods lines shows the first one's
            // picture, name and count.
            ReturnListBean.DataBean.OrderItemsBean goods = item.getOrderItems().get(0);
            ImageView goodsThumb = helper.getView(R.id.goods_thumb);
            ImgLoader.displayWithError(mContext, goods.getThumbnail(), goodsThumb, R.drawable.shop_item);
            helper.setText(R.id.goods_name, goods.getName());
            helper.setText(R.id.goods_num, "x" + goods.getQuantity());
        }
    }

    /** The status words shown on the card, as on the request's detail screen. */
    private static String statusText(String status) {
        if ("PENDING".equals(status)) {
            return "待审核";
        } else if ("APPROVED".equals(status)) {
            return "商家已同意";
        } else if ("FAILED".equals(status)) {
            return "商家已拒绝";
        } else if ("CANCELED".equals(status)) {
            return "已撤销";
        } else if ("COMPLETED".equals(status)) {
            return "退款成功";
        }
        // A null or unrecognised status code ends here and leaves the label blank.
        return "";
    }
}
