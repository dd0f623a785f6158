/*
 * Connects PosterShareActivity's poster image and title bar fields, and routes taps on the save
 * and share buttons to onViewClicked. The two button views are kept so that unbind can detach
 * their listeners. unbind nulls every field it set, and calling it a second time throws
 * IllegalStateException.
 */
package com.dormeren.mall.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.mall.R;

public class PosterShareActivity_ViewBinding implements Unbinder {
  private PosterShareActivity target;

  private View preservationView;

  private View shareView;

  public PosterShareActivity_ViewBinding(PosterShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PosterShareActivity_ViewBinding(final PosterShareActivity target, View source) {
    this.target = target;

    View view;
    target.ivPoster = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'ivPoster'", ImageView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_preservation, "method 'onViewClicked'");
    preservationView = view;
    // DebouncingOnClickListener ignores a second tap that lands before the first has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PosterShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPoster = null;
    target.tbTitle = null;

    // Listeners are removed before the references are dropped, so the button views no longer hold
    // the activity.
    preservationView.setOnClickListener(null);
    preservationView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
