/*
 * Connects CodePaymentActivity's fields to its views by resource id and sends taps on the refresh
 * icon to onViewClicked. The refresh view is also kept in its own field, so unbind can still
 * remove its click listener after the activity's fields are cleared. Each lookup throws, naming
 * the field and method, if the view is missing or has the wrong type.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class CodePaymentActivity_ViewBinding implements Unbinder {
  private CodePaymentActivity target;

  private View icRefreshView;

  public CodePaymentActivity_ViewBinding(CodePaymentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CodePaymentActivity_ViewBinding(final CodePaymentActivity target, View source) {
    this.target = target;

    target.tbTitlebar = Utils.findRequiredViewAsType(source, R.id.tb_titlebar, "field 'tbTitlebar'", TitleBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCodePayment = Utils.findRequiredViewAsType(source, R.id.iv_code_payment, "field 'ivCodePayment'", ImageView.class);
    target.llRenovate = Utils.findRequiredViewAsType(source, R.id.ll_renovate, "field 'llRenovate'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.ic_refresh, "field 'icRefresh' and method 'onViewClicked'");
    target.icRefresh = Utils.castView(view, R.id.ic_refresh, "field 'icRefresh'", ImageView.class);
    icRefreshView = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one, so a fast double tap starts one fetch, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CodePaymentActivity target = this.target;
    // Calling unbind twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitlebar = null;
    target.tvTitle = null;
    target.ivCodePayment = null;
    target.llRenovate = null;
    target.icRefresh = null;

    // Removing the listener keeps taps from reaching an activity whose view fields are already
    // null.
    icRefreshView.setOnClickListener(null);
    icRefreshView = null;
  }
}
