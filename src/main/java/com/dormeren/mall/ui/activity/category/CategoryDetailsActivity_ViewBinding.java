/*
 * Binds the views of CategoryDetailsActivity's layout into the activity's fields and routes taps
 * on four row layouts to the activity's single onViewClicked(View) handler. The constructor finds
 * every view by id and fails when any id is absent, so the layout must be in place before it runs.
 * unbind() reverses the work by clearing the activity's fields and detaching the four listeners,
 * and it may run only once per binding.
 */
package com.dormeren.mall.ui.activity.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;

public class CategoryDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity so unbind() can clear its fields; it is null after unbind, which is
   * how a second unbind is detected.
   */
  private CategoryDetailsActivity target;

  /**
   * Kept only so unbind() can remove this view's click listener; the activity's own rlZonghe field
   * is nulled before the listeners are detached, so it cannot be used for that.
   */
  private View rlZongheView;

  private View rlXiaoliangView;

  private View rvRenqiView;

  private View rlPriceView;

  public CategoryDetailsActivity_ViewBinding(CategoryDetailsActivity target) {
    // Searches the window's decor view, so setContentView must already have run; otherwise the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryDetailsActivity_ViewBinding(final CategoryDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.ivZonghe = Utils.findRequiredViewAsType(source, R.id.iv_zonghe, "field 'ivZonghe'", ImageView.class);
    // Looked up as a plain View first because the same instance is both stored on the activity and
    // given a listener; castView then checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_zonghe, "field 'rlZonghe' and method 'onViewClicked'");
    target.rlZonghe = Utils.castView(view, R.id.rl_zonghe, "field 'rlZonghe'", RelativeLayout.class);
    rlZongheView = view;
    // The debouncing listener drops rapid repeat taps; all four rows go to the same onViewClicked,
    // so the activity has to tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.ivXiaoliang = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliang, "field 'ivXiaoliang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiaoliang, "field 'rlXiaoliang' and method 'onViewClicked'");
    target.rlXiaoliang = Utils.castView(view, R.id.rl_xiaoliang, "field 'rlXiaoliang'", RelativeLayout.class);
    rlXiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    target.ivRenqi = Utils.findRequiredViewAsType(source, R.id.iv_renqi, "field 'ivRenqi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_renqi, "field 'rvRenqi' and method 'onViewClicked'");
    target.rvRenqi = Utils.castView(view, R.id.rv_renqi, "field 'rvRenqi'", RelativeLayout.class);
    rvRenqiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    rlPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.smartSearch = Utils.findRequiredViewAsType(source, R.id.smart_search, "field 'smartSearch'", SmartRefreshLayout.class);
    target.layoutToolbarNormal = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_normal, "field 'layoutToolbarNormal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryDetailsActivity target = this.target;
    // A binding is single-use: the target is cleared just below, so calling unbind twice throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.tvZonghe = null;
    target.ivZonghe = null;
    target.rlZonghe = null;
    target.tvXiaoliang = null;
    target.ivXiaoliang = null;
    target.rlXiaoliang = null;
    target.tvRenqi = null;
    target.ivRenqi = null;
    target.rvRenqi = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.rlPrice = null;
    target.rvSearch = null;
    target.smartSearch = null;
    target.layoutToolbarNormal = null;

    // Listeners are removed because each anonymous listener captures the activity; leaving one on
    // a view that outlives the binding would keep the activity reachable.
    rlZongheView.setOnClickListener(null);
    rlZongheView = null;
    rlXiaoliangView.setOnClickListener(null);
    rlXiaoliangView = null;
    rvRenqiView.setOnClickListener(null);
    rvRenqiView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
  }
}
