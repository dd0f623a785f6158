/*
 * Binds ConfirmOrderActivity's views into its fields and sends taps on seven views to its one
 * onViewClicked(View) handler. Most views are only stored. The clickable ones are looked up once,
 * kept both on the activity and in a private field of this binding, and given a debounced
 * listener. unbind() clears the activity fields first, then uses the private copies to detach each
 * listener; setting the target to null makes a second call throw.
 */
package com.dormeren.mall.ui.activity.home;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.mall.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() checks it to reject a repeat call.
   */
  private ConfirmOrderActivity target;

  private View linearShopView;

  private View chkJudouView;

  private View chkXianjindouView;

  private View rlAdressView;

  private View llAdressGeneralLayoutView;

  private View llExpressView;

  /**
   * The only clickable view with no matching activity field, so this reference is the sole way
   * unbind() can reach it to remove its listener.
   */
  private View tvPlaceOrderView;

  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Searches the activity's decor view, so the content view must be set before this binding is
    // built; any required id missing from the layout makes construction throw.
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view type throws, and the quoted field name
    // in the error message identifies which binding failed.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tagDefault = Utils.findRequiredViewAsType(source, R.id.tag_default, "field 'tagDefault'", TextView.class);
    target.tvUserAdress = Utils.findRequiredViewAsType(source, R.id.tv_user_adress, "field 'tvUserAdress'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_shop, "field 'linearShop' and method 'onViewClicked'");
    target.linearShop = Utils.castView(view, R.id.linear_shop, "field 'linearShop'", LinearLayout.class);
    linearShopView = view;
    // Every click listener here forwards to the same onViewClicked, so that method must branch on
    // the view or its id; the debouncing base class drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvExpressDelivery = Utils.findRequiredViewAsType(source, R.id.tv_express_delivery, "field 'tvExpressDelivery'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.editRemarks = Utils.findRequiredViewAsType(source, R.id.edit_remarks, "field 'editRemarks'", EditText.class);
    target.tvGoodsQuantity = Utils.findRequiredViewAsType(source, R.id.tv_goods_quantity, "field 'tvGoodsQuantity'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // Handled through a click listener rather than a checked-change listener, so only user taps
    // reach onViewClicked; by then CompoundButton has already toggled the box, so isChecked()
    // reports the new state.
    view = Utils.findRequiredView(source, R.id.chk_judou, "field 'chkJudou' and method 'onViewClicked'");
    target.chkJudou = Utils.castView(view, R.id.chk_judou, "field 'chkJudou'", CheckBox.class);
    chkJudouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chk_xianjindou, "field 'chkXianjindou' and method 'onViewClicked'");
    target.chkXianjindou = Utils.castView(view, R.id.chk_xianjindou, "field 'chkXianjindou'", CheckBox.class);
    chkXianjindouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llChooseDou = Utils.findRequiredViewAsType(source, R.id.ll_choose_dou, "field 'llChooseDou'", LinearLayout.class);
    // The field name and the layout id differ here: the field rvChoosePay is filled from
    // R.id.rv_pay.
    target.rvChoosePay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvChoosePay'", RecyclerView.class);
    target.tvGoodsQuantityTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_quantity_total, "field 'tvGoodsQuantityTotal'", TextView.class);
    target.tvGoodsPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_total, "field 'tvGoodsPriceTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_adress, "field 'rlAdress' and method 'onViewClicked'");
    target.rlAdress = Utils.castView(view, R.id.rl_adress, "field 'rlAdress'", RelativeLayout.class);
    rlAdressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvAddAdress = Utils.findRequiredViewAsType(source, R.id.tv_add_adress, "field 'tvAddAdress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_adress_general_layout, "field 'llAdressGeneralLayout' and method 'onViewClicked'");
    target.llAdressGeneralLayout = Utils.castView(view, R.id.ll_adress_general_layout, "field 'llAdressGeneralLayout'", LinearLayout.class);
    llAdressGeneralLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_express, "field 'llExpress' and method 'onViewClicked'");
    target.llExpress = Utils.castView(view, R.id.ll_express, "field 'llExpress'", LinearLayout.class);
    llExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvJudou = Utils.findRequiredViewAsType(source, R.id.tv_judou, "field 'tvJudou'", TextView.class);
    target.tvXianjindou = Utils.findRequiredViewAsType(source, R.id.tv_xianjindou, "field 'tvXianjindou'", TextView.class);
    // Looked up only for its listener; the description names no field because the activity has
    // none for this view, and the view is not cast.
    view = Utils.findRequiredView(source, R.id.tv_place_order, "method 'onViewClicked'");
    tvPlaceOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Reading the field into a local and clearing it before the work below makes the binding
    // single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the view hierarchy be collected while the activity object lives on;
    // any activity code that touches these fields after unbind sees null.
    target.tbTitle = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tagDefault = null;
    target.tvUserAdress = null;
    target.shopName = null;
    target.linearShop = null;
    target.rvGoods = null;
    target.tvExpressDelivery = null;
    target.tvExpress = null;
    target.editRemarks = null;
    target.tvGoodsQuantity = null;
    target.tvGoodsPrice = null;
    target.chkJudou = null;
    target.chkXianjindou = null;
    target.llChooseDou = null;
    target.rvChoosePay = null;
    target.tvGoodsQuantityTotal = null;
    target.tvGoodsPriceTotal = null;
    target.rlAdress = null;
    target.tvAddAdress = null;
    target.llAdressGeneralLayout = null;
    target.llExpress = null;
    target.tvJudou = null;
    target.tvXianjindou = null;

    // Listeners are detached after the fields are cleared; each anonymous listener captures the
    // activity, so leaving one on a view would keep the activity reachable through that view.
    linearShopView.setOnClickListener(null);
    linearShopView = null;
    chkJudouView.setOnClickListener(null);
    chkJudouView = null;
    chkXianjindouView.setOnClickListener(null);
    chkXianjindouView = null;
    rlAdressView.setOnClickListener(null);
    rlAdressView = null;
    llAdressGeneralLayoutView.setOnClickListener(null);
    llAdressGeneralLayoutView = null;
    llExpressView.setOnClickListener(null);
    llExpressView = null;
    tvPlaceOrderView.setOnClickListener(null);
    tvPlaceOrderView = null;
  }
}
