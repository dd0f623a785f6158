/*
 * Binds manager entries to adapter_jinyan_item rows, showing photo and username, with a fixed
 * label on the tc_cencle button. Taps on that button go to the adapter's child click listener.
 */
package com.dormeren.weichat.adapter.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.MangerListBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class MangerAdapter extends BaseQuickAdapter<MangerListBean.ListBean, BaseViewHolder> {

    private Button btYiAdd;
    private Button btnAdd;

    public MangerAdapter(List<MangerListBean.ListBean> data) {
        super(R.layout.adapter_jinyan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MangerListBean.ListBean item) {
        FrescoImageView fvViewerIcon = (FrescoImageView) helper.getView(R.id.iv_icon);
        fvViewerIcon.setImageURI(item.getPhoto());
        TextView tc_cencle = helper.getView(R.id.tv_jinyan_time);
        // The time view that this layout shares with JinyanAdapter is hidden here and never
        // filled.
        tc_cencle.setVisibility(View.GONE);

        // The same text is written on every bind, whatever the item.
        helper.setText(R.id.tc_cencle,"移出");
        helper.setText(R.id.tv_user_name, item.getUsername());
        helper.addOnClickListener(R.id.tc_cencle);

    }
}
