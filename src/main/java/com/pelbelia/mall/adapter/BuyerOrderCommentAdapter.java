/*
 * Lists buyer orders with a comment button on each row, using the inflater, list and action
 * listener it inherits. One click listener is built in the constructor and shared by every row.
 * Each bind stores the row's order bean as the button's tag, so a click reads the tag back and
 * passes that bean to onCommentClick.
 */
package com.pelbelia.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.mall.R;
import com.pelbelia.mall.bean.BuyerOrderBean;

public class BuyerOrderCommentAdapter extends BuyerOrderBaseAdapter {

    private View.OnClickListener mCommentClickListener;

    public BuyerOrderCommentAdapter(Context context) {
        super(context);
        mCommentClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag stays null until the row is first bound, and the action listener may be
                // unset; in either case the click does nothing.
                Object tag = v.getTag();
                if (tag != null && mActionListener != null) {
                    mActionListener.onCommentClick((BuyerOrderBean) tag);
                }
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Vh(mInflater.inflate(R.layout.item_buyer_order_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((Vh) holder).setData(mList.get(position));
    }

    class Vh extends BaseVh {

        View mBtnComment;

        public Vh(View itemView) {
            super(itemView);
            mBtnComment = itemView.findViewById(R.id.btn_comment);
            mBtnComment.setOnClickListener(mCommentClickListener);
        }

        @Override
        public void setData(BuyerOrderBean bean) {
            mBtnComment.setTag(bean);
            super.setData(bean);
        }
    }
}
