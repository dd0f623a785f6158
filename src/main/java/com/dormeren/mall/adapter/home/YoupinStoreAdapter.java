/*
 * Binds each store row in a home list: logo, star rating, name, follower count, three text grades
 * from the store's scores, a marker for type "SELF", and a nested three-column grid of the store's
 * products. The nested grid gets a fresh YoupinStoreGoodsAdapter on every bind, fed the row's own
 * product list, so the products shown always belong to the store in that row. storeScore turns
 * each numeric score into one of three grade words.
 */
package com.dormeren.mall.adapter.home;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.home.YoupinStoreBean;
import com.dormeren.mall.widget.GridAverageGapItemDecoration;
import com.dormeren.mall.widget.rating.BaseRatingBar;
import com.pelbelia.common.glide.ImgLoader;

import java.util.ArrayList;
import java.util.List;

public class YoupinStoreAdapter extends BaseQuickAdapter<YoupinStoreBean.DataBean.ContentBean, BaseViewHolder> {
    /**
     * Holds whichever goods adapter the most recent bind created; each call to convert replaces
     * it.
     */
    private YoupinStoreGoodsAdapter youpinStoreGoodsAdapter;
    private List<YoupinStoreBean.DataBean.ContentBean.ProductBean> list = new ArrayList<>();

    public YoupinStoreAdapter(List<YoupinStoreBean.DataBean.ContentBean> data) {
        super(R.layout.item_youpin_store, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YoupinStoreBean.DataBean.ContentBean item) {
        RoundedImageView roundedImageStore = helper.getView(R.id.roundedimage_store);
        ImgLoader.displayWithError(mContext, item.getLogo(), roundedImageStore,R.drawable.shop_item);
        BaseRatingBar ratingBar = helper.getView(R.id.rating_bar);
        // 设为false，点击无效
        ratingBar.setClickable(false);
        // 不允许滑动设置星级
        ratingBar.setScrollable(false);
        // 设置评分
        ratingBar.setRating(Float.parseFloat(item.getScore().getScore() +""));

        helper.setText(R.id.tv_store_name,item.getName());
        helper.setText(R.id.tv_follow_total,item.getFavoriteCount()+"");
        //商品描述
        helper.setText(R.id.tv_product_description,storeScore(item.getScore().getScore()));
        //服务态度
        helper.setText(R.id.tv_service_attitude,storeScore(item.getScore().getServiceScore()));
        //物流服务
        helper.setText(R.id.tv_logistics_services,storeScore(item.getScore().getExpressScore()));
        ImageView ivZiying = helper.getView(R.id.iv_ziying);
        // Only type "SELF" shows iv_ziying; every other row hides it, since rows are reused.
        ivZiying.setVisibility("SELF".equals(item.getType()) ? View.VISIBLE : View.GONE);

        RecyclerView rvYoupin = helper.getView(R.id.rv_youpin);
        // A new three-column layout manager is set on each bind, replacing whatever the reused
        // grid had before.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        // 复用的条目已有间距装饰时不再重复添加
        if (rvYoupin.getItemDecorationCount() == 0) {
            rvYoupin.addItemDecoration(new GridAverageGapItemDecoration(5F, 0, 5F));
        }
        rvYoupin.setLayoutManager(gridLayoutManager);
        // The adapter starts on the shared field list, which nothing here fills; setNewData below
        // then swaps in this store's products.
        youpinStoreGoodsAdapter = new YoupinStoreGoodsAdapter(list);
        rvYoupin.setAdapter(youpinStoreGoodsAdapter);
        youpinStoreGoodsAdapter.setNewData(item.getProduct());
        youpinStoreGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }
    /**
     * Maps a score to a grade word: above 3 gives 高, exactly 3 gives 中, and anything lower,
     * including 0 or negatives, gives 低; for example 5 gives 高 and 2 gives 低.
     */
    public String storeScore(int score){
        // This starting value is always replaced by one of the three branches below.
        String screScore = "高";
        if (score > 3) {
            screScore = "高";
        }else if (score == 3){
            screScore = "中";
        }else {
            screScore = "低";
        }
        return screScore;
    }
}
