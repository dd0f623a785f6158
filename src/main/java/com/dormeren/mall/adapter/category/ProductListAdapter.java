/*
 * Binds a category product row: the name, the price and the market price as plain numbers, a
 * thumbnail, a sold-count label, and up to two tags in a flow layout. The tags are the product's
 * own tag names followed by its store tag names, trimmed to the first two. A new TagAdapter draws
 * them on each bind.
 */
package com.dormeren.mall.adapter.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.category.CategoryGoodsListBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductListAdapter extends BaseQuickAdapter<CategoryGoodsListBean.DataBean.ContentBean, BaseViewHolder> {


    private List<String> itemList = new ArrayList<String>();
    /**
     * Used only to get the LayoutInflater for the tag views. Everything else uses mContext from
     * the base adapter.
     */
    Context context;

    public ProductListAdapter(List<CategoryGoodsListBean.DataBean.ContentBean> list, Context context) {
        super(R.layout.item_category_goods, list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryGoodsListBean.DataBean.ContentBean item) {
        TextView tv_sold_number = (TextView) holder.getView(R.id.tv_sold_number);
        RoundedImageView iv_shop_image = (RoundedImageView) holder.getView(R.id.iv_shop_image);
        // Prices go through String.valueOf, so the text is the raw number, with no currency sign
        // or fixed decimals added here.
        holder.setText(R.id.tv_goods_name, item.getName()).
                setText(R.id.tv_price, String.valueOf(item.getPrice())).
                setText(R.id.tv_originalMoney, String.valueOf(item.getMarketPrice()));

        ImgLoader.displayWithError(mContext, item.getThumbnail(), iv_shop_image, R.drawable.shop_item);
        // The sold_number format string is filled with the sales count after
        // CommonUtil.salaVolumes has converted it.
        tv_sold_number.setText(String.format(mContext.getString(R.string.sold_number), CommonUtil.salaVolumes(String.valueOf(item.getSales()))));

        // itemList is replaced with a new list on each bind, so every row keeps its own tags.
        itemList = new ArrayList<String>();
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Product tags are added before store tags, so when both exist the product's own tags take
        // the slots first. With 3 product tags and 1 store tag, only the first two product tags
        // are shown.
        if (item.getValidProductTags().size() > 0) {
            for (int i = 0; i < item.getValidProductTags().size(); i++) {
                itemList.add(item.getValidProductTags().get(i).getName());
            }
        }
        if (item.getValidstoreProductTags().size() > 0) {
            for (int i = 0; i < item.getValidstoreProductTags().size(); i++) {
                itemList.add(item.getValidstoreProductTags().get(i).getName());
            }
        }
        // Show at most two tags
        if (itemList.size() > 2) {
            // subList returns a view over the first two entries of this row's list, not a copy.
            itemList = itemList.subList(0, 2);
        }
        TagFlowLayout mFlowLayout = (TagFlowLayout) holder.getView(R.id.rv_search_item);
        /* 加载流式数据 */
        mFlowLayout.setAdapter(new TagAdapter<String>(itemList) {
            @Override
            public View getView(FlowLayout parent, int position, String val) {
                // Each tag is a TextView inflated from item_search_result_item with attachToRoot
                // set to false, because the flow layout adds the returned view itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_result_item,
                        mFlowLayout, false);
                tv.setText(val);
                return tv;
            }
        });


    }

}
