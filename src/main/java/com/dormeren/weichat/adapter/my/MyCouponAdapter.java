/*
 * Draws a coupon row in one of three styles chosen by status, where 0, 1 and 2 each have their own
 * panel. Each panel has its own text views for the amount, shop name, minimum spend and validity
 * end. The chosen panel is shown and the other two are set GONE, so they take no space and a
 * recycled row never shows two panels.
 */
package com.dormeren.weichat.adapter.my;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.my.CouponListBean;

import java.util.List;

public class MyCouponAdapter extends BaseQuickAdapter<CouponListBean.UserCouponListBean, BaseViewHolder> {
    public MyCouponAdapter(List<CouponListBean.UserCouponListBean> data) {
        super(R.layout.item_my_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponListBean.UserCouponListBean item) {

        // Each branch fills only its own panel's views. A status outside 0 to 2 leaves all three
        // panels and their texts as the layout or the previous binding left them.
        if (item.getStatus() == 0) {
            helper.setVisible(R.id.rl_weishiyong, true);
            helper.setGone(R.id.rl_yishiyong, false);
            helper.setGone(R.id.rl_yiguoqi, false);
            helper.setText(R.id.tv_coupon_money_weishiyong, item.getAmount() + "");//金额
            helper.setText(R.id.tv_weishiyong_shop, item.getName());//店铺名
            // With a minimum of 100 the text reads "实付金额满100可用".
            helper.setText(R.id.tv_man_money_weishiyong, "实付金额满" + item.getWithAmount() + "可用");//满多少钱可用
            helper.setText(R.id.tv_use_time, item.getValidEndTime());//有效期

        } else if (item.getStatus() == 1) {
            helper.setVisible(R.id.rl_yishiyong, true);
            helper.setGone(R.id.rl_yiguoqi, false);
            helper.setGone(R.id.rl_weishiyong, false);
            helper.setText(R.id.tv_coupon_money_yishiyong, item.getAmount() + "");//金额
            helper.setText(R.id.tv_yishiyong_shop, item.getName());//店铺名
            helper.setText(R.id.tv_man_money_yishiyong, "实付金额满" + item.getWithAmount() + "可用");//满多少钱可用
            helper.setText(R.id.tv_use_time_yishiyong, item.getValidEndTime());//有效期
        } else if (item.getStatus() == 2) {
            helper.setVisible(R.id.rl_yiguoqi, true);
            helper.setGone(R.id.rl_weishiyong, false);
            helper.setGone(R.id.rl_yishiyong, false);

            helper.setText(R.id.tv_coupon_money_yiguoqi, item.getAmount() + "");//金额
            helper.setText(R.id.tv_yiguoqi_shop, item.getName());//店铺名
            helper.setText(R.id.tv_man_money_yiguoqi, "实付金额满" + item.getWithAmount() + "可用");//满多少钱可用
            helper.setText(R.id.tv_use_time_yiguoqi, item.getValidEndTime());//有效期
        }
        // The claim button is hooked for every status, so taps arrive for used and expired coupons
        // too.
        helper.addOnClickListener(R.id.bt_lingqu);
    }
}
