/*
 * Shows each string of its list as the text of one item_search_result_item row.
 */
package com.dormeren.weichat.adapter.home;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;

import java.util.List;

public class SearchItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SearchItemAdapter(List<String> data) {
        super(R.layout.item_search_result_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Writes the string into tv_goods_type; the layout is the one SearchAdapter inflates for
        // its tags.
        helper.setText(R.id.tv_goods_type, item);

    }
}
