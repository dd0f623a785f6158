/*
 * Binds bill records into item_bill_list rows showing an icon loaded through ImageLoadUtils, the
 * title, the creation time and the amount.
 */
package com.dormeren.weichat.adapter.my;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.my.BillListBean;
import com.dormeren.weichat.util.ImageLoadUtils;

import java.util.List;

public class BIllListAdapter extends BaseQuickAdapter<BillListBean.DataBean, BaseViewHolder> {
    public BIllListAdapter(List<BillListBean.DataBean> data) {
        super(R.layout.item_bill_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillListBean.DataBean item) {
        ImageView iv_xiaofeitouxiang = helper.getView(R.id.iv_xiaofeitouxiang);
        // The icon_photo drawable, the record's icon URL and the trailing argument all go to
        // ImageLoadUtils, which decides how each is used.
        ImageLoadUtils.loadImage(mContext,iv_xiaofeitouxiang,R.drawable.icon_photo,item.getIcon(),1);
        helper.setText(R.id.tv_record_name, item.getTitle());
        helper.setText(R.id.tv_record_date, item.getCreateTime());
        // The amount is followed by the unit 豆, so 30 shows as "30豆".
        helper.setText(R.id.tv_record_number, item.getAmount() + "豆");
    }
}
