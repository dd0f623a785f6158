/*
 * Renders a list of markets, each row showing a logo, the name wrapped in # marks and a nested
 * three-column grid of that market's products. Every bind builds a fresh MarketGoodsAdapter for
 * the row's products. It hooks that adapter's item clicks to post a UniappEvent on the default
 * EventBus, carrying a page path built from the tapped product's id. Taps on the login button go
 * out through the outer adapter's child-click listener.
 */
package com.dormeren.weichat.adapter.market;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.market.MarketListBean;
import com.dormeren.weichat.eventbus.UniappEvent;
import com.dormeren.weichat.util.FrescoImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MarketListAdapter extends BaseQuickAdapter<MarketListBean.DataBean, BaseViewHolder> {
    public MarketListAdapter(List<MarketListBean.DataBean> data) {
        super(R.layout.item_market, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketListBean.DataBean item) {
        FrescoImageView iv_market_image = helper.getView(R.id.iv_market_image);
        iv_market_image.setImageURI(item.getLogo());
        helper.setText(R.id.tv_market_name, "#" + item.getName() + "#");

        helper.addOnClickListener(R.id.bt_login_market);

        RecyclerView rv_market_goods = helper.getView(R.id.rv_my_collection);
        // With nested scrolling off, the inner grid does not take scroll gestures away from the
        // outer list.
        rv_market_goods.setNestedScrollingEnabled(false);
        //商品列表
        List<MarketListBean.DataBean.ValidProductsBean> mGoodsList = new ArrayList<>();
        mGoodsList = item.getValidProducts();
        rv_market_goods.setLayoutManager(new GridLayoutManager(mContext, 3));

        MarketGoodsAdapter marketGoodsAdapter = new MarketGoodsAdapter(mGoodsList);
        rv_market_goods.setAdapter(marketGoodsAdapter);

        // The lambda needs this copy because mGoodsList is reassigned and so cannot be captured
        // directly.
        List<MarketListBean.DataBean.ValidProductsBean> finalMGoodsList = mGoodsList;
        marketGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // For product id 42 the path is "pages/ainit/ainit?id=42&type=goods".
            String mUrl = "pages/ainit/ainit?id=" + finalMGoodsList.get(position).getId() + "&type=goods";
            EventBus.getDefault().post(new UniappEvent("__UNI__E283D08", mUrl));
        });
    }
}
