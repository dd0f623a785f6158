/*
 * Binds BootActivity's ad image, skip label and start layout from a root view and routes debounced
 * skip clicks to onViewClicked. unbind clears those fields and the listener and may run only once.
 */
package com.dormeren.weichat.ui.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.weichat.R;

public class BootActivity_ViewBinding implements Unbinder {
  private BootActivity target;

  private View tvToNextView;

  public BootActivity_ViewBinding(BootActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public BootActivity_ViewBinding(final BootActivity target, View source) {
    this.target = target;

    View view;
    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_next, "field 'tvToNext' and method 'onViewClicked'");
    target.tvToNext = Utils.castView(view, R.id.tv_to_next, "field 'tvToNext'", TextView.class);
    tvToNextView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps calls
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layoutStart = Utils.findRequiredViewAsType(source, R.id.layout_start, "field 'layoutStart'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BootActivity target = this.target;
    // A null target means bindings were already cleared, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adImage = null;
    target.tvToNext = null;
    target.layoutStart = null;

    tvToNextView.setOnClickListener(null);
    tvToNextView = null;
  }
}
