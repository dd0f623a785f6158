/*
 * Binds the views of a ChangePayPasswordActivity4 screen into the activity's fields and sends taps
 * on the send-code text and the next button to the activity's onViewClicked. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any root the
 * caller gives. Each lookup is required, so a missing id or a wrong view type stops the
 * constructor. unbind clears the fields and listeners, and a second call throws.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class ChangePayPasswordActivity4_ViewBinding implements Unbinder {
  private ChangePayPasswordActivity4 target;

  /**
   * Keeps the send-code view so unbind can remove its listener, even after the target's field has
   * been cleared.
   */
  private View tvSendCodeView;

  /**
   * The next button is bound only for its click and has no field on the target, so this reference
   * is the only way unbind can reach it.
   */
  private View btnNextView;

  public ChangePayPasswordActivity4_ViewBinding(ChangePayPasswordActivity4 target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePayPasswordActivity4_ViewBinding(final ChangePayPasswordActivity4 target,
      View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // Butter Knife's debouncing listener drops rapid repeat taps, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The error text names only the method, because no field is filled for this view.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePayPasswordActivity4 target = this.target;
    // A null target means unbind has already run, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.tvPhoneNumber = null;
    target.editSmsCode = null;
    target.tvSendCode = null;

    // Listeners are removed so the views no longer hold the anonymous listeners, which reference
    // the activity.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
