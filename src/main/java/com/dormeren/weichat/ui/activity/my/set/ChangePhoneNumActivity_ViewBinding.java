/*
 * Binds the views of the ChangePhoneNumActivity screen into its fields and routes taps on the
 * send-code text, the clear icon and the next button to the activity's onViewClicked. Each lookup
 * is required, so a missing id or wrong type stops binding. unbind nulls all six fields, removes
 * the three listeners, and throws if it is called twice.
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

public class ChangePhoneNumActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumActivity target;

  /**
   * Keeps each clickable view so unbind can detach its listener after the target's fields are
   * cleared.
   */
  private View tvSendCodeView;

  private View ivClearUpView;

  private View btnNextView;

  public ChangePhoneNumActivity_ViewBinding(ChangePhoneNumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneNumActivity_ViewBinding(final ChangePhoneNumActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.editSmsCode = Utils.findRequiredViewAsType(source, R.id.edit_sms_code, "field 'editSmsCode'", EditText.class);
    // The same view supplies both a field and a click handler, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onViewClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not send two code
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_up, "field 'ivClearUp' and method 'onViewClicked'");
    target.ivClearUp = Utils.castView(view, R.id.iv_clear_up, "field 'ivClearUp'", ImageView.class);
    ivClearUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound after the click views; the order does not matter, since each lookup stands alone.
    target.editPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
  }

  @Override
  public void unbind() {
    ChangePhoneNumActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.editSmsCode = null;
    target.tvSendCode = null;
    target.ivClearUp = null;
    target.btnNext = null;
    target.editPhoneNumber = null;

    // Detaches the listeners, which capture the activity, before the view references are dropped.
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    ivClearUpView.setOnClickListener(null);
    ivClearUpView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
