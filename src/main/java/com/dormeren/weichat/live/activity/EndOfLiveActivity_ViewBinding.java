/*
 * Connects EndOfLiveActivity's annotated fields to views under a root view and gives the close
 * icon and complete button debounced click listeners that both call onViewClicked with the clicked
 * view. With no root given, the window's decor view is used, so the layout must already be set.
 * Each lookup fails at once if the id is missing or has the wrong type. unbind nulls the fields,
 * detaches both listeners, and throws if called a second time.
 */
package com.dormeren.weichat.live.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.weichat.R;
import com.dormeren.weichat.util.FrescoImageView;

public class EndOfLiveActivity_ViewBinding implements Unbinder {
  private EndOfLiveActivity target;

  /**
   * Both clickable views are kept separately from the fields so unbind can remove their listeners
   * after the fields are cleared.
   */
  private View ivCloseActivityView;

  private View btnCompleteView;

  public EndOfLiveActivity_ViewBinding(EndOfLiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EndOfLiveActivity_ViewBinding(final EndOfLiveActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close_activity, "field 'ivCloseActivity' and method 'onViewClicked'");
    target.ivCloseActivity = Utils.castView(view, R.id.iv_close_activity, "field 'ivCloseActivity'", ImageView.class);
    ivCloseActivityView = view;
    // Passing the clicked view on lets onViewClicked switch on its id, so the close icon and the
    // complete button share one method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are display-only or input fields, bound by type without listeners.
    target.fiUserAvatar = Utils.findRequiredViewAsType(source, R.id.fi_user_avatar, "field 'fiUserAvatar'", FrescoImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onViewClicked'");
    target.btnComplete = Utils.castView(view, R.id.btn_complete, "field 'btnComplete'", Button.class);
    btnCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiveTime = Utils.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
    target.tvJudou = Utils.findRequiredViewAsType(source, R.id.tv_judou, "field 'tvJudou'", TextView.class);
    target.tvGuanzhongNumber = Utils.findRequiredViewAsType(source, R.id.tv_guanzhong_number, "field 'tvGuanzhongNumber'", TextView.class);
    target.tvFensiNumber = Utils.findRequiredViewAsType(source, R.id.tv_fensi_number, "field 'tvFensiNumber'", TextView.class);
    target.edtYijian = Utils.findRequiredViewAsType(source, R.id.edt_yijian, "field 'edtYijian'", EditText.class);
  }

  @Override
  public void unbind() {
    EndOfLiveActivity target = this.target;
    // A null target means the bindings were already cleared, so repeated unbinding fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseActivity = null;
    target.fiUserAvatar = null;
    target.tvUserName = null;
    target.btnComplete = null;
    target.tvLiveTime = null;
    target.tvJudou = null;
    target.tvGuanzhongNumber = null;
    target.tvFensiNumber = null;
    target.edtYijian = null;

    // Detaching listeners stops the retained views from calling onViewClicked on an activity whose
    // fields are now null.
    ivCloseActivityView.setOnClickListener(null);
    ivCloseActivityView = null;
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
