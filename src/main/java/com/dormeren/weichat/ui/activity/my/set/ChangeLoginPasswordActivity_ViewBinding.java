/*
 * Wires ChangeLoginPasswordActivity's nine view fields to the layout. It sends debounced clicks
 * from four of them (the send-code text, the two eye icons and the define button) to the single
 * onViewClicked(View), which tells them apart by id. Each clickable view is also kept in a field
 * here, so unbind can remove its listener after the activity's fields have been nulled. A missing
 * id or a view of the wrong type makes the required lookups throw during construction.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

/**
 * 修改登录密码
 */

public class ChangeLoginPasswordActivity_ViewBinding implements Unbinder {
  private ChangeLoginPasswordActivity target;

  private View tvSendCodeView;

  private View ivSeePasswordView;

  private View ivAgainSeePasswordView;

  private View btnDefineView;

  public ChangeLoginPasswordActivity_ViewBinding(ChangeLoginPasswordActivity target) {
    // An activity is bound from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLoginPasswordActivity_ViewBinding(final ChangeLoginPasswordActivity target,
      View source) {
    this.target = target;

    // One temporary variable is reused for each clickable view: it is looked up, cast into the
    // target field and given a listener.
    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity's switch on getId() picks the branch.
        target.onViewClicked(p0);
      }
    });
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_see_password, "field 'ivSeePassword' and method 'onViewClicked'");
    target.ivSeePassword = Utils.castView(view, R.id.iv_see_password, "field 'ivSeePassword'", ImageView.class);
    ivSeePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editAgainPassword = Utils.findRequiredViewAsType(source, R.id.edit_again_password, "field 'editAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_again_see_password, "field 'ivAgainSeePassword' and method 'onViewClicked'");
    target.ivAgainSeePassword = Utils.castView(view, R.id.iv_again_see_password, "field 'ivAgainSeePassword'", ImageView.class);
    ivAgainSeePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_define, "field 'btnDefine' and method 'onViewClicked'");
    target.btnDefine = Utils.castView(view, R.id.btn_define, "field 'btnDefine'", Button.class);
    btnDefineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLoginPasswordActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.tvPhoneNumber = null;
    target.editSmsCode = null;
    target.tvSendCode = null;
    target.editPassword = null;
    target.ivSeePassword = null;
    target.editAgainPassword = null;
    target.ivAgainSeePassword = null;
    target.btnDefine = null;

    // The listeners are removed through the views saved here, because the target's fields were
    // cleared just above.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivSeePasswordView.setOnClickListener(null);
    ivSeePasswordView = null;
    ivAgainSeePasswordView.setOnClickListener(null);
    ivAgainSeePasswordView = null;
    btnDefineView.setOnClickListener(null);
    btnDefineView = null;
  }
}
