package com.pelbelia.mall.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.mall.bean.BuyerOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the buyer order lists: holds the orders, the inflater for the rows and the listener the
 * rows' buttons report to.
 */
public abstract class BuyerOrderBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected LayoutInflater mInflater;
    protected List<BuyerOrderBean> mList = new ArrayList<>();
    protected ActionListener mActionListener;

    public BuyerOrderBaseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface ActionListener {
        void onCommentClick(BuyerOrderBean bean);

        void onRefundClick(BuyerOrderBean bean);
    }
}
