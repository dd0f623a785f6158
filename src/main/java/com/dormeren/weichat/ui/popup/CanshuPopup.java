/*
 * Bottom popup that lists the given entries in a vertical RecyclerView through `CanshuAdapter`,
 * with a cancel icon that dismisses it.
 */
package com.dormeren.weichat.ui.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dormeren.weichat.R;
import com.dormeren.weichat.adapter.nearby.CanshuAdapter;
import com.dormeren.weichat.bean.nearby.ShopGoodsDetailsBean;

import java.util.List;

public class CanshuPopup extends BottomPopupView {

    RecyclerView rvCanshu;
    ImageView ivCancel;
    Context mContext;
    List<ShopGoodsDetailsBean.DataBean.ParameterValuesBean.EntriesBean> list;
    /**
     * Leaves `mContext` and `list` unset. Only the two-argument constructor supplies what
     * `onCreate` hands to the layout manager and adapter.
     */
    public CanshuPopup(Context context) {
        super(context);
    }

    public CanshuPopup(Context mContext, List<ShopGoodsDetailsBean.DataBean.ParameterValuesBean.EntriesBean> list) {
        super(mContext);
        this.mContext=mContext;
        this.list=list;
    }

    @Override
    protected void onShow() {
        super.onShow();

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ivCancel=findViewById(R.id.iv_cancel);
        rvCanshu=findViewById(R.id.rv_canshu);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
        rvCanshu.setLayoutManager(linearLayoutManager);
        // The adapter gets the list passed to the constructor when the popup's views are first
        // created.
        CanshuAdapter canshuAdapter=new CanshuAdapter(list);
        rvCanshu.setAdapter(canshuAdapter);
        ivCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_canshu;
    }
}
