/*
 * ButterKnife binding for ClassificationFragment. The constructor looks up five required views by
 * id, casts them and stores them in the fragment's fields. It also attaches a debouncing click
 * listener to the search container that calls onViewClicked. unbind clears the fields, detaches
 * that listener and can run only once.
 */
package com.dormeren.mall.ui.fragment.classification;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.mall.R;

public class ClassificationFragment_ViewBinding implements Unbinder {
  private ClassificationFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's field has been cleared.
   */
  private View relativeSearchView;

  @UiThread
  public ClassificationFragment_ViewBinding(final ClassificationFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks the id, so
    // the layout must contain all five views.
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relative_search, "field 'relativeSearch' and method 'onViewClicked'");
    target.relativeSearch = Utils.castView(view, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    relativeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.rvClassName = Utils.findRequiredViewAsType(source, R.id.rv_class_name, "field 'rvClassName'", RecyclerView.class);
    target.rvClassDetails = Utils.findRequiredViewAsType(source, R.id.rv_class_details, "field 'rvClassDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassificationFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSearch = null;
    target.editSearch = null;
    target.relativeSearch = null;
    target.rvClassName = null;
    target.rvClassDetails = null;

    relativeSearchView.setOnClickListener(null);
    relativeSearchView = null;
  }
}
