/*
 * Binds search-result goods to item_category_goods rows: name, price, market price, thumbnail, a
 * sold count and up to two tag chips. On each bind the tags are gathered from two tag lists and
 * fed to a new TagAdapter on the row's TagFlowLayout. That adapter inflates one
 * item_search_result_item TextView per tag.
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
import com.dormeren.mall.bean.home.SearchMallGoodsBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchMallAdapter extends BaseQuickAdapter<SearchMallGoodsBean.DataBean.ContentBean, BaseViewHolder> {

    /**
     * Holds only the tag list of the most recent bind; each row's TagAdapter keeps the list it was
     * built with.
     */
    private List<String> itemList = new ArrayList<>();
    /**
     * The caller passes in this context, which is used only to get the LayoutInflater for tag
     * views; the rest of the row uses the adapter's mContext.
     */
    Context context;

    public SearchMallAdapter(List<SearchMallGoodsBean.DataBean.ContentBean> datas, Context context) {
        super(R.layout.item_category_goods, datas);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, SearchMallGoodsBean.DataBean.ContentBean item) {
        TextView itemSoldNumber = helper.getView(R.id.tv_sold_number);
        RoundedImageView itemGoodsImage = helper.getView(R.id.iv_shop_image);
        helper.setText(R.id.tv_goods_name, item.getName())
                .setText(R.id.tv_price, String.valueOf(item.getPrice()))
                .setText(R.id.tv_originalMoney, String.valueOf(item.getMarketPrice()));
        ImgLoader.displayWithError(mContext, item.getThumbnail(), itemGoodsImage, R.drawable.shop_item);
        // The sales number is turned into a string and passed through CommonUtil.salaVolumes
        // before it goes into the sold_number format string.
        itemSoldNumber.setText(String.format(mContext.getString(R.string.sold_number), CommonUtil.salaVolumes(String.valueOf(item.getSales()))));
        // itemList gets a new list on each bind, so the previous item's adapter keeps its own
        // tags.
        itemList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(context);
        // Product tags are added first and store tags after them, so when both exist the product
        // tags fill the two slots first.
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
        // Only the first two tags are kept, so product tags A, B, C and store tag D leave A and B.
        // subList returns a view on the list built above.
        if (itemList.size() > 2) {
            itemList = itemList.subList(0, 2);
        }
        TagFlowLayout mFlowLayout = helper.getView(R.id.rv_search_item);
        // A new TagAdapter is set on every bind, replacing the chips of whatever item the reused
        // row showed before.
        mFlowLayout.setAdapter(new TagAdapter<String>(itemList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each chip is inflated with mFlowLayout as parent for its layout parameters but
                // is not attached, and it is returned for the TagFlowLayout to place.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_result_item, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
    }
}
