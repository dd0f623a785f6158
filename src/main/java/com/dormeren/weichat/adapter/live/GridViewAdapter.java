/*
 * Shows one page of a paged gift grid from a list shared by every page. Each adapter instance is
 * fixed to one page by curIndex and pageSize, and getCount, getItem, getItemId and getView all add
 * curIndex * pageSize to the position to reach the global list index. getView reuses rows through
 * a ViewHolder kept in the view's tag, and sets each row's background from the gift's choose flag.
 */
package com.dormeren.weichat.adapter.live;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dormeren.weichat.R;
import com.dormeren.weichat.live.gift.Gift;
import com.dormeren.weichat.util.ImageLoadUtils;

import java.util.List;

public class GridViewAdapter extends BaseAdapter {

    /**
     * The whole gift list for all pages; this adapter reads only its own page's slice.
     */
    private List<Gift> mDatas;
    /**
     * Number of items on a full page.
     */
    private int pageSize;//每页item项的个数
    /**
     * Zero-based number of the page this adapter shows.
     */
    private int curIndex;//当前是第多少页面的页码
    private LayoutInflater inflater;
    Context context;

    /**
     * @param context   上下文
     * @param mDatas    数据源
     * @param curIndex  第curIndex页的页码
     * @param pageSize 每页多少条目
     */
    public GridViewAdapter(Context context, List<Gift> mDatas, int curIndex, int pageSize) {
        this.inflater = LayoutInflater.from(context);
        this.context=context;
        this.mDatas = mDatas;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
    }

    @Override
    public int getCount() {
        // A page is full while more items follow it; otherwise it holds the rest. For example,
        // with 20 gifts and pageSize 8, page 0 gives 8 and page 2 gives 20 - 16 = 4.
        if ( mDatas.size() > (curIndex + 1) * pageSize) {
            return pageSize;
        } else {
            return mDatas.size() - (curIndex) * pageSize;
        }
    }

    @Override
    public Object getItem(int position) {
        // Maps a position on this page to the global list; for example, on page 1 with pageSize 8,
        // position 3 reads index 11.
        return mDatas.get(position + curIndex * pageSize);
    }

    @Override
    public long getItemId(int position) {
        // The id is the global index, so ids stay unique across pages.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its child views are found once. A recycled row takes its
        // ViewHolder back from the tag set here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gift, null);
            holder.tvGiftName = (TextView) convertView.findViewById(R.id.tv_gift_name);
            holder.ivGiftPic = (ImageView) convertView.findViewById(R.id.iv_gift_pic);
            holder.tv_gift_dou = (TextView) convertView.findViewById(R.id.tv_gift_dou);
            holder.chooseLayout = (LinearLayout) convertView.findViewById(R.id.chooseLayout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int index = position + curIndex * pageSize;
        Gift data = mDatas.get(index);
        holder.tvGiftName.setText(data.getGiftName());
        holder.tv_gift_dou.setText(data.getGiftDou() + "");
        // Loads the gift image with the logo drawable as the fallback.
        ImageLoadUtils.loadImage(context,holder.ivGiftPic,R.drawable.logo,data.getGiftRes());

        // Choose 0 gives the bg_gift_weixuanzhong background, and any other value gives bg_gift.
        if (data.getChoose() == 0){
            holder.chooseLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gift_weixuanzhong));
        }else {
            holder.chooseLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_gift));
        }
        return convertView;
    }

    /**
     * Caches a row's child views so findViewById runs only when the row is first inflated.
     */
    class ViewHolder {

        TextView tvGiftName;
        ImageView ivGiftPic;
        TextView tv_gift_dou;
        LinearLayout chooseLayout;
    }
}
