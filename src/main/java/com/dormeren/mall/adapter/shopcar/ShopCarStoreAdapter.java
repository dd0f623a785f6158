/*
 * Shows the shopping cart grouped by store, giving each store row a fresh ShopCarGoodsAdapter over
 * its cart items in a nested vertical list. Item taps open GoodsDetailsMallActivity, and quantity
 * taps are forwarded with store and item positions to the onNumClick callback. Checkbox taps flip
 * the item's choose flag, recompute the store's flag and notify onTwoListChoose. The choose flags
 * live in the ShopCarBean objects themselves, so selection survives rebinding and is visible to
 * whoever holds the list.
 */
package com.dormeren.mall.adapter.shopcar;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dormeren.mall.R;
import com.dormeren.mall.bean.shopcar.ShopCarBean;
import com.dormeren.mall.ui.activity.home.GoodsDetailsMallActivity;

import java.util.List;

public class ShopCarStoreAdapter extends BaseQuickAdapter<ShopCarBean.DataBean, BaseViewHolder> {
    private int index=0;
    /**
     * Overwritten on every bind, so these refer only to the most recently bound store row; the
     * listeners below capture the local helper and item instead.
     */
    private RecyclerView rvGoods;
    private onTwoListChoose onTwoListChoose;
    private onNumClick onNumClick;
    private ShopCarGoodsAdapter shopCarGoodsAdapter;

    public ShopCarStoreAdapter(List<ShopCarBean.DataBean> mList){
        super(R.layout.item_shop_car_store, mList);
    }
    @Override
    protected void convert(final BaseViewHolder helper, final ShopCarBean.DataBean item) {
        helper.setText(R.id.shop_name,item.getName());
        rvGoods = helper.getView(R.id.rv_goods);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        rvGoods.setLayoutManager(llm);
        // A new inner adapter per bind keeps the item list in step with the bean each time
        // notifyDataSetChanged rebinds every store.
        shopCarGoodsAdapter = new ShopCarGoodsAdapter(item.getCartItemList());
        rvGoods.setAdapter(shopCarGoodsAdapter);

        final ImageView ivChooseStore = helper.getView(R.id.iv_choose_store);

        if (item.isChoose()) {
            index = item.getCartItemList().size();
            ivChooseStore.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_choose_orange));
        } else {
            ivChooseStore.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_choose));
        }

        // The store checkbox and the store row are only registered as child views here; handling
        // them is up to the outer adapter's child-click listener.
        helper.addOnClickListener(R.id.iv_choose_store);
        //点击商品进入详情
        shopCarGoodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, GoodsDetailsMallActivity.class);
                // The product id is passed as a string, with cpsid and anchorId fixed at "0".
                intent.putExtra("id", "" + item.getCartItemList().get(position).getSku().getProductId());
                intent.putExtra("cpsid", "0");
                intent.putExtra("anchorId", "0");
                mContext.startActivity(intent);
            }
        });
        helper.addOnClickListener(R.id.ll_store);
        shopCarGoodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both callbacks must be registered before the user taps, since they are called
                // without a null check; the first argument is the store's layout position, the
                // second the item's index within that store.
                if(view.getId() == R.id.btnIncrease){
                    LogUtils.d("选中加 === ");
                    onNumClick.onNumClickAdd(helper.getLayoutPosition(),position);

                }else if(view.getId() == R.id.btnDecrease){
                    onNumClick.onNumClickSub(helper.getLayoutPosition(),position);
                }else{
                    if (item.getCartItemList().get(position).isChoose()){
                        item.getCartItemList().get(position).setChoose(false);
                    }else{
                        item.getCartItemList().get(position).setChoose(true);
                    }
                    // Counts chosen items, and the store is marked chosen only when all are. For
                    // example, with 3 items and 2 chosen, choosing the third gives num 3 equal to
                    // size 3 and the store icon turns orange, while unchoosing any one clears it.
                    int num=0;
                    for (int a=0 ;a<item.getCartItemList().size();a++){
                        if (item.getCartItemList().get(a).isChoose()){
                            num = num+1;
                        }
                    }
                    if (num==item.getCartItemList().size()){
                        item.setChoose(true);
                        ivChooseStore.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_choose_orange));
                    }else{
                        item.setChoose(false);
                        ivChooseStore.setBackground(ContextCompat.getDrawable(mContext, R.drawable.icon_choose));
                    }
                    onTwoListChoose.onChoose();
                    // Rebinds every store row so the item icons redraw from the updated beans.
                    notifyDataSetChanged();
                }

            }
        });
    }

    public void onTwoListChoseListener(onTwoListChoose onTwoListChoose){
        this.onTwoListChoose=onTwoListChoose;
    }

    public interface onTwoListChoose{
        void onChoose();
    }

    public void onNumClickListener(onNumClick onNumClick){
        this.onNumClick=onNumClick;
    }

    public interface onNumClick{
        void onNumClickAdd(int position,int Childposition);
        void onNumClickSub(int position,int Childposition);
    }
}
