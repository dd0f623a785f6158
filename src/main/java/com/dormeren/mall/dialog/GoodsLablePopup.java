/*
 * Shows the same label list as GoodsLableDialog, but as an XPopup bottom popup. The bundle comes
 * in through the constructor instead of fragment arguments, and onCreate reads it once the popup
 * layout is inflated. initAdapter runs after the RecyclerView is found, starting on an empty list
 * that setNewData then replaces with the "lable" strings.
 */
package com.dormeren.mall.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dormeren.mall.R;
import com.dormeren.mall.adapter.home.GoodsLableVerticalAdapter;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class GoodsLablePopup extends BottomPopupView {
    private RecyclerView rvGoodsLable;
    private GoodsLableVerticalAdapter goodsLableAdapter;
    private List<String> lableList = new ArrayList<>();
    private Context mContext;
    private Bundle bundle;


    /**
     * The context is kept for the layout manager, and the bundle is held until onCreate reads it.
     */
    public GoodsLablePopup(@NonNull Context context, Bundle bundle) {
        super(context);
        this.bundle = bundle;
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A null bundle leaves the popup showing its layout with no list bound.
        if (bundle==null) {
            return;
        }
        rvGoodsLable = findViewById(R.id.rv_goods_lable);
        initAdapter();
        lableList = bundle.getStringArrayList("lable");
        goodsLableAdapter.setNewData(lableList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_goods_lable;
    } //返回自定义弹窗的布局

    public void initAdapter() {
        rvGoodsLable.setLayoutManager(new LinearLayoutManager(mContext));
        goodsLableAdapter = new GoodsLableVerticalAdapter(lableList);
        rvGoodsLable.setAdapter(goodsLableAdapter);
    }
}
