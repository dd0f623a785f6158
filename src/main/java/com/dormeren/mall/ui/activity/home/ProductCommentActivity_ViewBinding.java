/*
 * Binds ProductCommentActivity's title bar, four text views, comment RecyclerView and
 * SmartRefreshLayout from a root view, and routes taps on the four text views to the activity's
 * onViewClicked. The constructor fills the activity's fields and keeps each clickable view, so
 * unbind can clear those fields and detach the listeners later.
 */
package com.dormeren.mall.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;

public class ProductCommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null so a second unbind can be detected.
   */
  private ProductCommentActivity target;

  /**
   * The raw clickable view is kept here so unbind can remove its listener even after the
   * activity's field is cleared.
   */
  private View tvAllView;

  private View tvGoodView;

  private View tvZhongView;

  private View tvChaView;

  /**
   * Looks views up from the window's decor view, so the activity's content view must already be
   * set or the required lookups fail.
   */
  public ProductCommentActivity_ViewBinding(ProductCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductCommentActivity_ViewBinding(final ProductCommentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, using the quoted description in the error
    // message.
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // All four text views call the same onViewClicked, which must tell them apart by id; the
    // debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onViewClicked'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    tvGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhong, "field 'tvZhong' and method 'onViewClicked'");
    target.tvZhong = Utils.castView(view, R.id.tv_zhong, "field 'tvZhong'", TextView.class);
    tvZhongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cha, "field 'tvCha' and method 'onViewClicked'");
    target.tvCha = Utils.castView(view, R.id.tv_cha, "field 'tvCha'", TextView.class);
    tvChaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvCommnet = Utils.findRequiredViewAsType(source, R.id.rv_commnet, "field 'rvCommnet'", RecyclerView.class);
    target.smartrefreshProductComment = Utils.findRequiredViewAsType(source, R.id.smartrefresh_product_comment, "field 'smartrefreshProductComment'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductCommentActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.tvAll = null;
    target.tvGood = null;
    target.tvZhong = null;
    target.tvCha = null;
    target.rvCommnet = null;
    target.smartrefreshProductComment = null;

    // Listeners are removed through the kept references, because the activity's own fields were
    // cleared just above.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvGoodView.setOnClickListener(null);
    tvGoodView = null;
    tvZhongView.setOnClickListener(null);
    tvZhongView = null;
    tvChaView.setOnClickListener(null);
    tvChaView = null;
  }
}
