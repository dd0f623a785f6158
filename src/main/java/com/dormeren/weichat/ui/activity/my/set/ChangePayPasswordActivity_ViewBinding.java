/*
 * Fills the title bar and the PayPassView2 fields of a ChangePayPasswordActivity from a root view,
 * with no click handlers. The one-argument form uses the window's decor view as that root. unbind
 * clears both fields and throws if it is called a second time.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.widget.dialog.PayPassView2;

public class ChangePayPasswordActivity_ViewBinding implements Unbinder {
  private ChangePayPasswordActivity target;

  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPasswordActivity_ViewBinding(ChangePayPasswordActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    // The view must exist under this id and be a PayPassView2, or binding fails here.
    target.payView = Utils.findRequiredViewAsType(source, R.id.pay_View, "field 'payView'", PayPassView2.class);
  }

  @Override
  public void unbind() {
    ChangePayPasswordActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.payView = null;
  }
}
