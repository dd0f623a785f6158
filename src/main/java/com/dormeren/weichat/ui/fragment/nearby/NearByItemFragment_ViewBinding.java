/*
 * ButterKnife binding that fills the fragment's RecyclerView and SmartRefreshLayout fields by view
 * id from the inflated layout, then clears them on unbind.
 */
package com.dormeren.weichat.ui.fragment.nearby;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;

public class NearByItemFragment_ViewBinding implements Unbinder {
  private NearByItemFragment target;

  public NearByItemFragment_ViewBinding(NearByItemFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or has another view type.
    target.rvNearby = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rvNearby'", RecyclerView.class);
    target.srlNearby = Utils.findRequiredViewAsType(source, R.id.srl_nearby, "field 'srlNearby'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    NearByItemFragment target = this.target;
    // Since target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNearby = null;
    target.srlNearby = null;
  }
}
