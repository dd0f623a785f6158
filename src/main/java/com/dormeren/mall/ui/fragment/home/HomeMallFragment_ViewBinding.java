/*
 * Connects the home fragment's layout to the fragment's view fields and its click handler. The
 * constructor looks up each view by id inside the source view and stores it on the target
 * fragment. For seven views it also installs a debouncing click listener that forwards every tap
 * to the fragment's single onViewClicked method. Those clicked views are kept in private fields so
 * unbind can detach their listeners later. unbind is meant to run once after the constructor: it
 * clears the fragment's fields and the listeners, and a second call throws.
 */
package com.dormeren.mall.ui.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;
import com.youth.banner.Banner;

public class HomeMallFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value marks the bindings as already cleared and
   * is the guard unbind checks.
   */
  private HomeMallFragment target;

  /**
   * Each private view field below keeps a clicked view only so unbind can remove its listener.
   */
  private View llComprehensiveView;

  private View llSalesVolumeView;

  private View llPopularityView;

  private View llPriceView;

  private View rlJudouhaowuView;

  private View rlYoupinStoreView;

  private View editSearchView;

  public HomeMallFragment_ViewBinding(final HomeMallFragment target, View source) {
    this.target = target;

    // Reused scratch variable for every view that needs both a fragment field and a click
    // listener.
    View view;
    // findRequiredViewAsType fails with an exception if the id is missing from the layout or the
    // view has another type. The quoted string names the field in that error message.
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.tvComprehensive = Utils.findRequiredViewAsType(source, R.id.tv_comprehensive, "field 'tvComprehensive'", TextView.class);
    target.tvPopular = Utils.findRequiredViewAsType(source, R.id.tv_popular, "field 'tvPopular'", TextView.class);
    // Uses a two-step lookup because the raw View is needed twice: once to cast into the fragment
    // field and once to attach the listener and keep it for unbind.
    view = Utils.findRequiredView(source, R.id.ll_comprehensive, "field 'llComprehensive' and method 'onViewClicked'");
    target.llComprehensive = Utils.castView(view, R.id.ll_comprehensive, "field 'llComprehensive'", LinearLayout.class);
    llComprehensiveView = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked is not run several
    // times for one quick burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same onViewClicked, so the fragment must tell the views apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvSalesVolume = Utils.findRequiredViewAsType(source, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    target.tvYoupinHaowu = Utils.findRequiredViewAsType(source, R.id.tv_youpin_haowu, "field 'tvYoupinHaowu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sales_volume, "field 'llSalesVolume' and method 'onViewClicked'");
    target.llSalesVolume = Utils.castView(view, R.id.ll_sales_volume, "field 'llSalesVolume'", LinearLayout.class);
    llSalesVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_popularity, "field 'llPopularity' and method 'onViewClicked'");
    target.llPopularity = Utils.castView(view, R.id.ll_popularity, "field 'llPopularity'", LinearLayout.class);
    llPopularityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvManyDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_many_discounts, "field 'tvManyDiscounts'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvYoupin = Utils.findRequiredViewAsType(source, R.id.rv_youpin, "field 'rvYoupin'", RecyclerView.class);
    target.srlGoods = Utils.findRequiredViewAsType(source, R.id.srl_goods, "field 'srlGoods'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_judouhaowu, "field 'rlJudouhaowu' and method 'onViewClicked'");
    target.rlJudouhaowu = Utils.castView(view, R.id.rl_judouhaowu, "field 'rlJudouhaowu'", RelativeLayout.class);
    rlJudouhaowuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_youpin_store, "field 'rlYoupinStore' and method 'onViewClicked'");
    target.rlYoupinStore = Utils.castView(view, R.id.rl_youpin_store, "field 'rlYoupinStore'", RelativeLayout.class);
    rlYoupinStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // edit_search is bound only for its click, so the fragment gets no field for it and the view
    // is reachable only through editSearchView.
    view = Utils.findRequiredView(source, R.id.edit_search, "method 'onViewClicked'");
    editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field before clearing anything, so a repeated unbind
    // hits the IllegalStateException instead of running again.
    HomeMallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops the fragment from holding the view tree after it is
    // torn down.
    target.relativeSearch = null;
    target.banner = null;
    target.rvClass = null;
    target.tvComprehensive = null;
    target.tvPopular = null;
    target.llComprehensive = null;
    target.tvSalesVolume = null;
    target.tvYoupinHaowu = null;
    target.llSalesVolume = null;
    target.llPopularity = null;
    target.tvPrice = null;
    target.tvManyDiscounts = null;
    target.llPrice = null;
    target.rvYoupin = null;
    target.srlGoods = null;
    target.rlJudouhaowu = null;
    target.rlYoupinStore = null;

    // Removing each listener drops the anonymous listener objects, and with them their reference
    // to target, before the stored views are released.
    llComprehensiveView.setOnClickListener(null);
    llComprehensiveView = null;
    llSalesVolumeView.setOnClickListener(null);
    llSalesVolumeView = null;
    llPopularityView.setOnClickListener(null);
    llPopularityView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    rlJudouhaowuView.setOnClickListener(null);
    rlJudouhaowuView = null;
    rlYoupinStoreView.setOnClickListener(null);
    rlYoupinStoreView = null;
    editSearchView.setOnClickListener(null);
    editSearchView = null;
  }
}
