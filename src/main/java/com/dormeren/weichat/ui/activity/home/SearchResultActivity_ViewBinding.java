/*
 * Binds SearchResultActivity's view fields and click handler to an inflated layout, and undoes
 * that binding on unbind. The constructor looks up every required view under the given root, casts
 * it and stores it in the activity's field. For the eight clickable ids it also installs a
 * debouncing listener that forwards to onViewClicked, and it keeps each of those views so unbind
 * can detach them. unbind clears the activity's fields and those listeners, and it may be called
 * only once per binding.
 */
package com.dormeren.weichat.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;

public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private SearchResultActivity target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; after unbind they are
   * all null.
   */
  private View ivBackClickView;

  private View tvSearchClickView;

  private View rlZongheClickView;

  private View rlXiaoliangClickView;

  private View rvRenqiClickView;

  private View rlPriceClickView;

  private View rvSearchClickView;

  private View smartSearchClickView;

  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // Searches the activity's whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id; findRequiredView throws if an id is absent, and the
   * description string names the field and method in that error.
   */
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // The debouncing listener filters rapid repeat clicks before passing the view to
    // onViewClicked, which then uses its id to decide what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handlers are only looked up, cast to their declared type and assigned.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.ivZonghe = Utils.findRequiredViewAsType(source, R.id.iv_zonghe, "field 'ivZonghe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zonghe, "field 'rlZonghe' and method 'onViewClicked'");
    target.rlZonghe = Utils.castView(view, R.id.rl_zonghe, "field 'rlZonghe'", RelativeLayout.class);
    rlZongheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvXiaoliang = Utils.findRequiredViewAsType(source, R.id.tv_xiaoliang, "field 'tvXiaoliang'", TextView.class);
    target.ivXiaoliang = Utils.findRequiredViewAsType(source, R.id.iv_xiaoliang, "field 'ivXiaoliang'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xiaoliang, "field 'rlXiaoliang' and method 'onViewClicked'");
    target.rlXiaoliang = Utils.castView(view, R.id.rl_xiaoliang, "field 'rlXiaoliang'", RelativeLayout.class);
    rlXiaoliangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    target.ivRenqi = Utils.findRequiredViewAsType(source, R.id.iv_renqi, "field 'ivRenqi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rv_renqi, "field 'rvRenqi' and method 'onViewClicked'");
    target.rvRenqi = Utils.castView(view, R.id.rv_renqi, "field 'rvRenqi'", RelativeLayout.class);
    rvRenqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rlPrice' and method 'onViewClicked'");
    target.rlPrice = Utils.castView(view, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
    rlPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list and refresh layout also get click forwarding, so onViewClicked must keep a case for
    // these two ids.
    view = Utils.findRequiredView(source, R.id.rv_search, "field 'rvSearch' and method 'onViewClicked'");
    target.rvSearch = Utils.castView(view, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    rvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_search, "field 'smartSearch' and method 'onViewClicked'");
    target.smartSearch = Utils.castView(view, R.id.smart_search, "field 'smartSearch'", SmartRefreshLayout.class);
    smartSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutToolbarNormal = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_normal, "field 'layoutToolbarNormal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws instead of failing on the click views, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding the views after unbinding; any later use
    // of these fields in the activity would see null.
    target.ivBack = null;
    target.ivSearch = null;
    target.editSearch = null;
    target.relativeSearch = null;
    target.tvSearch = null;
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

    // Detaching the listeners breaks the link from the views back to the activity, and then the
    // references kept here are dropped.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvSearchClickView.setOnClickListener(null);
    tvSearchClickView = null;
    rlZongheClickView.setOnClickListener(null);
    rlZongheClickView = null;
    rlXiaoliangClickView.setOnClickListener(null);
    rlXiaoliangClickView = null;
    rvRenqiClickView.setOnClickListener(null);
    rvRenqiClickView = null;
    rlPriceClickView.setOnClickListener(null);
    rlPriceClickView = null;
    rvSearchClickView.setOnClickListener(null);
    rvSearchClickView = null;
    smartSearchClickView.setOnClickListener(null);
    smartSearchClickView = null;
  }
}
