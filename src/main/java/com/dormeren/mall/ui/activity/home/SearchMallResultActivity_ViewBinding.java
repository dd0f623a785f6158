/*
 * Looks up every view the search-result screen uses from a root view, stores each one on the
 * activity's fields, and sends clicks on eight of them to the activity's single onViewClicked
 * handler. All binding happens in the constructor. The one-argument form searches the window's
 * decor view, so it must run after the activity's content view is set. The eight clickable views
 * are also kept in this object's own fields so that unbind can detach their listeners later.
 * unbind clears the activity's fields and those listeners, and it can run only once.
 */
package com.dormeren.mall.ui.activity.home;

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
import com.dormeren.mall.R;

public class SearchMallResultActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SearchMallResultActivity target;

  /**
   * Each clickable view is held here as well as on the activity, so unbind can still remove its
   * listener after the activity's fields are nulled.
   */
  private View ivBackView;

  private View tvSearchView;

  private View rlZongheView;

  private View rlXiaoliangView;

  private View rvRenqiView;

  private View rlPriceView;

  private View rvSearchView;

  private View smartSearchView;

  /**
   * Uses the window's decor view as the search root. If the content view is not set yet, the
   * required lookups below throw.
   */
  public SearchMallResultActivity_ViewBinding(SearchMallResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchMallResultActivity_ViewBinding(final SearchMallResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView checks that the found view really is an ImageView and fails with the same
    // descriptive message otherwise.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener swallows rapid repeat taps, so one quick double-tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight clickable views share this one handler, so the activity has to tell them apart
        // by v's id.
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and cast in one step, and this object keeps no
    // reference to them.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.ivZonghe = Utils.findRequiredViewAsType(source, R.id.iv_zonghe, "field 'ivZonghe'", ImageView.class);
    // Each sort option, such as this one and the three that follow, is bound by the same pattern:
    // the label and icon are plain lookups, and the enclosing RelativeLayout is the click target.
    view = Utils.findRequiredView(source, R.id.rl_zonghe, "field 'rlZonghe' and method 'onViewClicked'");
    target.rlZonghe = Utils.castView(view, R.id.rl_zonghe, "field 'rlZonghe'", RelativeLayout.class);
    rlZongheView = view;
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
    // The list and the refresh container are wired to the same handler as the sort tabs, so the
    // activity's switch must handle their ids too.
    view = Utils.findRequiredView(source, R.id.rv_search, "field 'rvSearch' and method 'onViewClicked'");
    target.rvSearch = Utils.castView(view, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    rvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_search, "field 'smartSearch' and method 'onViewClicked'");
    target.smartSearch = Utils.castView(view, R.id.smart_search, "field 'smartSearch'", SmartRefreshLayout.class);
    smartSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutToolbarNormal = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_normal, "field 'layoutToolbarNormal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchMallResultActivity target = this.target;
    // A repeat call throws here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views once binding ends.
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

    // Each anonymous listener captures target, so removing the listeners breaks the chain from
    // view to listener to activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    rlZongheView.setOnClickListener(null);
    rlZongheView = null;
    rlXiaoliangView.setOnClickListener(null);
    rlXiaoliangView = null;
    rvRenqiView.setOnClickListener(null);
    rvRenqiView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
    rvSearchView.setOnClickListener(null);
    rvSearchView = null;
    smartSearchView.setOnClickListener(null);
    smartSearchView = null;
  }
}
