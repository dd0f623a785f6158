/*
 * Binds entries of the JinyanOrLaheiBean list to adapter_jinyan_item rows, showing the username
 * and forwarding taps on tc_cencle. It uses the same layout and item type as HeimingdanAdapter.
 */
package com.dormeren.weichat.adapter.live;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.live.JinyanOrLaheiBean;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.List;

public class JinyanAdapter extends BaseQuickAdapter<JinyanOrLaheiBean.ListBean, BaseViewHolder> {

    private Button btYiAdd;
    private Button btnAdd;

    public JinyanAdapter(List<JinyanOrLaheiBean.ListBean> data) {
        super(R.layout.adapter_jinyan_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, JinyanOrLaheiBean.ListBean item) {
        FrescoImageView fvViewerIcon = (FrescoImageView) helper.getView(R.id.iv_icon);

        TextView tc_cencle = helper.getView(R.id.tv_jinyan_time);
        // The create time written below goes into this hidden view, so it is not displayed.
        tc_cencle.setVisibility(View.GONE);

        helper.setText(R.id.tv_jinyan_time, item.getCreate_time());
        helper.setText(R.id.tv_user_name, item.getUsername());
        // The child click listener gets the position of the row whose tc_cencle was tapped.
        helper.addOnClickListener(R.id.tc_cencle);
    }
}
