/*
 * Binds BillListActivity's annotated fields to its layout views and routes clicks on the month
 * chooser to onViewClicked; unbind reverses both. The chooser view is also kept in a field of its
 * own, so unbind can still remove its listener after clearing the activity's reference.
 */
package com.dormeren.weichat.ui.activity.my.bill;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;

public class BillListActivity_ViewBinding implements Unbinder {
  private BillListActivity target;

  private View viewChooseDate;

  @UiThread
  public BillListActivity_ViewBinding(BillListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillListActivity_ViewBinding(final BillListActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    View view;
    // Looked up once as a plain View, so the same instance serves both as the typed field and as
    // the click target.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    viewChooseDate = view;
    // DebouncingOnClickListener ignores a tap that arrives right after another, so a quick double
    // tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rvBillList = Utils.findRequiredViewAsType(source, R.id.rv_bill_list, "field 'rvBillList'", RecyclerView.class);
    target.srlBillList = Utils.findRequiredViewAsType(source, R.id.srl_bill_list, "field 'srlBillList'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.tvDate = null;
    target.tvChooseDate = null;
    target.rvBillList = null;
    target.srlBillList = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the unbound activity.
    viewChooseDate.setOnClickListener(null);
    viewChooseDate = null;
  }
}
