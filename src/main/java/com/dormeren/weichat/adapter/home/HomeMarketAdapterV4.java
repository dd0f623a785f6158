/*
 * Binds activity goods to rows of item_home_nearby_shops_v4, showing the product name, its price
 * with a strike-through, a text built from the deduction value, and the product thumbnail. Each
 * convert call reads nested data through item.getProduct(), so every item needs a product to bind.
 */
package com.dormeren.weichat.adapter.home;

import android.graphics.Paint;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.home.ActivityGoodsBean;
import com.dormeren.weichat.bean.home.HomeMarketBean;
import com.dormeren.weichat.util.FrescoImageView;
import com.pelbelia.common.utils.WordUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeMarketAdapterV4 extends BaseQuickAdapter<ActivityGoodsBean.DataBean.ContentBean, BaseViewHolder> {

    List<HomeMarketBean.MarketListBean> homeShopsList = new ArrayList<>();
    /**
     * Holds the rv_youhuiquan view of whichever row was bound last, because each convert call
     * overwrites it.
     */
    RecyclerView youhuiquan;

    private HomeShopYouhuiquanAdaper homeShopYouhuiquanAdaper = null;

    public HomeMarketAdapterV4(List<ActivityGoodsBean.DataBean.ContentBean> data) {
        super(R.layout.item_home_nearby_shops_v4, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityGoodsBean.DataBean.ContentBean item){
        FrescoImageView ivNearByShopsImage = helper.getView(R.id.iv_shops_image);
        youhuiquan = helper.getView(R.id.rv_youhuiquan);
        TextView mTvDistance = helper.getView(R.id.tv_shops_distance);
        // setFlags replaces every paint flag with strike-through alone, which clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        mTvDistance.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvDistance.getPaint().setAntiAlias(true);
        helper.setText(R.id.tv_shops_name, item.getProduct().getName());
        // The price view is the strike-through view set up above, and the price is shown after a
        // full-width yen sign.
        helper.setText(R.id.tv_shops_distance, "￥"+item.getProduct().getPrice());
        // The deduction value is turned into a string first, so it fills a %s slot in the
        // R.string.dou pattern; for example, a value of 5 is passed in as "5".
        helper.setText(R.id.tv_dou, String.format(WordUtil.getString(R.string.dou),item.getDeductionEp() + ""));
        ivNearByShopsImage.setImageURI(item.getProduct().getThumbnail());
    }
}
