/*
 * Connects CollectionGoodsActivity's bound fields to views found by id under a root view, and
 * sends clicks on the back, manage, select-all icon, select-all label and delete views to
 * onViewClicked through debouncing listeners. The one-argument constructor uses the activity's
 * decor view as that root. Each clickable view is also kept in its own field so unbind can detach
 * its listener. unbind nulls the target's view fields and can run only once; a second call throws
 * IllegalStateException.
 */
package com.dormeren.mall.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;

public class CollectionGoodsActivity_ViewBinding implements Unbinder {
  private CollectionGoodsActivity target;

  /**
   * Clickable views are held here apart from the target's fields, so their listeners can still be
   * removed after those fields are nulled.
   */
  private View viewIvBack;

  private View viewTvCollectionMange;

  private View viewIvAllElection;

  private View viewTvAllElection;

  private View viewTvDelete;

  public CollectionGoodsActivity_ViewBinding(CollectionGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectionGoodsActivity_ViewBinding(final CollectionGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that have no click handler are looked up and cast in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvCollectionGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_collection_goods_total, "field 'tvCollectionGoodsTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_collection_mange, "field 'tvCollectionMange' and method 'onViewClicked'");
    target.tvCollectionMange = Utils.castView(view, R.id.tv_collection_mange, "field 'tvCollectionMange'", TextView.class);
    viewTvCollectionMange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
    target.layoutMyCollection = Utils.findRequiredViewAsType(source, R.id.layout_my_collection, "field 'layoutMyCollection'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_all_election, "field 'ivAllElection' and method 'onViewClicked'");
    target.ivAllElection = Utils.castView(view, R.id.iv_all_election, "field 'ivAllElection'", ImageView.class);
    viewIvAllElection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_election, "field 'tvAllElection' and method 'onViewClicked'");
    target.tvAllElection = Utils.castView(view, R.id.tv_all_election, "field 'tvAllElection'", TextView.class);
    viewTvAllElection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutDetele = Utils.findRequiredViewAsType(source, R.id.layout_detele, "field 'layoutDetele'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectionGoodsActivity target = this.target;
    // target doubles as the bound flag; it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.title = null;
    target.tvCollectionGoodsTotal = null;
    target.tvCollectionMange = null;
    target.rvMyCollection = null;
    target.layoutMyCollection = null;
    target.ivAllElection = null;
    target.tvAllElection = null;
    target.tvDelete = null;
    target.layoutDetele = null;

    // Removing the listeners means the views no longer reach the activity through them.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCollectionMange.setOnClickListener(null);
    viewTvCollectionMange = null;
    viewIvAllElection.setOnClickListener(null);
    viewIvAllElection = null;
    viewTvAllElection.setOnClickListener(null);
    viewTvAllElection = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
