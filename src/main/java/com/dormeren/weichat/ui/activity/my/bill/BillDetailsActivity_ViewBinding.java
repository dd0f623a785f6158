/*
 * Connects BillDetailsActivity's annotated view fields to the views in its layout. The
 * constructors look up each id under a source view, check its type and assign the view to the
 * activity; unbind later clears those same fields. The one-argument form uses the window's decor
 * view as the source, so the content view must already be set, as onCreate does before calling
 * ButterKnife.bind.
 */
package com.dormeren.weichat.ui.activity.my.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class BillDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set by the constructor and nulled by unbind, which uses a null value to
   * detect a second unbind.
   */
  private BillDetailsActivity target;

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillDetailsActivity_ViewBinding(BillDetailsActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted field description is what that error reports.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.ivTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_touxiang, "field 'ivTouxiang'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvJine = Utils.findRequiredViewAsType(source, R.id.tv_jine, "field 'tvJine'", TextView.class);
    target.tvBillStatus = Utils.findRequiredViewAsType(source, R.id.tv_bill_status, "field 'tvBillStatus'", TextView.class);
    target.llBillStatus = Utils.findRequiredViewAsType(source, R.id.ll_bill_status, "field 'llBillStatus'", LinearLayout.class);
    target.tvStatementOfAccounts = Utils.findRequiredViewAsType(source, R.id.tv_statement_of_accounts, "field 'tvStatementOfAccounts'", TextView.class);
    target.llStatementOfAccounts = Utils.findRequiredViewAsType(source, R.id.ll_statement_of_accounts, "field 'llStatementOfAccounts'", LinearLayout.class);
    target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_creat_time, "field 'tvCreatTime'", TextView.class);
    target.llCreatTime = Utils.findRequiredViewAsType(source, R.id.ll_creat_time, "field 'llCreatTime'", LinearLayout.class);
    target.tvBillRemark = Utils.findRequiredViewAsType(source, R.id.tv_bill_remark, "field 'tvBillRemark'", TextView.class);
    target.llBillRemark = Utils.findRequiredViewAsType(source, R.id.ll_bill_remark, "field 'llBillRemark'", LinearLayout.class);
    target.tvBillNumber = Utils.findRequiredViewAsType(source, R.id.tv_bill_number, "field 'tvBillNumber'", TextView.class);
    target.llBillNumber = Utils.findRequiredViewAsType(source, R.id.ll_bill_number, "field 'llBillNumber'", LinearLayout.class);
    target.tvOppositeUser = Utils.findRequiredViewAsType(source, R.id.tv_opposite_user, "field 'tvOppositeUser'", TextView.class);
    target.llOppositeUser = Utils.findRequiredViewAsType(source, R.id.ll_opposite_user, "field 'llOppositeUser'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillDetailsActivity target = this.target;
    // A second call throws instead of silently passing, because target was already cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity no longer holds references to its
    // views after unbinding.
    target.tbTitle = null;
    target.ivTouxiang = null;
    target.tvTitle = null;
    target.tvJine = null;
    target.tvBillStatus = null;
    target.llBillStatus = null;
    target.tvStatementOfAccounts = null;
    target.llStatementOfAccounts = null;
    target.tvCreatTime = null;
    target.llCreatTime = null;
    target.tvBillRemark = null;
    target.llBillRemark = null;
    target.tvBillNumber = null;
    target.llBillNumber = null;
    target.tvOppositeUser = null;
    target.llOppositeUser = null;
  }
}
