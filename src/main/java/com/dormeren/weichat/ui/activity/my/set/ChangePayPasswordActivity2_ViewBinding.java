/*
 * Binds ChangePayPasswordActivity2's title bar and pay-password view into its fields, searching
 * the given source view or, by default, the activity's decor view. No click handlers are set, so
 * unbind only nulls the two fields, and it throws if called again after the bindings are cleared.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.widget.dialog.PayPassView2;

public class ChangePayPasswordActivity2_ViewBinding implements Unbinder {
  private ChangePayPasswordActivity2 target;

  public ChangePayPasswordActivity2_ViewBinding(ChangePayPasswordActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPasswordActivity2_ViewBinding(ChangePayPasswordActivity2 target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_View, "field 'payView'", PayPassView2.class);
  }

  @Override
  public void unbind() {
    ChangePayPasswordActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.payView = null;
  }
}
