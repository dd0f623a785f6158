/*
 * Binds the views of PerfectInformationActivity's layout into the activity's fields and sends
 * clicks on six of them to its single onViewClicked(View) handler, following ButterKnife's
 * Unbinder contract. The constructor looks up each view by id under a source view and assigns it
 * to the target. For each clickable view it also keeps a private reference, so that unbind can
 * later detach that view's listener. unbind nulls every field it filled and clears those
 * listeners, and it must run at most once, because a second call throws.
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
import com.dormeren.weichat.util.FrescoImageView;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private PerfectInformationActivity target;

  /**
   * Kept only so that unbind can remove the click listener from the logo view. The other view
   * fields below play the same role for their own views.
   */
  private View viewIvLogo;

  private View viewChkMan;

  private View viewChkWoman;

  private View viewLlBirthday;

  private View viewLlHabitation;

  private View viewBtLogin;

  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class. The quoted description appears only in that error message.
    target.tbCurrencySetTitle = Utils.findRequiredViewAsType(source, R.id.tb_currency_set_title, "field 'tbCurrencySetTitle'", TitleBar.class);
    // Clickable views are looked up once, cast into the target field and remembered here, because
    // unbind needs the same view object to clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_logo, "field 'ivLogo' and method 'onViewClicked'");
    target.ivLogo = Utils.castView(view, R.id.iv_logo, "field 'ivLogo'", FrescoImageView.class);
    viewIvLogo = view;
    // Each of the six listeners forwards to the same onViewClicked method, which must tell the
    // views apart by id. The debouncing base class ignores a click that follows another one too
    // closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.chk_man, "field 'chkMan' and method 'onViewClicked'");
    target.chkMan = Utils.castView(view, R.id.chk_man, "field 'chkMan'", CheckBox.class);
    viewChkMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.chk_woman, "field 'chkWoman' and method 'onViewClicked'");
    target.chkWoman = Utils.castView(view, R.id.chk_woman, "field 'chkWoman'", CheckBox.class);
    viewChkWoman = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHabitation = Utils.findRequiredViewAsType(source, R.id.tv_habitation, "field 'tvHabitation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_habitation, "field 'llHabitation' and method 'onViewClicked'");
    target.llHabitation = Utils.castView(view, R.id.ll_habitation, "field 'llHabitation'", LinearLayout.class);
    viewLlHabitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivHabitation = Utils.findRequiredViewAsType(source, R.id.iv_habitation, "field 'ivHabitation'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_login, "field 'btLogin' and method 'onViewClicked'");
    target.btLogin = Utils.castView(view, R.id.bt_login, "field 'btLogin'", Button.class);
    viewBtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbCurrencySetTitle = null;
    target.ivLogo = null;
    target.etName = null;
    target.chkMan = null;
    target.chkWoman = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvHabitation = null;
    target.llHabitation = null;
    target.ivHabitation = null;
    target.btLogin = null;

    // Listeners are detached so that the views stop holding anonymous listeners, each of which
    // references the activity.
    viewIvLogo.setOnClickListener(null);
    viewIvLogo = null;
    viewChkMan.setOnClickListener(null);
    viewChkMan = null;
    viewChkWoman.setOnClickListener(null);
    viewChkWoman = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    viewLlHabitation.setOnClickListener(null);
    viewLlHabitation = null;
    viewBtLogin.setOnClickListener(null);
    viewBtLogin = null;
  }
}
