/*
 * Binds the three views ShopGoodsActivity uses by resource id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view. Each lookup throws an exception
 * naming the field if the view is missing or has the wrong type.
 */
package com.dormeren.weichat.ui.activity.nearby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;

public class ShopGoodsActivity_ViewBinding implements Unbinder {
  private ShopGoodsActivity target;

  public ShopGoodsActivity_ViewBinding(ShopGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopGoodsActivity_ViewBinding(ShopGoodsActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvShopGoods = Utils.findRequiredViewAsType(source, R.id.rv_shop_goods, "field 'rvShopGoods'", RecyclerView.class);
    target.srlShopGoods = Utils.findRequiredViewAsType(source, R.id.srl_shop_goods, "field 'srlShopGoods'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ShopGoodsActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.rvShopGoods = null;
    target.srlShopGoods = null;
  }
}
