/*
 * Binds the views of StoreDetailActivity to its fields by resource id, and routes clicks on eight
 * of those views to the activity's onViewClicked. The constructor takes a root view, finds each
 * view by id and casts it to the field's type. ButterKnife's Utils throws if an id is missing or
 * the view has the wrong type. Clickable views are also kept in this object's own fields so unbind
 * can detach their listeners. unbind clears every activity field and listener and nulls target. A
 * second call to unbind throws.
 */
package com.dormeren.mall.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;
import com.dormeren.mall.widget.rating.BaseRatingBar;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private StoreDetailActivity target;

  /**
   * These view fields are kept apart from the activity's own fields, so unbind can still reach
   * them to remove listeners after the activity's references are gone.
   */
  private View viewEditSearch;

  private View viewIvCollection;

  private View viewRlZonghe;

  private View viewRlXiaoliang;

  private View viewRvRenqi;

  private View viewRlPrice;

  private View viewLlComplaint;

  private View viewLlService;

  /**
   * Uses the window's decor view as the root, so the lookups search the activity's whole content.
   * The activity's layout must already be set, or the required lookups throw.
   */
  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is found untyped first, cast to its field's type,
    // stored for unbind, then given a listener.
    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The description names both the field and the method, so an error from a failed lookup points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.edit_search, "field 'editSearch' and method 'onViewClicked'");
    target.editSearch = Utils.castView(view, R.id.edit_search, "field 'editSearch'", TextView.class);
    viewEditSearch = view;
    // The debouncing listener filters rapid repeat clicks. It passes the clicked view on, so the
    // single onViewClicked method serves all eight views and has to tell them apart itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The listener reaches the activity through the final constructor parameter, so it keeps
        // the activity reachable for as long as the listener is attached.
        target.onViewClicked(clicked);
      }
    });
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    viewIvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.roundedimageStore = Utils.findRequiredViewAsType(source, R.id.roundedimage_store, "field 'roundedimageStore'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", BaseRatingBar.class);
    target.tvZonghe = Utils.findRequiredViewAsType(source, R.id.tv_zonghe, "field 'tvZonghe'", TextView.class);
    target.ivZonghe = Utils.findRequiredViewAsType(source, R.id.iv_zonghe, "field 'ivZonghe'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_zonghe, "field 'rlZonghe' and method 'onViewClicked'");
    target.rlZonghe = Utils.castView(view, R.id.rl_zonghe, "field 'rlZonghe'", RelativeLayout.class);
    viewRlZonghe = view;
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
    viewRlXiaoliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvRenqi = Utils.findRequiredViewAsType(source, R.id.tv_renqi, "field 'tvRenqi'", TextView.class);
    target.ivRenqi = Utils.findRequiredViewAsType(source, R.id.iv_renqi, "field 'ivRenqi'", ImageView.class);
    // This id is cast to RelativeLayout like the other clickable rows, so a layout that declares
    // another view type under it fails here.
    view = Utils.findRequiredView(source, R.id.rv_renqi, "field 'rvRenqi' and method 'onViewClicked'");
    target.rvRenqi = Utils.castView(view, R.id.rv_renqi, "field 'rvRenqi'", RelativeLayout.class);
    viewRvRenqi = view;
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
    viewRlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The list and refresh layout are bound without listeners; nothing here sets up their
    // behaviour.
    target.rvStoreDetailGoods = Utils.findRequiredViewAsType(source, R.id.rv_store_detail_goods, "field 'rvStoreDetailGoods'", RecyclerView.class);
    target.smartStoreDetailGoods = Utils.findRequiredViewAsType(source, R.id.smart_store_detail_goods, "field 'smartStoreDetailGoods'", SmartRefreshLayout.class);
    target.tvZiying = Utils.findRequiredViewAsType(source, R.id.tv_ziying, "field 'tvZiying'", TextView.class);
    target.tvFansTatol = Utils.findRequiredViewAsType(source, R.id.tv_fans_tatol, "field 'tvFansTatol'", TextView.class);
    target.llStoreNotice = Utils.findRequiredViewAsType(source, R.id.ll_store_notice, "field 'llStoreNotice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_complaint, "field 'llComplaint' and method 'onViewClicked'");
    target.llComplaint = Utils.castView(view, R.id.ll_complaint, "field 'llComplaint'", LinearLayout.class);
    viewLlComplaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = Utils.castView(view, R.id.ll_service, "field 'llService'", LinearLayout.class);
    viewLlService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before any clearing. A second call therefore sees null and
    // throws instead of working on half-cleared state.
    StoreDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be collected even if the activity object itself
    // stays referenced.
    target.tbTitle = null;
    target.ivSearch = null;
    target.editSearch = null;
    target.relativeSearch = null;
    target.ivCollection = null;
    target.vf = null;
    target.roundedimageStore = null;
    target.tvStoreName = null;
    target.ratingBar = null;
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
    target.rvStoreDetailGoods = null;
    target.smartStoreDetailGoods = null;
    target.tvZiying = null;
    target.tvFansTatol = null;
    target.llStoreNotice = null;
    target.llComplaint = null;
    target.llService = null;

    // Listeners are removed before the stored views are dropped. Each listener captures the
    // activity, so a view left holding one would keep the activity alive.
    viewEditSearch.setOnClickListener(null);
    viewEditSearch = null;
    viewIvCollection.setOnClickListener(null);
    viewIvCollection = null;
    viewRlZonghe.setOnClickListener(null);
    viewRlZonghe = null;
    viewRlXiaoliang.setOnClickListener(null);
    viewRlXiaoliang = null;
    viewRvRenqi.setOnClickListener(null);
    viewRvRenqi = null;
    viewRlPrice.setOnClickListener(null);
    viewRlPrice = null;
    viewLlComplaint.setOnClickListener(null);
    viewLlComplaint = null;
    viewLlService.setOnClickListener(null);
    viewLlService = null;
  }
}
