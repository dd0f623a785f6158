/*
 * Binds the share screen's title bar, text view and four buttons from a root view onto the
 * activity's fields. Clicks on the four buttons go to the activity's onViewClicked, which
 * dispatches by id. The button views are also kept here so unbind can remove their listeners after
 * it clears the activity's fields. A second unbind call throws.
 */
package com.dormeren.mall.ui.activity.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.mall.R;

public class ShareCopywritingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  private ShareCopywritingActivity target;

  /**
   * The four button fields let unbind reach each clicked view after the activity's own fields are
   * nulled.
   */
  private View btnCopyView;

  private View btnWechatView;

  private View btnQqView;

  private View btnWeiboView;

  public ShareCopywritingActivity_ViewBinding(ShareCopywritingActivity target) {
    // ButterKnife.bind(activity) in onCreate reaches this constructor, and it searches the decor
    // view after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public ShareCopywritingActivity_ViewBinding(final ShareCopywritingActivity target, View source) {
    this.target = target;

    View view;
    // The title bar and text view get no click binding, so they are only found and cast.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvCopywriting = Utils.findRequiredViewAsType(source, R.id.tv_copywriting, "field 'tvCopywriting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_copy, "field 'btnCopy' and method 'onViewClicked'");
    target.btnCopy = Utils.castView(view, R.id.btn_copy, "field 'btnCopy'", Button.class);
    btnCopyView = view;
    // The debouncing listener drops rapid repeat taps, so the clipboard copy or app launch runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_wechat, "field 'btnWechat' and method 'onViewClicked'");
    target.btnWechat = Utils.castView(view, R.id.btn_wechat, "field 'btnWechat'", FrameLayout.class);
    btnWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btnQq' and method 'onViewClicked'");
    target.btnQq = Utils.castView(view, R.id.btn_qq, "field 'btnQq'", FrameLayout.class);
    btnQqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_weibo, "field 'btnWeibo' and method 'onViewClicked'");
    target.btnWeibo = Utils.castView(view, R.id.btn_weibo, "field 'btnWeibo'", FrameLayout.class);
    btnWeiboView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShareCopywritingActivity target = this.target;
    // Throws on a repeat call instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.tvCopywriting = null;
    target.btnCopy = null;
    target.btnWechat = null;
    target.btnQq = null;
    target.btnWeibo = null;

    // Each listener captures target, so clearing the listeners frees the activity from these
    // views.
    btnCopyView.setOnClickListener(null);
    btnCopyView = null;
    btnWechatView.setOnClickListener(null);
    btnWechatView = null;
    btnQqView.setOnClickListener(null);
    btnQqView = null;
    btnWeiboView.setOnClickListener(null);
    btnWeiboView = null;
  }
}
