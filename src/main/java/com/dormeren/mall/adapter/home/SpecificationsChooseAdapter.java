/*
 * Renders each PaymentTypeBean as a payment-method row, using the same layout and check-icon and
 * visibility binding as ChoosePayAdapter. Here, though, only the ALIPAY and WECHAT types set a
 * logo and a name.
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

public class SpecificationsChooseAdapter extends BaseQuickAdapter<ConfirmOrderBean.DataBean.PaymentTypeBean, BaseViewHolder> {
    public SpecificationsChooseAdapter(List<ConfirmOrderBean.DataBean.PaymentTypeBean> goods) {
        super(R.layout.item_choos_pay, goods);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.DataBean.PaymentTypeBean item) {
        ImageView iv_pay_logo = helper.getView(R.id.iv_pay_logo);
        // endsWith runs on the constant, so a type passes when it equals the constant or is a
        // trailing part of it. A type that passes neither check, BANK included, leaves the logo
        // and name as the reused row last had them.
        if ("ALIPAY".endsWith(item.getType())){
            ImgLoader.display(mContext, R.drawable.icon_pay_alipay, iv_pay_logo);
            helper.setText(R.id.tv_pay_name,"支付宝");
        }else
            if ("WECHAT".endsWith(item.getType())){
                ImgLoader.display(mContext, R.drawable.icon_pay_weixin, iv_pay_logo);
                helper.setText(R.id.tv_pay_name,"微信");
            }
        ImageView chk_pay = helper.getView(R.id.chk_pay);
        // Both branches set a background, so the icon always follows isChoose; ll_pay shows only
        // when isIsShow is true.
        if (item.isChoose()){
            chk_pay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_selected_dou));
        }else {
            chk_pay.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_nomal_dou));
        }
        helper.setGone(R.id.ll_pay,item.isIsShow());
    }
}
