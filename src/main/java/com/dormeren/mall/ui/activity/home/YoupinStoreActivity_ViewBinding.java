/*
 * Binds the title bar, RecyclerView and refresh layout fields of YoupinStoreActivity by id, using
 * the window's decor view as the root unless another root is given. unbind nulls those fields and
 * target; with no listeners attached here, that is all unbind has to undo.
 */
package com.dormeren.mall.ui.activity.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;

public class YoupinStoreActivity_ViewBinding implements Unbinder {
  private YoupinStoreActivity target;

  @UiThread
  public YoupinStoreActivity_ViewBinding(YoupinStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YoupinStoreActivity_ViewBinding(YoupinStoreActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvNearby = Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rvNearby'", RecyclerView.class);
    target.srlNearby = Utils.findRequiredViewAsType(source, R.id.srl_nearby, "field 'srlNearby'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YoupinStoreActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.rvNearby = null;
    target.srlNearby = null;
  }
}
