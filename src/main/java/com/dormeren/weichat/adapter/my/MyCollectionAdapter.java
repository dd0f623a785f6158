/*
 * Renders collection rows from a list of strings, but every row gets the same fixed shop title and
 * collection count. The string item itself is never read.
 */
package com.dormeren.weichat.adapter.my;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.weichat.R;

import java.util.List;

public class MyCollectionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MyCollectionAdapter(List<String> data) {
        super(R.layout.item_my_collection, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        LinearLayout layout_my_collection_shop = helper.getView(R.id.layout_my_collection_shop);
        ImageView iv_choose = helper.getView(R.id.iv_choose);
        TextView tv_sold_number = helper.getView(R.id.tv_sold_number);
        ImageView iv_shop_image = helper.getView(R.id.iv_shop_image);
        // The row count follows the list size, so three strings give three identical rows.
        helper.setText(R.id.tv_shop_title, "生态有机农场").setText(R.id.tv_collection_number, "30万人收藏");
    }
}
