/*
 * Connects RegisterActivityV2 to its layout. The constructor looks up eleven views by id into the
 * activity's fields and puts click listeners on seven views, each forwarding to the activity's
 * single onViewClicked, which must tell them apart by id. Three of the clickable views, the ids
 * iv_alipay, iv_wechat and iv_qq, get no field, and the other four clickable views also fill a
 * field. unbind clears every field and listener.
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

public class RegisterActivityV2_ViewBinding implements Unbinder {
  private RegisterActivityV2 target;

  private View viewIvClearPassword;

  private View viewTvAgreeOn;

  private View viewBtLogin;

  private View viewTvCode;

  private View viewIvAlipay;

  private View viewIvWechat;

  private View viewIvQq;

  public RegisterActivityV2_ViewBinding(RegisterActivityV2 target) {
    // With no view given, the lookups run over the window's decor view, so the activity's content
    // must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivityV2_ViewBinding(final RegisterActivityV2 target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or of another type, and the quoted text
    // names the field in that error.
    target.tbCurrencySetTitle = Utils.findRequiredViewAsType(source, R.id.tb_currency_set_title, "field 'tbCurrencySetTitle'", TitleBar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Found once, then cast to ImageView for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_password, "field 'ivClearPassword' and method 'onViewClicked'");
    target.ivClearPassword = Utils.castView(view, R.id.iv_clear_password, "field 'ivClearPassword'", ImageView.class);
    viewIvClearPassword = view;
    // Debounced: a repeat tap that arrives before the first is handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_agree_on, "field 'tvAgreeOn' and method 'onViewClicked'");
    target.tvAgreeOn = Utils.castView(view, R.id.tv_agree_on, "field 'tvAgreeOn'", TextView.class);
    viewTvAgreeOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // chkUserTerms is bound as a field only; taps on it get no listener here.
    target.chkUserTerms = Utils.findRequiredViewAsType(source, R.id.chk_userTerms, "field 'chkUserTerms'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_code is bound both as a field and for clicks, like ivClearPassword.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = Utils.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    viewTvCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.setupXieyi = Utils.findRequiredViewAsType(source, R.id.setup_xieyi, "field 'setupXieyi'", LinearLayout.class);
    // These three icons are bound for clicks only, so the activity holds no field for them and can
    // reach them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_alipay, "method 'onViewClicked'");
    viewIvAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "method 'onViewClicked'");
    viewIvWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq, "method 'onViewClicked'");
    viewIvQq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivityV2 target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared first, then each listener; after this the activity's bound fields are
    // null, so code running later must not use them.
    target.tbCurrencySetTitle = null;
    target.ivLogo = null;
    target.etName = null;
    target.etCode = null;
    target.ivClearPassword = null;
    target.llPassword = null;
    target.tvAgreeOn = null;
    target.chkUserTerms = null;
    target.btLogin = null;
    target.tvCode = null;
    target.setupXieyi = null;

    // Removing the listeners drops the views' references to the activity, for all seven, including
    // the three icons with no field.
    viewIvClearPassword.setOnClickListener(null);
    viewIvClearPassword = null;
    viewTvAgreeOn.setOnClickListener(null);
    viewTvAgreeOn = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewIvAlipay.setOnClickListener(null);
    viewIvAlipay = null;
    viewIvWechat.setOnClickListener(null);
    viewIvWechat = null;
    viewIvQq.setOnClickListener(null);
    viewIvQq = null;
  }
}
