/*
 * Binds the first-level category list, where the item whose choose flag is set is styled as the
 * selection. The chosen row gets a white background, a visible indicator and bold, app-coloured
 * text at 15 sp. All other rows get a grey background, no indicator and normal grey text at 13 sp.
 */
package com.dormeren.mall.adapter.category;

import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.category.CategoryGoodsBean;

import java.util.List;

public class CategoryProductAdapter extends BaseQuickAdapter<CategoryGoodsBean.DataBean, BaseViewHolder> {

    public CategoryProductAdapter(List<CategoryGoodsBean.DataBean> list) {
        super(R.layout.item_class_name, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, CategoryGoodsBean.DataBean item) {
        // The selection lives in each DataBean's choose flag, so changing it means flipping the
        // flags and notifying the adapter. Both branches set all five properties, so a recycled
        // row never mixes the two styles.
        holder.setText(R.id.tv_class_name, item.getName());
        TextView tv_class_name = (TextView) holder.getView(R.id.tv_class_name);
        LinearLayout ll_class_name = (LinearLayout) holder.getView(R.id.ll_class_name);
        // Highlight the chosen category
        if (item.isChoose()) {
            ll_class_name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            // In this adapter library's setGone, true leaves the view visible and false sets it to
            // GONE, so only the chosen row shows its indicator.
            holder.setGone(R.id.view_indicator, true);
            tv_class_name.setTextColor(ContextCompat.getColor(mContext, R.color.AppColor));
            tv_class_name.setTypeface(null, Typeface.BOLD);
            tv_class_name.setTextSize(15);
        } else {
            ll_class_name.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8));
            holder.setGone(R.id.view_indicator, false);
            tv_class_name.setTextColor(ContextCompat.getColor(mContext, R.color.black66));
            tv_class_name.setTypeface(null, Typeface.NORMAL);
            tv_class_name.setTextSize(13);
        }
    }
}
