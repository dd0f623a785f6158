/*
 * Links LoginActivity2's annotated fields to views under a root view and sends clicks on eight
 * views to onViewClicked, keeping each clicked view so unbind can detach it. Binding with only the
 * activity uses its window's decor view as the root. Every lookup is required, so a layout without
 * one of these ids makes construction throw. unbind clears the fields and listeners and may run
 * only once.
 */
package com.dormeren.weichat.ui.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.pelbelia.common.custom.RatioImageView;

public class LoginActivity2_ViewBinding implements Unbinder {
  private LoginActivity2 target;

  /**
   * Clickable views are held here only so unbind can remove their listeners later.
   */
  private View view7f08024c;

  private View view7f080298;

  private View view7f0802b0;

  private View view7f0802bd;

  private View view7f0802c9;

  private View view7f0802e7;

  private View view7f0802e8;

  private View view7f0802f3;

  public LoginActivity2_ViewBinding(LoginActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views that are only fields use findRequiredViewAsType. A view that is also clickable is found
   * once, cast for its field, stored, then given a listener.
   */
  public LoginActivity2_ViewBinding(final LoginActivity2 target, View source) {
    this.target = target;

    View view;
    target.tbCurrencySetTitle = Utils.findRequiredViewAsType(source, R.id.tb_currency_set_title, "field 'tbCurrencySetTitle'", TitleBar.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv_register' and method 'onViewClicked'");
    target.tv_register = Utils.castView(view, R.id.tv1, "field 'tv_register'", TextView.class);
    view7f0802bd = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
    target.mBg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'mBg'", RatioImageView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'onViewClicked'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    view7f08024c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chkUserTerms = Utils.findRequiredViewAsType(source, R.id.chk_userTerms, "field 'chkUserTerms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_agree_on, "field 'tvAgreeOn' and method 'onViewClicked'");
    target.tvAgreeOn = Utils.castView(view, R.id.tv_agree_on, "field 'tvAgreeOn'", TextView.class);
    view7f0802e7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setupXieyi = Utils.findRequiredViewAsType(source, R.id.setup_xieyi, "field 'setupXieyi'", LinearLayout.class);
    // bt_login, tv_topassword, iv_qq, iv_wechat and iv_alipay have no field on the activity, so
    // the stored reference here is the only one kept.
    view = Utils.findRequiredView(source, R.id.bt_login, "method 'onViewClicked'");
    view7f080298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topassword, "method 'onViewClicked'");
    view7f0802e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    view7f0802c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    view7f0802f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay, "method 'onViewClicked'");
    view7f0802b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCurrencySetTitle = null;
    target.etName = null;
    target.tv_register = null;
    target.mRoot = null;
    target.mBg = null;
    target.etPassword = null;
    target.ivClearPassword = null;
    target.chkUserTerms = null;
    target.tvAgreeOn = null;
    target.setupXieyi = null;

    view7f0802bd.setOnClickListener(null);
    view7f0802bd = null;
    view7f08024c.setOnClickListener(null);
    view7f08024c = null;
    view7f0802e7.setOnClickListener(null);
    view7f0802e7 = null;
    view7f080298.setOnClickListener(null);
    view7f080298 = null;
    view7f0802e8.setOnClickListener(null);
    view7f0802e8 = null;
    view7f0802c9.setOnClickListener(null);
    view7f0802c9 = null;
    view7f0802f3.setOnClickListener(null);
    view7f0802f3 = null;
    view7f0802b0.setOnClickListener(null);
    view7f0802b0 = null;
  }
}
