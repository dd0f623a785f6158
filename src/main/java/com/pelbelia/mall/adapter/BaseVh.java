package com.pelbelia.mall.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelbelia.mall.bean.BuyerOrderBean;

/**
 * Row holder of the buyer order adapters; subclasses tag their buttons with the row's order in
 * setData and then call it. Nothing reads the order back from here.
 */
public class BaseVh extends RecyclerView.ViewHolder {

    public BaseVh(View itemView) {
        super(itemView);
    }

    public void setData(BuyerOrderBean bean) {
    }
}
