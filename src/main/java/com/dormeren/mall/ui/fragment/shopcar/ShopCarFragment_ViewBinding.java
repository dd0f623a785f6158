/*
 * Binds the cart fragment's layout views to ShopCarFragment fields and routes clicks on the edit
 * text, the select-all row, the submit button and the delete text to one onViewClicked method. The
 * constructor looks up and wires every view once, and unbind clears the fields and the four
 * listeners and may run only once.
 */
package com.dormeren.mall.ui.fragment.shopcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;

public class ShopCarFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private ShopCarFragment target;

  /**
   * Raw view kept only so unbind can remove its click listener.
   */
  private View viewTvEditGoods;

  private View viewLinearChooseAll;

  private View viewBtSubmit;

  private View viewTvDelete;

  /**
   * Each required lookup throws if the id is missing from source or has a different class than the
   * field expects.
   */
  public ShopCarFragment_ViewBinding(final ShopCarFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_edit_goods, "field 'tvEditGoods' and method 'onViewClicked'");
    target.tvEditGoods = Utils.castView(view, R.id.tv_edit_goods, "field 'tvEditGoods'", TextView.class);
    viewTvEditGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All four clickable views share onViewClicked, so the fragment branches on the clicked
        // view.
        target.onViewClicked(clickedView);
      }
    });
    // The recycler, refresh layout and select-all icon get no listeners; a tap on the icon is
    // handled through the enclosing linearChooseAll row.
    target.rvShopCar = Utils.findRequiredViewAsType(source, R.id.rv_shop_car, "field 'rvShopCar'", RecyclerView.class);
    target.smartShopCar = Utils.findRequiredViewAsType(source, R.id.smart_shop_car, "field 'smartShopCar'", SmartRefreshLayout.class);
    target.ivChooseAll = Utils.findRequiredViewAsType(source, R.id.iv_choose_all, "field 'ivChooseAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.linear_choose_all, "field 'linearChooseAll' and method 'onViewClicked'");
    target.linearChooseAll = Utils.castView(view, R.id.linear_choose_all, "field 'linearChooseAll'", LinearLayout.class);
    viewLinearChooseAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // btSubmit is cast to Button, while the other clicked views are text or layout views, so its
    // layout view must stay a Button.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The last three views are plain lookups, so unbind only nulls their fields.
    target.linearDelete = Utils.findRequiredViewAsType(source, R.id.linear_delete, "field 'linearDelete'", LinearLayout.class);
    target.ll_jiesuan = Utils.findRequiredViewAsType(source, R.id.ll_jiesuan, "field 'll_jiesuan'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy keeps the fragment reachable for clearing after the field is nulled, and a
    // second call throws at the null check.
    ShopCarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEditGoods = null;
    target.rvShopCar = null;
    target.smartShopCar = null;
    target.ivChooseAll = null;
    target.linearChooseAll = null;
    target.btSubmit = null;
    target.tvDelete = null;
    target.linearDelete = null;
    target.ll_jiesuan = null;
    target.tvTotalPrice = null;

    // Listeners are removed through the saved raw views because the matching fragment fields were
    // already nulled above.
    viewTvEditGoods.setOnClickListener(null);
    viewTvEditGoods = null;
    viewLinearChooseAll.setOnClickListener(null);
    viewLinearChooseAll = null;
    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
