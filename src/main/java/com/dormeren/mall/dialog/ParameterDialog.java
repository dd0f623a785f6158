/*
 * Shows a bottom sheet listing product parameter entries, passed as a serializable "lable"
 * argument, and reuses the label layout with a fixed title written into its title view.
 * onActivityCreated finds the views and builds the adapter over the empty initial list. It then
 * swaps in the argument list through setNewData. The call order matches GoodsLableDialog, so
 * initAdapter needs rvGoodsLable bound first.
 */
package com.dormeren.mall.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormeren.mall.R;
import com.dormeren.mall.adapter.home.ParameterAdapter;
import com.dormeren.mall.bean.home.GoodsDetailMallBean;
import com.pelbelia.common.dialog.AbsDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class ParameterDialog extends AbsDialogFragment {
    private RecyclerView rvGoodsLable;
    private ParameterAdapter parameterAdapter;
    private List<GoodsDetailMallBean.DataBean.ProductBeanX.ParameterValuesBean.EntriesBean> lableList = new ArrayList<>();
    TextView title;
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
        // Because the height wraps content, the sheet grows with the number of entries rather than
        // taking a fixed share of the screen.
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments neither the title nor the list is set.
        if (bundle == null) {
            return;
        }
        rvGoodsLable = (RecyclerView) findViewById(R.id.rv_goods_lable);
        title = (TextView) findViewById(R.id.title);
        // The label dialogs share this layout, so the title here comes from code rather than from
        // the layout.
        title.setText("商品参数");
        initAdapter();
        // The cast is unchecked: a list of another element type passes here and fails only when an
        // entry is read as a parameter entry.
        lableList = (List<GoodsDetailMallBean.DataBean.ProductBeanX.ParameterValuesBean.EntriesBean>) bundle.getSerializable("lable");
        parameterAdapter.setNewData(lableList);
    }

    public void initAdapter() {
        rvGoodsLable.setLayoutManager(new LinearLayoutManager(mContext));
        parameterAdapter = new ParameterAdapter(lableList);
        rvGoodsLable.setAdapter(parameterAdapter);
    }
}
