/*
 * Looks up the goods-detail screen's views in a root view, stores them in the activity's fields,
 * and wires four of them to the activity's onViewClicked. The constructors fill every field and
 * set the listeners; unbind later nulls those fields and removes the listeners. The activity and
 * the four clickable views are held in fields here so that unbind can undo exactly what the
 * constructor did. Calling unbind a second time is an error.
 */
package com.dormeren.weichat.ui.activity.nearby;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.weichat.R;
import com.dormeren.weichat.widget.ObservableScrollView;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and a second unbind checks for that null.
   */
  private GoodsDetailsActivity target;

  /**
   * Holds the view as well as the field in target. unbind nulls target.ivBack before it removes
   * the listener, so it needs this separate reference.
   */
  private View ivBackClickView;

  private View ivBack2ClickView;

  private View llCanshuClickView;

  private View llGuigeClickView;

  /**
   * Searches the whole window via the decor view. The activity's content view must already be set,
   * or the required lookups below throw.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an IllegalStateException if the id is absent from source. The quoted
   * description names the field in that message, so a layout missing one id stops the screen here
   * instead of leaving a null field.
   */
  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCurrencySign = Utils.findRequiredViewAsType(source, R.id.tv_currency_sign, "field 'tvCurrencySign'", TextView.class);
    target.tvFavorablePrice = Utils.findRequiredViewAsType(source, R.id.tv_favorable_price, "field 'tvFavorablePrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.ScrollViewLayout, "field 'scrollViewLayout'", ObservableScrollView.class);
    // Stored as a plain View with no cast, so any view type under this id is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // For clickable views the view is found first, then cast. The uncast reference is kept for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    // DebouncingOnClickListener drops further clicks until its re-enable, posted to the main
    // thread, has run. A rapid double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method with the clicked view. onViewClicked must tell
        // them apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'llBack'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", LinearLayout.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    ivBack2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCanshu = Utils.findRequiredViewAsType(source, R.id.tv_canshu, "field 'tvCanshu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_canshu, "field 'llCanshu' and method 'onViewClicked'");
    target.llCanshu = Utils.castView(view, R.id.ll_canshu, "field 'llCanshu'", LinearLayout.class);
    llCanshuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guige, "field 'llGuige' and method 'onViewClicked'");
    target.llGuige = Utils.castView(view, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
    llGuigeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCanshuguige = Utils.findRequiredViewAsType(source, R.id.ll_canshuguige, "field 'llCanshuguige'", LinearLayout.class);
    target.llGoodsCanshuName = Utils.findRequiredViewAsType(source, R.id.ll_goods_canshu_name, "field 'llGoodsCanshuName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears the field before doing any work. A second call then
    // fails at the null check instead of clearing things twice.
    GoodsDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsName = null;
    target.tvCurrencySign = null;
    target.tvFavorablePrice = null;
    target.tvCostPrice = null;
    target.tvSales = null;
    target.scrollViewLayout = null;
    target.fakeStatusBar = null;
    target.ivBack = null;
    target.llBack = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.navigationBar = null;
    target.webView = null;
    target.viewPager = null;
    target.del = null;
    target.frameAd = null;
    target.ivBack2 = null;
    target.tvCanshu = null;
    target.llCanshu = null;
    target.tvGuige = null;
    target.llGuige = null;
    target.llCanshuguige = null;
    target.llGoodsCanshuName = null;

    // Removing the listener drops the anonymous listener, and with it the captured activity
    // reference, from a view that may outlive this binding.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    ivBack2ClickView.setOnClickListener(null);
    ivBack2ClickView = null;
    llCanshuClickView.setOnClickListener(null);
    llCanshuClickView = null;
    llGuigeClickView.setOnClickListener(null);
    llGuigeClickView = null;
  }
}
