/*
 * Lists buyer orders with a refund button on each row, using the same inherited fields as the
 * comment list. A single listener created in the constructor serves all rows. Binding tags the
 * button with its order bean, and a click casts that tag back and hands it to onRefundClick.
 */
package com.pelbelia.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.BuyerOrderBean;

public class BuyerOrderRefundAdapter extends BuyerOrderBaseAdapter {

    private View.OnClickListener mRefundClickListener;

    public BuyerOrderRefundAdapter(Context context) {
        super(context);
        mRefundClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (tag != null && mActionListener != null) {
                    mActionListener.onRefundClick((BuyerOrderBean) tag);
                }
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_buyer_order_refund, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    class Vh extends BaseVh {

        View mBtnRefund;

        public Vh(View itemView) {
            super(itemView);
            mBtnRefund = itemView.findViewById(R.id.btn_refund);
            mBtnRefund.setOnClickListener(mRefundClickListener);
        }

        @Override
        public void setData(BuyerOrderBean bean) {
            // Re-tagging on each bind keeps a recycled holder's button pointing at the order now
            // shown, not the one it showed before.
            mBtnRefund.setTag(bean);
            super.setData(bean);
        }
    }

}
