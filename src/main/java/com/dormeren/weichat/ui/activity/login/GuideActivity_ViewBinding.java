/*
 * Finds the five views GuideActivity declares as bound fields inside the source view and assigns
 * them, then wires clicks on the use-now view to onViewClicked through a debouncing listener.
 * unbind reverses this by nulling the fields and the listener.
 */
package com.dormeren.weichat.ui.activity.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.weichat.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewUseNow;

  public GuideActivity_ViewBinding(GuideActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set, as
    // GuideActivity does by calling setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    target.mGuidePager = Utils.findRequiredViewAsType(source, R.id.vp_guide_functions, "field 'mGuidePager'", ViewPager.class);
    target.mLilAnfiIndicators = Utils.findRequiredViewAsType(source, R.id.layput_guide_indicators, "field 'mLilAnfiIndicators'", LinearLayout.class);
    // The view is looked up once, so the same instance serves both the TextView field and the
    // click listener; it is kept in viewUseNow for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_guide_use_now, "field 'mImvAnfiUseNow' and method 'onViewClicked'");
    target.mImvAnfiUseNow = Utils.castView(view, R.id.iv_guide_use_now, "field 'mImvAnfiUseNow'", TextView.class);
    viewUseNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvGuideTitle = Utils.findRequiredViewAsType(source, R.id.tv_guide_title, "field 'mTvGuideTitle'", TextView.class);
    target.mTvGuideSecond = Utils.findRequiredViewAsType(source, R.id.tv_guide_second, "field 'mTvGuideSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuidePager = null;
    target.mLilAnfiIndicators = null;
    target.mImvAnfiUseNow = null;
    target.mTvGuideTitle = null;
    target.mTvGuideSecond = null;

    viewUseNow.setOnClickListener(null);
    viewUseNow = null;
  }
}
