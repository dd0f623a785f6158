/*
 * Connects EperMallMainFragment's annotated fields to the views under a given root and sends taps
 * on the four tab layouts to its onViewClicked; unbind reverses both. The constructor uses
 * required lookups, so a missing id or a view of the wrong type fails at bind time with a message
 * naming the field. The four clickable layouts are also kept here so unbind can detach their
 * listeners, and a null target marks the binding as already cleared.
 */
package com.dormeren.mall.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.mall.R;

public class EperMallMainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is how a second unbind is detected.
   */
  private EperMallMainFragment target;

  /**
   * Held only so unbind can remove the click listener set on this layout.
   */
  private View viewc1b;

  private View viewc21;

  private View viewc1d;

  private View viewc1e;

  public EperMallMainFragment_ViewBinding(final EperMallMainFragment target, View source) {
    this.target = target;

    // Reused for each clickable layout: found untyped, cast into the target field, stored in its
    // own field, then given a listener.
    View view;
    target.layoutFlContainer = Utils.findRequiredViewAsType(source, R.id.layout_fl_container, "field 'layoutFlContainer'", FrameLayout.class);
    target.ivHomeImg = Utils.findRequiredViewAsType(source, R.id.iv_homeImg, "field 'ivHomeImg'", ImageView.class);
    target.tvHomeText = Utils.findRequiredViewAsType(source, R.id.tv_homeText, "field 'tvHomeText'", TextView.class);
    // The description names both the field and the method, and appears in the error if this id is
    // absent from the root view.
    view = Utils.findRequiredView(source, R.id.layout_homeLayout, "field 'layoutHomeLayout' and method 'onViewClicked'");
    target.layoutHomeLayout = Utils.castView(view, R.id.layout_homeLayout, "field 'layoutHomeLayout'", RelativeLayout.class);
    viewc1b = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked, which
    // picks the tab by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivNarmal = Utils.findRequiredViewAsType(source, R.id.iv_narmal, "field 'ivNarmal'", ImageView.class);
    target.tvNarmalText = Utils.findRequiredViewAsType(source, R.id.tv_narmalText, "field 'tvNarmalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_narmal, "field 'layoutNarmal' and method 'onViewClicked'");
    target.layoutNarmal = Utils.castView(view, R.id.layout_narmal, "field 'layoutNarmal'", RelativeLayout.class);
    viewc21 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMessageImg = Utils.findRequiredViewAsType(source, R.id.iv_messageImg, "field 'ivMessageImg'", ImageView.class);
    target.tvMessageText = Utils.findRequiredViewAsType(source, R.id.tv_messageText, "field 'tvMessageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onViewClicked'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
    viewc1d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivMyImg = Utils.findRequiredViewAsType(source, R.id.iv_myImg, "field 'ivMyImg'", ImageView.class);
    target.tvMyText = Utils.findRequiredViewAsType(source, R.id.tv_myText, "field 'tvMyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_myLayout, "field 'layoutMyLayout' and method 'onViewClicked'");
    target.layoutMyLayout = Utils.castView(view, R.id.layout_myLayout, "field 'layoutMyLayout'", RelativeLayout.class);
    viewc1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These remaining views are bound as fields only and get no click handling.
    target.ivTabImg = Utils.findRequiredViewAsType(source, R.id.iv_tab_img, "field 'ivTabImg'", ImageView.class);
    target.layoutMainBottom = Utils.findRequiredViewAsType(source, R.id.layout_main_bottom, "field 'layoutMainBottom'", RelativeLayout.class);
    target.unreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unreadMsgNumber'", ImageView.class);
    target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
    target.rl_msg_number = Utils.findRequiredViewAsType(source, R.id.rl_msg_number, "field 'rl_msg_number'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EperMallMainFragment target = this.target;
    // Guards against releasing twice, since the field assignments below would otherwise act on a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets so a nested or repeated unbind call also fails the check
    // above.
    this.target = null;

    // Nulling the view fields drops the fragment's references to its views after its view
    // hierarchy is destroyed.
    target.layoutFlContainer = null;
    target.ivHomeImg = null;
    target.tvHomeText = null;
    target.layoutHomeLayout = null;
    target.ivNarmal = null;
    target.tvNarmalText = null;
    target.layoutNarmal = null;
    target.ivMessageImg = null;
    target.tvMessageText = null;
    target.layoutMessage = null;
    target.ivMyImg = null;
    target.tvMyText = null;
    target.layoutMyLayout = null;
    target.ivTabImg = null;
    target.layoutMainBottom = null;
    target.unreadMsgNumber = null;
    target.tv_msg_number = null;
    target.rl_msg_number = null;

    // The anonymous listeners capture the target fragment, so removing them stops these views from
    // keeping it reachable.
    viewc1b.setOnClickListener(null);
    viewc1b = null;
    viewc21.setOnClickListener(null);
    viewc21 = null;
    viewc1d.setOnClickListener(null);
    viewc1d = null;
    viewc1e.setOnClickListener(null);
    viewc1e = null;
  }
}
