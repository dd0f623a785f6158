/*
 * Looks up each of SetActivity's header views and settings rows in a view tree, casts them to
 * their declared types and stores them in the activity's fields. Each clickable view gets a
 * listener that forwards to target.onViewClicked, and the view is also kept here so unbind can
 * remove that listener. The constructor must finish before any field is used, and unbind reverses
 * all of it, once.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.widget.SettingMiddleBarItem;

/**
 * Binds SetActivity's views and sends clicks on the header and on every settings row to
 * onViewClicked, which tells them apart by view id.
 */
public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private SetActivity target;
  /**
   * Each of these keeps a clickable view so unbind can detach its listener after the activity's
   * field has already been nulled.
   */
  private View rlUserInformationView;
  private View barItemRevisePasswordView;
  private View barItemRenewView;
  private View barItemAboutUsView;
  private View btQuitView;
  private View barItemClearHuancunView;
  private View barItemUserAgreementView;
  private View barItemPrivateAgreementView;
  private View barItemCancelAccountView;
  private View barItemPhoneNumberView;
  private View barItemRevisePayPasswordView;
  private View barItemFeedbackView;
  private View barItemBandingView;

  /**
   * Uses the window's decor view as the search root, so every view in the activity's layout can be
   * found.
   */
  public SetActivity_ViewBinding(SetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listeners can call it; they hold the activity until unbind
   * removes them.
   */
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped first, then cast, so one lookup serves
    // both the field and the listener.
    View view;
    // Views with no click handler are found and cast in one step; a missing id or wrong type
    // throws an IllegalStateException whose message names the field.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.ivUserTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang, "field 'ivUserTouxiang'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    // The description names both the field and onViewClicked so a failed lookup says which binding
    // needed the view.
    view = Utils.findRequiredView(source, R.id.rl_user_information, "field 'rlUserInformation' and method 'onViewClicked'");
    // castView checks the found view against RelativeLayout and throws when it is another type.
    target.rlUserInformation = Utils.castView(view, R.id.rl_user_information, "field 'rlUserInformation'", RelativeLayout.class);
    rlUserInformationView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The rows below follow the header's pattern; each must be a SettingMiddleBarItem, except
    // bt_quit, which must be a Button.
    view = Utils.findRequiredView(source, R.id.barItem_revise_password, "field 'barItemRevisePassword' and method 'onViewClicked'");
    target.barItemRevisePassword = Utils.castView(view, R.id.barItem_revise_password, "field 'barItemRevisePassword'", SettingMiddleBarItem.class);
    barItemRevisePasswordView = view;
    // Every row gets its own listener instance, but all of them forward to the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_renew, "field 'barItemRenew' and method 'onViewClicked'");
    target.barItemRenew = Utils.castView(view, R.id.barItem_renew, "field 'barItemRenew'", SettingMiddleBarItem.class);
    barItemRenewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_about_us, "field 'barItemAboutUs' and method 'onViewClicked'");
    target.barItemAboutUs = Utils.castView(view, R.id.barItem_about_us, "field 'barItemAboutUs'", SettingMiddleBarItem.class);
    barItemAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quit button shares onViewClicked with the rows.
    view = Utils.findRequiredView(source, R.id.bt_quit, "field 'btQuit' and method 'onViewClicked'");
    target.btQuit = Utils.castView(view, R.id.bt_quit, "field 'btQuit'", Button.class);
    btQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_clear_huancun, "field 'barItemClearHuancun' and method 'onViewClicked'");
    target.barItemClearHuancun = Utils.castView(view, R.id.barItem_clear_huancun, "field 'barItemClearHuancun'", SettingMiddleBarItem.class);
    barItemClearHuancunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement and privacy rows are bound the same way; what they open is decided in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.barItem_user_agreement, "field 'barItemUserAgreement' and method 'onViewClicked'");
    target.barItemUserAgreement = Utils.castView(view, R.id.barItem_user_agreement, "field 'barItemUserAgreement'", SettingMiddleBarItem.class);
    barItemUserAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_private_agreement, "field 'barItemPrivateAgreement' and method 'onViewClicked'");
    target.barItemPrivateAgreement = Utils.castView(view, R.id.barItem_private_agreement, "field 'barItemPrivateAgreement'", SettingMiddleBarItem.class);
    barItemPrivateAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_cancel_account, "field 'barItemCancelAccount' and method 'onViewClicked'");
    target.barItemCancelAccount = Utils.castView(view, R.id.barItem_cancel_account, "field 'barItemCancelAccount'", SettingMiddleBarItem.class);
    barItemCancelAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_phone_number, "field 'barItemPhoneNumber' and method 'onViewClicked'");
    target.barItemPhoneNumber = Utils.castView(view, R.id.barItem_phone_number, "field 'barItemPhoneNumber'", SettingMiddleBarItem.class);
    barItemPhoneNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_revise_pay_password, "field 'barItemRevisePayPassword' and method 'onViewClicked'");
    target.barItemRevisePayPassword = Utils.castView(view, R.id.barItem_revise_pay_password, "field 'barItemRevisePayPassword'", SettingMiddleBarItem.class);
    barItemRevisePayPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_feedback, "field 'barItemFeedback' and method 'onViewClicked'");
    target.barItemFeedback = Utils.castView(view, R.id.barItem_feedback, "field 'barItemFeedback'", SettingMiddleBarItem.class);
    barItemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup: if any earlier one threw, the target's fields stay partly set and no binding
    // object is returned.
    view = Utils.findRequiredView(source, R.id.barItem_banding, "field 'barItemBanding' and method 'onViewClicked'");
    target.barItemBanding = Utils.castView(view, R.id.barItem_banding, "field 'barItemBanding'", SettingMiddleBarItem.class);
    barItemBandingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the field can be cleared first and a second call fails at the check
    // below.
    SetActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor filled is nulled, so the activity stops referring to views of a
    // torn-down layout.
    target.tbTitle = null;
    target.ivUserTouxiang = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.rlUserInformation = null;
    target.barItemRevisePassword = null;
    target.barItemRenew = null;
    target.barItemAboutUs = null;
    target.btQuit = null;
    target.barItemClearHuancun = null;
    target.barItemUserAgreement = null;
    target.barItemPrivateAgreement = null;
    target.barItemCancelAccount = null;
    target.barItemPhoneNumber = null;
    target.barItemRevisePayPassword = null;
    target.barItemFeedback = null;
    // Fields are cleared before listeners; the order is free since each step touches a different
    // reference.
    target.barItemBanding = null;

    // Removing listeners drops the views' references to the activity through target; the kept
    // views are then released.
    rlUserInformationView.setOnClickListener(null);
    rlUserInformationView = null;
    barItemRevisePasswordView.setOnClickListener(null);
    barItemRevisePasswordView = null;
    barItemRenewView.setOnClickListener(null);
    barItemRenewView = null;
    barItemAboutUsView.setOnClickListener(null);
    barItemAboutUsView = null;
    btQuitView.setOnClickListener(null);
    btQuitView = null;
    barItemClearHuancunView.setOnClickListener(null);
    barItemClearHuancunView = null;
    barItemUserAgreementView.setOnClickListener(null);
    barItemUserAgreementView = null;
    barItemPrivateAgreementView.setOnClickListener(null);
    barItemPrivateAgreementView = null;
    barItemCancelAccountView.setOnClickListener(null);
    barItemCancelAccountView = null;
    barItemPhoneNumberView.setOnClickListener(null);
    barItemPhoneNumberView = null;
    barItemRevisePayPasswordView.setOnClickListener(null);
    barItemRevisePayPasswordView = null;
    barItemFeedbackView.setOnClickListener(null);
    barItemFeedbackView = null;
    // Last listener removed; after this the binding holds no views and cannot be used again.
    barItemBandingView.setOnClickListener(null);
    barItemBandingView = null;
  }
}
