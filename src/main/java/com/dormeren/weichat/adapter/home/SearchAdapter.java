/*
 * Binds search results to rows of item_search_app, showing name, price, market price, sold count
 * and thumbnail, and fills a TagFlowLayout with at most two tag names. convert gathers product
 * tags first and store tags second into one list, trims it to two entries, and hands that list to
 * a new TagAdapter for the row. The TagAdapter's getView inflates the tag views with the Context
 * given to the constructor.
 */
package com.dormeren.weichat.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.home.SearchResultBean;
import com.dormeren.weichat.util.ImageLoadUtils;
import com.pelbelia.common.utils.CommonUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchResultBean.DataBean.ContentBean, BaseViewHolder> {

    /**
     * Used only to build the LayoutInflater for tag views; every other part of convert uses the
     * base adapter's mContext.
     */
    Context context;
    /**
     * Replaced with a new list on every bind, so each row's tag adapter keeps its own tags.
     */
    private List<String> itemList = new ArrayList<>();

    public SearchAdapter(List<SearchResultBean.DataBean.ContentBean> data, Context context) {
        super(R.layout.item_search_app, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchResultBean.DataBean.ContentBean item) {
        TextView goodsSoldNumberView = helper.getView(R.id.tv_sold_number);
        ImageView ivAvator = helper.getView(R.id.iv_shop_image);
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_price, String.valueOf(item.getPrice()))
                .setText(R.id.tv_originalMoney, String.valueOf(item.getMarketPrice()));
        // The sales number becomes a string, passes through CommonUtil.salaVolumes, and fills the
        // R.string.sold_number pattern.
        goodsSoldNumberView.setText(String.format(mContext.getString(R.string.sold_number), CommonUtil.salaVolumes(String.valueOf(item.getSales()))));
        // Loads the thumbnail into the shop image view, with shop_avator as the fallback drawable.
        ImageLoadUtils.loadImage(mContext, ivAvator, R.drawable.shop_avator, item.getThumbnail(), 2);
        // A fresh list per row so tags from the row bound before do not carry over.
        itemList = new ArrayList<>();
        final LayoutInflater mInflater = LayoutInflater.from(context);

        // Both tag getters are called without a null check, so each item must return a list,
        // possibly an empty one.
        if (item.getValidProductTags().size()>0){
            for (int i = 0; i < item.getValidProductTags().size(); i++) {
                itemList.add(item.getValidProductTags().get(i).getName());
            }
        }
        if (item.getValidstoreProductTags().size()>0){
            for (int i = 0; i < item.getValidstoreProductTags().size(); i++) {
                itemList.add(item.getValidstoreProductTags().get(i).getName());
            }
        }

        // Product tags go in first, so they win the two slots. For example, three product tags and
        // one store tag give four names, and the first two product tags are kept.
        if (itemList.size() > 2) {
            //如果大于两个，只取前两个标签
            itemList = itemList.subList(0,2);
        }


        TagFlowLayout mFlowLayout = helper.getView(R.id.rv_search_item);

        // A new TagAdapter is made on every bind, over this row's own list, so a recycled row
        // shows only its new item's tags.
        TagAdapter<String> adapter = new TagAdapter<String>(itemList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating with attachToRoot false returns the bare TextView and leaves adding it
                // to the TagFlowLayout.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_result_item,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        };
        // Setting the adapter replaces whatever tags the recycled row showed before.
        mFlowLayout.setAdapter(adapter);
    }
}
