/*
 * Wires CpsUserActivity to its layout. The title bar, avatar, name, phone and submit views are
 * looked up by id under a root view and cast to their field types. Clicks on the submit button
 * call onViewClicked. unbind, allowed only once, clears those fields and removes the click
 * listener.
 */
package com.dormeren.mall.ui.activity.my;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.mall.R;

public class CpsUserActivity_ViewBinding implements Unbinder {
  private CpsUserActivity target;

  private View viewBtSubmit;

  public CpsUserActivity_ViewBinding(CpsUserActivity target) {
    // When only the activity is given, its window's decor view serves as the root for lookups.
    this(target, target.getWindow().getDecorView());
  }

  public CpsUserActivity_ViewBinding(final CpsUserActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onViewClicked'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    viewBtSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // onViewClicked takes no arguments, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CpsUserActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.tvTel = null;
    target.btSubmit = null;

    viewBtSubmit.setOnClickListener(null);
    viewBtSubmit = null;
  }
}
