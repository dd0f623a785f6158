/*
 * Binds the register-and-bind screen's title bar, phone and code fields, code text and confirm
 * button onto the activity's fields by id. Taps on the code text and on the confirm button both go
 * to the activity's single onViewClicked(View). The binding must be made once the layout is set,
 * and unbind() later reverses every field and listener it assigned.
 */
package com.dormeren.weichat.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class RegisterAndBindingActivity_ViewBinding implements Unbinder {
  private RegisterAndBindingActivity target;

  /**
   * Kept so unbind() can still detach this listener after the activity's own field has been
   * cleared.
   */
  private View viewTvCode;

  private View viewBtSure;

  public RegisterAndBindingActivity_ViewBinding(RegisterAndBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterAndBindingActivity_ViewBinding(final RegisterAndBindingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted description if the id is missing or the view
    // has another type, so a layout mismatch fails at bind time.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    // Debounced: further taps are ignored until the main thread re-enables the listener, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onViewClicked'");
    target.btSure = Utils.castView(view, R.id.bt_sure, "field 'btSure'", Button.class);
    viewBtSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterAndBindingActivity target = this.target;
    // A second unbind fails fast instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvCode = null;
    target.btSure = null;

    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewBtSure.setOnClickListener(null);
    viewBtSure = null;
  }
}
