/*
 * Connects LoginActivity's fields to the views in its layout and sends clicks to its onViewClicked
 * handler, following ButterKnife's Unbinder contract. The constructor looks up twelve views by id
 * and assigns each one to the activity. For five of them it also keeps the view in a private field
 * and installs a debouncing click listener. unbind reverses this: it clears the activity fields,
 * detaches the five listeners and drops its own references, and it may run only once per binding.
 */
package com.dormeren.weichat.ui.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginActivity target;

  /**
   * The five View fields keep the clickable views so that unbind can still remove their listeners
   * after the activity fields are nulled.
   */
  private View ivClearPasswordView;

  private View tvTopasswordView;

  private View btLoginView;

  private View tvRegisterView;

  private View tvAgreeOnView;

  /**
   * Binds against the window's decor view, so setContentView must already have run, or the
   * required lookups find nothing and throw.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // the wrong type, so a broken layout fails at bind time rather than later.
    target.tbCurrencySetTitle = Utils.findRequiredViewAsType(source, R.id.tb_currency_set_title, "field 'tbCurrencySetTitle'", TitleBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    // Clickable views are fetched as plain View and then cast, so the same instance can be stored
    // in a field, attached to a listener and assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'onViewClicked'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    ivClearPasswordView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still pending, so a
    // double tap reaches onViewClicked once. All five views share that one handler, which must
    // branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topassword, "field 'tvTopassword' and method 'onViewClicked'");
    target.tvTopassword = Utils.castView(view, R.id.tv_topassword, "field 'tvTopassword'", TextView.class);
    tvTopasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    btLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chkUserTerms and setupXieyi are bound without listeners, so clicks on them are not routed to
    // onViewClicked.
    target.chkUserTerms = Utils.findRequiredViewAsType(source, R.id.chk_userTerms, "field 'chkUserTerms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree_on, "field 'tvAgreeOn' and method 'onViewClicked'");
    target.tvAgreeOn = Utils.castView(view, R.id.tv_agree_on, "field 'tvAgreeOn'", TextView.class);
    tvAgreeOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setupXieyi = Utils.findRequiredViewAsType(source, R.id.setup_xieyi, "field 'setupXieyi'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a double unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCurrencySetTitle = null;
    target.ivLogo = null;
    target.etName = null;
    target.etPassword = null;
    target.llPassword = null;
    target.ivClearPassword = null;
    target.tvTopassword = null;
    target.btLogin = null;
    target.tvRegister = null;
    target.chkUserTerms = null;
    target.tvAgreeOn = null;
    target.setupXieyi = null;

    // Clearing the listeners stops the views from holding anonymous classes that reference the
    // activity after unbind.
    ivClearPasswordView.setOnClickListener(null);
    ivClearPasswordView = null;
    tvTopasswordView.setOnClickListener(null);
    tvTopasswordView = null;
    btLoginView.setOnClickListener(null);
    btLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvAgreeOnView.setOnClickListener(null);
    tvAgreeOnView = null;
  }
}
