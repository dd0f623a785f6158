/*
 * Binds store coupons to item_shop_coupon rows, showing the amount, the threshold and the end of
 * validity, and reports clicks on the bt_lingqu button through the adapter's child-click listener.
 * Because rows are recycled, the button's layout background is cached on the view at first bind,
 * so a row greyed out for one coupon can be restored when it is reused for another.
 */
package com.dormeren.weichat.adapter.nearby;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.nearby.StoreCouponListBean;

import java.util.List;

/**
 * 描述:优惠券
 */

public class CouponListAdapter extends BaseQuickAdapter<StoreCouponListBean.CouponListBean, BaseViewHolder> {

    public CouponListAdapter(List<StoreCouponListBean.CouponListBean> list) {
        super(R.layout.item_shop_coupon, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreCouponListBean.CouponListBean item) {

        View btLingqu = helper.getView(R.id.bt_lingqu);
        // The tag, keyed by the button's own id, is written only when empty, so it keeps the
        // layout's original background and is never overwritten by the grey drawable set below.
        if (btLingqu.getTag(R.id.bt_lingqu) == null) {
            btLingqu.setTag(R.id.bt_lingqu, btLingqu.getBackground());
        }
        // Status "1" disables the button and greys it; any other status re-enables it and puts
        // back the cached background. Both branches are needed because a recycled row may carry
        // the other state. getStatus must not return null here, since equals is called on it.
        if(item.getStatus().equals("1")){
            helper.getView(R.id.bt_lingqu).setEnabled(false);
            helper.getView(R.id.bt_lingqu).setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_coupon_btn_grey));
        } else {
            btLingqu.setEnabled(true);
            btLingqu.setBackground((Drawable) btLingqu.getTag(R.id.bt_lingqu));
        }


        helper.setText(R.id.tv_coupon_money, item.getAmount()+"")
                .setText(R.id.tv_man_money,"满"+ item.getWithAmount())
                .setText(R.id.tv_use_time, "(使用时间："+ item.getValidEndTime()+")");


        // The click goes to the adapter's OnItemChildClickListener, so the screen that owns the
        // adapter decides what the button does.
        helper.addOnClickListener(R.id.bt_lingqu);
    }
}
