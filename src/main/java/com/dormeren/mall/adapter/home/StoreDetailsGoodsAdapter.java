/*
 * Binds a store's products to item_category_goods rows the same way SearchMallAdapter binds search
 * results. Each row shows the name, price, market price, thumbnail, a sold count and up to two tag
 * chips. On each bind the tags from two lists are given to a new TagAdapter on the row's
 * TagFlowLayout.
 */
package com.dormeren.mall.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.home.StoreDetailGoodsBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsGoodsAdapter extends BaseQuickAdapter<StoreDetailGoodsBean.ProductListBean, BaseViewHolder> {

    /**
     * Holds only the tag list of the most recent bind; each row's TagAdapter keeps the list it was
     * created with.
     */
    private List<String> itemList = new ArrayList<>();
    /**
     * The caller supplies this context, which is used only to get the LayoutInflater for tag
     * views; the rest of the row uses mContext.
     */
    Context context;

    public StoreDetailsGoodsAdapter(List<StoreDetailGoodsBean.ProductListBean> datas, Context context) {
        super(R.layout.item_category_goods, datas);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, StoreDetailGoodsBean.ProductListBean item) {
        TextView itemSoldNumber = helper.getView(R.id.tv_sold_number);
        RoundedImageView itemGoodsImage = helper.getView(R.id.iv_shop_image);
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_price, String.valueOf(item.getPrice()))
                .setText(R.id.tv_originalMoney, String.valueOf(item.getMarketPrice()));
        ImgLoader.displayWithError(mContext, item.getThumbnail(), itemGoodsImage, R.drawable.shop_item);
        // The sales value is turned into a string and passed through CommonUtil.salaVolumes before
        // it fills the sold_number format string.
        itemSoldNumber.setText(String.format(mContext.getString(R.string.sold_number), CommonUtil.salaVolumes(String.valueOf(item.getSales()))));
        // itemList is replaced on every bind, so each row's tag adapter keeps its own labels.
        itemList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Product tags are collected before store tags, so the product tags take the two slots
        // first.
        if (item.getValidProductTags().size() > 0) {
            for (int i = 0; i < item.getValidProductTags().size(); i++) {
                String label = "";
                label = item.getValidProductTags().get(i).getName();
                itemList.add(label);
            }
        }
        if (item.getValidstoreProductTags().size() > 0) {
            for (int i = 0; i < item.getValidstoreProductTags().size(); i++) {
                String label = "";
                label = item.getValidstoreProductTags().get(i).getName();
                itemList.add(label);
            }
        }
        // The list is cut to the first two tags, so product tags X, Y and store tags Z, W leave X
        // and Y. subList gives a view on the list just built.
        if (itemList.size() > 2) {
            itemList = itemList.subList(0, 2);
        }
        TagFlowLayout mFlowLayout = helper.getView(R.id.rv_search_item);
        // A new TagAdapter on every bind replaces the chips left by the item the reused row showed
        // before.
        mFlowLayout.setAdapter(new TagAdapter<String>(itemList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // The chip is inflated with mFlowLayout as parent for its layout parameters but is
                // not attached, and it is returned for the TagFlowLayout to place.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_result_item, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
