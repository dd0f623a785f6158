/*
 * Binds the deduction goods screen's title bar, list and refresh layout into the activity's
 * fields, and clears them again on unbind. The one-argument constructor searches the activity's
 * whole window, while the two-argument one searches a given root view. Each required view must
 * exist with the expected type, or binding fails.
 */
package com.dormeren.mall.ui.activity.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;

public class JudouDeductionGoodsActivity_ViewBinding implements Unbinder {
  private JudouDeductionGoodsActivity target;

  public JudouDeductionGoodsActivity_ViewBinding(JudouDeductionGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JudouDeductionGoodsActivity_ViewBinding(JudouDeductionGoodsActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvDeductionGoods = Utils.findRequiredViewAsType(source, R.id.rv_deduction_goods, "field 'rvDeductionGoods'", RecyclerView.class);
    target.smartDeductionGoods = Utils.findRequiredViewAsType(source, R.id.smart_deduction_goods, "field 'smartDeductionGoods'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    JudouDeductionGoodsActivity target = this.target;
    // A second unbind call fails here instead of quietly nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.rvDeductionGoods = null;
    target.smartDeductionGoods = null;
  }
}
