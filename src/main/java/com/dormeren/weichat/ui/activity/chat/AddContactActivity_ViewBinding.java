/*
 * Connects AddContactActivity's annotated fields to views under a root view and routes clicks on
 * the search and indicator views to onViewClicked. unbind reverses this and can run only once. The
 * one-argument constructor uses the window's decor view as the root. Each required lookup throws
 * if its id is missing or the view has the wrong type.
 */
package com.dormeren.weichat.ui.activity.chat;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.util.FrescoImageView;

public class AddContactActivity_ViewBinding implements Unbinder {
  private AddContactActivity target;

  /**
   * Kept so unbind can clear the listener on the search view; the field below does the same for
   * the indicator.
   */
  private View view7f09081a;

  private View view7f0904bf;

  public AddContactActivity_ViewBinding(AddContactActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddContactActivity_ViewBinding(final AddContactActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitlebar = Utils.findRequiredViewAsType(source, R.id.tb_titlebar, "field 'tbTitlebar'", TitleBar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    // Fetched as a plain View first, so one reference serves the cast field, the listener and the
    // field kept for unbind.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f09081a = view;
    // DebouncingOnClickListener ignores clicks on any bound view until the main looper runs its
    // re-enable, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.indicator, "field 'indicator' and method 'onViewClicked'");
    target.indicator = Utils.castView(view, R.id.indicator, "field 'indicator'", Button.class);
    view7f0904bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llUser = Utils.findRequiredViewAsType(source, R.id.ll_user, "field 'llUser'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
  }

  @Override
  public void unbind() {
    AddContactActivity target = this.target;
    // Nulling target before the fields makes a second unbind throw instead of silently repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitlebar = null;
    target.ivSearch = null;
    target.editNote = null;
    target.relativeSearch = null;
    target.search = null;
    target.avatar = null;
    target.indicator = null;
    target.llUser = null;
    target.tvUserName = null;
    target.tvUserPhone = null;

    // Removing the listeners stops the views from calling back into the activity after the
    // bindings are released.
    view7f09081a.setOnClickListener(null);
    view7f09081a = null;
    view7f0904bf.setOnClickListener(null);
    view7f0904bf = null;
  }
}
