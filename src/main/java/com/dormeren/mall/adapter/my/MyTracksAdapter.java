/*
 * Binds a product row: name, price, market price, thumbnail, formatted sales count, at most two
 * tags and a selection icon. Tags are the product's valid tags followed by its store's tags, cut
 * to the first two and rendered in a TagFlowLayout by inflating item_search_result_item per tag.
 * The selection icon is shown only in expansion mode and drawn orange when chosen, and taps on it
 * reach the callback given to setOnItemClickListener.
 */
package com.dormeren.mall.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.my.MyTracksBean;
import com.pelbelia.common.glide.ImgLoader;
import com.pelbelia.common.utils.CommonUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MyTracksAdapter extends BaseQuickAdapter<MyTracksBean.DataBean.ContentBean, BaseViewHolder> {
    Context context;
    /**
     * Replaced on every bind; each row's TagAdapter holds the list created for it.
     */
    private List<String> itemList = new ArrayList<>();

    public MyTracksAdapter(List<MyTracksBean.DataBean.ContentBean> data, Context context) {
        super(R.layout.item_category_goods, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyTracksBean.DataBean.ContentBean item) {
        TextView tvSoldNumber = helper.getView(R.id.tv_sold_number);
        RoundedImageView ivShopImage = helper.getView(R.id.iv_shop_image);
        helper.setText(R.id.tv_goods_name, item.getProduct().getName())
                .setText(R.id.tv_price, String.valueOf(item.getProduct().getPrice()))
                .setText(R.id.tv_originalMoney, String.valueOf(item.getProduct().getMarketPrice()));
        ImgLoader.displayWithError(mContext, item.getProduct().getThumbnail(), ivShopImage, R.drawable.shop_item);
        // Sales are converted to a string, passed through CommonUtil.salaVolumes and placed into
        // the sold_number format string.
        tvSoldNumber.setText(String.format(mContext.getString(R.string.sold_number), CommonUtil.salaVolumes(String.valueOf(item.getProduct().getSales()))));
        itemList = new ArrayList<>();
        // Tags are inflated with the context passed to the constructor.
        LayoutInflater mInflater = LayoutInflater.from(context);
        if (item.getProduct().getValidProductTags().size() > 0) {
            for (int i = 0; i < item.getProduct().getValidProductTags().size(); i++) {
                itemList.add(item.getProduct().getValidProductTags().get(i).getName());
            }
        }
        // Store tags go after product tags, so with two or more product tags no store tag is
        // shown.
        if (item.getProduct().getValidstoreProductTags().size() > 0) {
            for (int i = 0; i < item.getProduct().getValidstoreProductTags().size(); i++) {
                itemList.add(item.getProduct().getValidstoreProductTags().get(i).getName());
            }
        }

        //显示几个标签
        if (itemList.size() > 2) {
            // Copies only indexes 0 and 1 into a new list; five tags become the first two, and
            // lists of two or fewer are left unchanged.
            itemList = new ArrayList<>(itemList.subList(0, 2));
        }
        TagFlowLayout mFlowLayout = helper.getView(R.id.rv_search_item);
        mFlowLayout.setAdapter(new TagAdapter<String>(itemList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflating against the flow layout without attaching lets the tag take its layout
                // parameters from that parent.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_result_item, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });

        if (item.isExpansion()) {
            // true shows the icon and false sets it to GONE, so it tracks the expansion flag.
            helper.setGone(R.id.iv_choose_goods, true);
        } else {
            helper.setGone(R.id.iv_choose_goods, false);
        }

        ImageView ivChooseGoods = helper.getView(R.id.iv_choose_goods);
        if (item.isChoose()) {
            ivChooseGoods.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_choose_orange));
        } else {
            ivChooseGoods.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_choose));
        }
        if (mOnItemClickListener != null) {
            ivChooseGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not bind time.
                    mOnItemClickListener.onIvChooseClickListener(helper.getLayoutPosition(), item, ivChooseGoods);
                }
            });
        }
    }

    OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onIvChooseClickListener(int position, MyTracksBean.DataBean.ContentBean item, ImageView imageView);
    }
}
