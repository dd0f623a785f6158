/*
 * Shows a bottom sheet, as wide as the screen and only as tall as its content, listing the strings
 * passed under the "lable" argument. onActivityCreated finds the RecyclerView and builds the
 * adapter over the initial empty list. It then hands the adapter the argument list through
 * setNewData. initAdapter depends on rvGoodsLable having been found, so it has to run after that
 * lookup.
 */
package com.dormeren.mall.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeren.mall.R;
import com.dormeren.mall.adapter.home.GoodsLableVerticalAdapter;
import com.pelbelia.common.dialog.AbsDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class GoodsLableDialog extends AbsDialogFragment {
    private RecyclerView rvGoodsLable;
    private GoodsLableVerticalAdapter goodsLableAdapter;
    private List<String> lableList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.layout_goods_lable;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected boolean canCancel() {
        return true;
    }


    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();

        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments the list view is never bound and the sheet stays empty.
        if (bundle == null) {
            return;
        }
        rvGoodsLable = (RecyclerView) findViewById(R.id.rv_goods_lable);
        initAdapter();
        // If the key is missing, getStringArrayList returns null, and that null is what the field
        // holds and what the adapter receives.
        lableList = bundle.getStringArrayList("lable");
        goodsLableAdapter.setNewData(lableList);
    }

    public void initAdapter() {
        rvGoodsLable.setLayoutManager(new LinearLayoutManager(mContext));
        goodsLableAdapter = new GoodsLableVerticalAdapter(lableList);
        rvGoodsLable.setAdapter(goodsLableAdapter);
    }
}
