/*
 * Binds each specification group of a goods detail to a row holding the group name and a
 * TagFlowLayout of its entry values. On every bind the values are copied into a fresh list, and
 * the flow layout gets a new TagAdapter over that list. When the layout asks for a view at a
 * position, the adapter inflates one item_recommend_tv TextView and sets that value as its text.
 */
package com.dormeren.weichat.adapter.nearby;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;
import com.dormeren.weichat.bean.nearby.ShopGoodsDetailsBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:规格
 */

public class GuigeAdapter extends BaseQuickAdapter<ShopGoodsDetailsBean.DataBean.SpecificationItemsBean, BaseViewHolder> {

    /**
     * Holds the tags of the row being bound; a new list is made on each bind.
     */
    private List<String> itemList = new ArrayList<>();
    public GuigeAdapter(List<ShopGoodsDetailsBean.DataBean.SpecificationItemsBean> list) {
        super(R.layout.adapter_popup_guige, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsDetailsBean.DataBean.SpecificationItemsBean item) {

        // A new list is made first so tags from the previously bound row are not mixed into this row's tags.
        itemList = new ArrayList<>();

        helper.setText(R.id.tv_guige_name, item.getName()+"");
        // The inflater is final so the anonymous TagAdapter below can still use it when the flow
        // layout later requests tag views.
        final LayoutInflater mInflater = LayoutInflater.from(mContext);

        // getEntries must not be null. With an empty list no values are added, and the flow layout
        // gets an adapter with no tags, which clears any tags left from a recycled row.
        if(item.getEntries().size()>0){
            for (int i = 0; i <item.getEntries().size(); i++) {
                itemList.add(item.getEntries().get(i).getValue());
            }
        }

        TagFlowLayout mFlowLayout = helper.getView(R.id.id_flowlayout);

        mFlowLayout.setAdapter(new TagAdapter<String>(itemList)
        {
            @Override
            public View getView(FlowLayout parent, int position, String s)
            {
                // Inflating with mFlowLayout as parent and attachToRoot false gives the TextView
                // the flow layout's layout params without adding it; the returned view is handed
                // back to the flow layout.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_recommend_tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });

    }
}
