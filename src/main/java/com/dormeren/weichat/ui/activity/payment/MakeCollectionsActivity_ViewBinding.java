/*
 * Looks up MakeCollectionsActivity's title bar and QR image view by resource id and sets them to
 * null on unbind. A missing or wrongly typed view throws an exception naming the field.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class MakeCollectionsActivity_ViewBinding implements Unbinder {
  private MakeCollectionsActivity target;

  public MakeCollectionsActivity_ViewBinding(MakeCollectionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MakeCollectionsActivity_ViewBinding(MakeCollectionsActivity target, View source) {
    this.target = target;

    target.tbTitlebar = Utils.findRequiredViewAsType(source, R.id.tb_titlebar, "field 'tbTitlebar'", TitleBar.class);
    target.ivCodePayment = Utils.findRequiredViewAsType(source, R.id.iv_code_payment, "field 'ivCodePayment'", ImageView.class);
  }

  @Override
  public void unbind() {
    MakeCollectionsActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitlebar = null;
    target.ivCodePayment = null;
  }
}
