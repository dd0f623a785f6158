/*
 * Renders each PaymentTypeBean of a ConfirmOrderBean as a payment-method row. The bean's type
 * picks the logo and label, isChoose picks a selected or unselected check icon, and isIsShow
 * decides whether the ll_pay block shows.
 */
package com.dormeren.mall.adapter.home;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.ConfirmOrderBean;
import com.pelbelia.common.glide.ImgLoader;

import java.util.List;

public class ChoosePayAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.PaymentTypeBean, BaseViewHolder> {
    public ChoosePayAdapter(List<ConfirmOrderBean.DataBean.PaymentTypeBean> goods) {
        super(R.layout.item_choos_pay, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.DataBean.PaymentTypeBean item) {

        ImageView iv_pay_logo = helper.getView(R.id.iv_pay_logo);

        // Checks run ALIPAY, then WECHAT, then BANK, and the first that passes wins. endsWith is
        // called on the constant, so a type passes when it equals that constant or is a trailing
        // part of it. A type that passes none leaves the logo and name as the reused row last had
        // them.
        if ("ALIPAY".endsWith(item.getType())){
            ImgLoader.display(mContext, R.drawable.icon_pay_alipay, iv_pay_logo);
            helper.setText(R.id.tv_pay_name,"支付宝");
        }else if ("WECHAT".endsWith(item.getType())){
            ImgLoader.display(mContext, R.drawable.icon_pay_weixin, iv_pay_logo);
            helper.setText(R.id.tv_pay_name,"微信");
        }
        else if ("BANK".endsWith(item.getType())){
            ImgLoader.display(mContext, R.drawable.icon_bank_card, iv_pay_logo);
            helper.setText(R.id.tv_pay_name,"剧豆快捷支付");
        }
        // Both branches set the check background, so a recycled row never keeps the previous
        // item's selection icon.
        ImageView chk_pay = helper.getView(R.id.chk_pay);
        if (item.isChoose()){
            chk_pay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_selected_dou));
        }else {
            chk_pay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_nomal_dou));
        }
        // setGone shows ll_pay when isIsShow is true and hides it as GONE when it is false.
        helper.setGone(R.id.ll_pay,item.isIsShow());
    }
}
