/*
 * Wires YuYueLiveActivity's annotated fields and its click handler. The constructor looks up each
 * view id under a root view, stores it in the activity's field, and gives the four clickable views
 * listeners that forward to onViewClicked. unbind reverses all of it. The activity must have set
 * its content view first, because every lookup here is required and fails when the id is absent.
 */
package com.dormeren.weichat.live;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;
import com.dormeren.weichat.util.FrescoImageView;

public class YuYueLiveActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  private YuYueLiveActivity target;

  /**
   * These views are kept only so that unbind can detach their listeners.
   */
  private View llAddLivePhotoClickView;
  private View rlAddLivePhotoClickView;
  private View llLiveSynopsisClickView;
  private View btnCompleteClickView;

  /**
   * Uses the window's decor view as the root, so any view in the activity's content layout can be
   * found.
   */
  public YuYueLiveActivity_ViewBinding(YuYueLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuYueLiveActivity_ViewBinding(final YuYueLiveActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // string names the field in that error.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_add_live_photo, "field 'llAddLivePhoto' and method 'onViewClicked'");
    target.llAddLivePhoto = Utils.castView(view, R.id.ll_add_live_photo, "field 'llAddLivePhoto'", LinearLayout.class);
    llAddLivePhotoClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivAddLivePhoto = Utils.findRequiredViewAsType(source, R.id.iv_add_live_photo, "field 'ivAddLivePhoto'", FrescoImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_add_live_photo, "field 'rlAddLivePhoto' and method 'onViewClicked'");
    target.rlAddLivePhoto = Utils.castView(view, R.id.rl_add_live_photo, "field 'rlAddLivePhoto'", RelativeLayout.class);
    rlAddLivePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editLiveName = Utils.findRequiredViewAsType(source, R.id.edit_live_name, "field 'editLiveName'", EditText.class);
    target.edtLiveSynopsis = Utils.findRequiredViewAsType(source, R.id.edt_live_synopsis, "field 'edtLiveSynopsis'", EditText.class);
    target.tvLiveSynopsis = Utils.findRequiredViewAsType(source, R.id.tv_live_synopsis, "field 'tvLiveSynopsis'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_synopsis, "field 'llLiveSynopsis' and method 'onViewClicked'");
    target.llLiveSynopsis = Utils.castView(view, R.id.ll_live_synopsis, "field 'llLiveSynopsis'", LinearLayout.class);
    llLiveSynopsisClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YuYueLiveActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.llAddLivePhoto = null;
    target.ivAddLivePhoto = null;
    target.rlAddLivePhoto = null;
    target.editLiveName = null;
    target.edtLiveSynopsis = null;
    target.tvLiveSynopsis = null;
    target.llLiveSynopsis = null;
    target.btnComplete = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity, so the views no
    // longer keep it reachable.
    llAddLivePhotoClickView.setOnClickListener(null);
    llAddLivePhotoClickView = null;
    rlAddLivePhotoClickView.setOnClickListener(null);
    rlAddLivePhotoClickView = null;
    llLiveSynopsisClickView.setOnClickListener(null);
    llLiveSynopsisClickView = null;
    btnCompleteClickView.setOnClickListener(null);
    btnCompleteClickView = null;
  }
}
