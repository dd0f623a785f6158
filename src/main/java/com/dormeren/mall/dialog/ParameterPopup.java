/*
 * Shows the same parameter list as ParameterDialog, but as an XPopup bottom popup. The bundle
 * arrives through the constructor, and onCreate, which runs after the popup layout is inflated,
 * binds the views and sets the fixed title. It then swaps the serializable "lable" parameter
 * entries into the adapter. initAdapter must follow the lookup of rvGoodsLable, and the adapter
 * holds an empty list until setNewData replaces it.
 */
package com.dormeren.mall.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.dormeren.mall.R;
import com.dormeren.mall.adapter.home.ParameterAdapter;
import com.dormeren.mall.bean.home.GoodsDetailMallBean;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class ParameterPopup extends BottomPopupView {
    private RecyclerView rvGoodsLable;
    private ParameterAdapter parameterAdapter;
    private List<GoodsDetailMallBean.DataBean.ProductBeanX.ParameterValuesBean.EntriesBean> lableList = new ArrayList<>();
    private Context mContext;
    private Bundle bundle;
    TextView title;

    public ParameterPopup(@NonNull Context context, Bundle bundle) {
        super(context);
        this.bundle = bundle;
        mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A null bundle leaves the popup showing the bare layout with its default title.
        if (bundle==null) {
            return;
        }
        rvGoodsLable = findViewById(R.id.rv_goods_lable);
        title = findViewById(R.id.title);
        title.setText("商品参数");
        initAdapter();
        // The stored bundle is read only here, so its contents at the moment the popup is created
        // are what get shown.
        lableList = (List<GoodsDetailMallBean.DataBean.ProductBeanX.ParameterValuesBean.EntriesBean>) bundle.getSerializable("lable");
        parameterAdapter.setNewData(lableList);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_goods_lable;
    } //返回自定义弹窗的布局

    public void initAdapter() {
        rvGoodsLable.setLayoutManager(new LinearLayoutManager(mContext));
        parameterAdapter = new ParameterAdapter(lableList);
        rvGoodsLable.setAdapter(parameterAdapter);
    }
}
