/*
 * Wires a MainFragment to the views of its inflated layout. The constructor looks up each required
 * view under source and stores it in a fragment field. It also attaches a debounced click listener
 * to the five tab layouts, and every one of them forwards to target.onViewClicked. The binding
 * keeps the fragment in target and holds its own reference to each clickable view, so unbind can
 * later detach those listeners. The constructor must run first, then unbind exactly once, because
 * a second unbind throws.
 */
package com.dormeren.weichat.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.weichat.R;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as already
   * released.
   */
  private MainFragment target;

  /**
   * Kept only so unbind can remove the listener from the same view. The other four View fields
   * below play the same role for their tab layouts.
   */
  private View view7f09057a;

  private View view7f090586;

  private View view7f090596;

  private View view7f090580;

  private View view7f090582;

  /**
   * source must be a root that contains every id looked up below. A missing id or a view of the
   * wrong class makes the Utils lookup throw. Assignments run in order, so fields and listeners
   * set before the failing line stay in place.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    target.layoutFlContainer = Utils.findRequiredViewAsType(source, R.id.layout_fl_container, "field 'layoutFlContainer'", FrameLayout.class);
    target.ivHomeImg = Utils.findRequiredViewAsType(source, R.id.iv_homeImg, "field 'ivHomeImg'", ImageView.class);
    target.tvHomeText = Utils.findRequiredViewAsType(source, R.id.tv_homeText, "field 'tvHomeText'", TextView.class);
    // A single lookup serves both the field and the listener, so the description string names both
    // for the error message. castView then checks the class separately.
    view = Utils.findRequiredView(source, R.id.layout_homeLayout, "field 'layoutHomeLayout' and method 'onViewClicked'");
    target.layoutHomeLayout = Utils.castView(view, R.id.layout_homeLayout, "field 'layoutHomeLayout'", RelativeLayout.class);
    view7f09057a = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the fragment until unbind clears the listener. The debouncing base drops a further click
    // that arrives before the main thread has re-enabled clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five tabs call this same method with the clicked view, which leaves the fragment to
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    target.ivNarmal = Utils.findRequiredViewAsType(source, R.id.iv_narmal, "field 'ivNarmal'", ImageView.class);
    target.tvNarmalText = Utils.findRequiredViewAsType(source, R.id.tv_narmalText, "field 'tvNarmalText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_narmal, "field 'layoutNarmal' and method 'onViewClicked'");
    target.layoutNarmal = Utils.castView(view, R.id.layout_narmal, "field 'layoutNarmal'", RelativeLayout.class);
    view7f090586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivYoupin = Utils.findRequiredViewAsType(source, R.id.iv_youpin, "field 'ivYoupin'", ImageView.class);
    target.tvYoupinText = Utils.findRequiredViewAsType(source, R.id.tv_youpinText, "field 'tvYoupinText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_youpin, "field 'layoutYoupin' and method 'onViewClicked'");
    target.layoutYoupin = Utils.castView(view, R.id.layout_youpin, "field 'layoutYoupin'", RelativeLayout.class);
    view7f090596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMessageImg = Utils.findRequiredViewAsType(source, R.id.iv_messageImg, "field 'ivMessageImg'", ImageView.class);
    target.tvMessageText = Utils.findRequiredViewAsType(source, R.id.tv_messageText, "field 'tvMessageText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_message, "field 'layoutMessage' and method 'onViewClicked'");
    target.layoutMessage = Utils.castView(view, R.id.layout_message, "field 'layoutMessage'", RelativeLayout.class);
    view7f090580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMyImg = Utils.findRequiredViewAsType(source, R.id.iv_myImg, "field 'ivMyImg'", ImageView.class);
    target.tvMyText = Utils.findRequiredViewAsType(source, R.id.tv_myText, "field 'tvMyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_myLayout, "field 'layoutMyLayout' and method 'onViewClicked'");
    target.layoutMyLayout = Utils.castView(view, R.id.layout_myLayout, "field 'layoutMyLayout'", RelativeLayout.class);
    view7f090582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These last views get fields but no listener, so unbind only sets them to null.
    target.ivTabImg = Utils.findRequiredViewAsType(source, R.id.iv_tab_img, "field 'ivTabImg'", ImageView.class);
    target.layoutMainBottom = Utils.findRequiredViewAsType(source, R.id.layout_main_bottom, "field 'layoutMainBottom'", RelativeLayout.class);
    target.unreadMsgNumber = Utils.findRequiredViewAsType(source, R.id.unread_msg_number, "field 'unreadMsgNumber'", ImageView.class);
    target.tv_msg_number = Utils.findRequiredViewAsType(source, R.id.tv_msg_number, "field 'tv_msg_number'", TextView.class);
    target.rl_msg_number = Utils.findRequiredViewAsType(source, R.id.rl_msg_number, "field 'rl_msg_number'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // here, instead of running the detach steps twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFlContainer = null;
    target.ivHomeImg = null;
    target.tvHomeText = null;
    target.layoutHomeLayout = null;
    target.ivNarmal = null;
    target.tvNarmalText = null;
    target.layoutNarmal = null;
    target.ivYoupin = null;
    target.tvYoupinText = null;
    target.layoutYoupin = null;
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

    // Listeners are removed through the stored views rather than through the fragment fields,
    // which were set to null just above.
    view7f09057a.setOnClickListener(null);
    view7f09057a = null;
    view7f090586.setOnClickListener(null);
    view7f090586 = null;
    view7f090596.setOnClickListener(null);
    view7f090596 = null;
    view7f090580.setOnClickListener(null);
    view7f090580 = null;
    view7f090582.setOnClickListener(null);
    view7f090582 = null;
  }
}
