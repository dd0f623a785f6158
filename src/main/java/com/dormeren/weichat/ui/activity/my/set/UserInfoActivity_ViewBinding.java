/*
 * Binds the views of UserInfoActivity's layout into the activity's fields and routes clicks on six
 * of them, the five profile rows and the cancel-account item, to the activity's single
 * onViewClicked handler. The constructor looks up each view under a root view and attaches a
 * debouncing listener to the clickable ones. It keeps each clickable view in a field of its own.
 * unbind reverses that work: it clears every bound field on the activity, detaches the six
 * listeners and may run only once per binding.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.widget.SettingMiddleBarItem;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how unbind detects that bindings
   * were already cleared.
   */
  private UserInfoActivity target;

  /**
   * Each of the six View fields keeps one clickable view from the constructor so that unbind can
   * detach its listener later.
   */
  private View view2131297760;

  private View view2131297748;

  private View view2131297752;

  private View view2131297756;

  private View view2131297740;

  private View view2131296446;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception mentioning the description string when the id is
    // absent from the layout. A layout change without a matching field change therefore fails here
    // rather than later.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_touxiang, "field 'llTouxiang' and method 'onViewClicked'");
    target.llTouxiang = Utils.castView(view, R.id.ll_touxiang, "field 'llTouxiang'", LinearLayout.class);
    view2131297760 = view;
    // The listener forwards the clicked view itself, so onViewClicked must tell the rows apart by
    // the view it receives. The debouncing base class drops rapid repeat taps before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_phone, "field 'llUserPhone' and method 'onViewClicked'");
    target.llUserPhone = Utils.castView(view, R.id.ll_user_phone, "field 'llUserPhone'", LinearLayout.class);
    view2131297748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_name, "field 'llUserName' and method 'onViewClicked'");
    target.llUserName = Utils.castView(view, R.id.ll_user_name, "field 'llUserName'", LinearLayout.class);
    view2131297752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_sex, "field 'llUserSex' and method 'onViewClicked'");
    target.llUserSex = Utils.castView(view, R.id.ll_user_sex, "field 'llUserSex'", LinearLayout.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_birthday, "field 'llUserBirthday' and method 'onViewClicked'");
    target.llUserBirthday = Utils.castView(view, R.id.ll_user_birthday, "field 'llUserBirthday'", LinearLayout.class);
    view2131297740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.createTripImg = Utils.findRequiredViewAsType(source, R.id.createTripImg, "field 'createTripImg'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.barItem_cancel_account, "field 'barItemCancelAccount' and method 'onViewClicked'");
    // Unlike the rows, this view is cast to SettingMiddleBarItem, and castView throws if the
    // layout declares a different type under that id.
    target.barItemCancelAccount = Utils.castView(view, R.id.barItem_cancel_account, "field 'barItemCancelAccount'", SettingMiddleBarItem.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // A second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.llTouxiang = null;
    target.tvUserPhone = null;
    target.llUserPhone = null;
    target.tvUserName = null;
    target.llUserName = null;
    target.tvUserSex = null;
    target.llUserSex = null;
    target.tvUserBirthday = null;
    target.llUserBirthday = null;
    target.createTripImg = null;
    target.barItemCancelAccount = null;

    // Removing the listeners matters because each anonymous listener captures the activity, which
    // would otherwise stay reachable from the views.
    view2131297760.setOnClickListener(null);
    view2131297760 = null;
    view2131297748.setOnClickListener(null);
    view2131297748 = null;
    view2131297752.setOnClickListener(null);
    view2131297752 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
  }
}
