/*
 * Connects a HomeFragmentV4 to its inflated layout. The constructor finds each required view under
 * source, assigns nineteen of them to fragment fields, and attaches a debounced click listener to
 * sixteen views. Every one of those listeners forwards to target.onViewClicked. Three of the
 * clickable views also become fragment fields, while the other thirteen are held only by this
 * binding. unbind reverses this work once: it clears the fragment's fields, then removes each
 * listener through the binding's own view references, and a second call throws
 * IllegalStateException.
 */
package com.dormeren.weichat.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;
import com.youth.banner.Banner;

public class HomeFragmentV4_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind reads a null here as a repeated call.
   */
  private HomeFragmentV4 target;

  /**
   * Each of these sixteen View fields exists so unbind can detach the listener from the exact view
   * it was set on, including views the fragment never stores.
   */
  private View view7f09051c;

  private View view7f0907a6;

  private View view7f0907a8;

  private View view7f090789;

  private View view7f090504;

  private View view7f09053f;

  private View view7f090535;

  private View view7f0904f1;

  private View view7f09055e;

  private View view7f090621;

  private View view7f0905eb;

  private View view7f09062a;

  private View view7f090645;

  private View view7f090a20;

  private View view7f090a1e;

  private View view7f090a1f;

  /**
   * Lookups run top to bottom against source. If an id is absent or its view has the wrong class,
   * Utils throws, and the fields and listeners assigned before that point remain on the fragment
   * and its views.
   */
  public HomeFragmentV4_ViewBinding(final HomeFragmentV4 target, View source) {
    this.target = target;

    View view;
    // Plain findRequiredView returns these as View, so no class check is made for the toolbar
    // background views.
    target.bgToolbarContent = Utils.findRequiredView(source, R.id.bg_toolbar_content, "field 'bgToolbarContent'");
    target.bgToolbarNormal = Utils.findRequiredView(source, R.id.bg_toolbar_normal, "field 'bgToolbarNormal'");
    target.layoutToolbarNormal = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_normal, "field 'layoutToolbarNormal'", RelativeLayout.class);
    target.bgToolbarCollapse = Utils.findRequiredView(source, R.id.bg_toolbar_collapse, "field 'bgToolbarCollapse'");
    target.layoutToolbarCollapse = Utils.findRequiredViewAsType(source, R.id.layout_toolbar_collapse, "field 'layoutToolbarCollapse'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.rvYoupin = Utils.findRequiredViewAsType(source, R.id.rv_youpin, "field 'rvYoupin'", RecyclerView.class);
    target.srfHome = Utils.findRequiredViewAsType(source, R.id.srf_home, "field 'srfHome'", SmartRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.rvNearbyShops = Utils.findRequiredViewAsType(source, R.id.rv_nearby_shops, "field 'rvNearbyShops'", RecyclerView.class);
    // One lookup feeds both the field and the listener, which is why the message names both.
    // castView applies the ImageView check afterward.
    view = Utils.findRequiredView(source, R.id.iv_jishi, "field 'iv_jishi' and method 'onViewClicked'");
    target.iv_jishi = Utils.castView(view, R.id.iv_jishi, "field 'iv_jishi'", ImageView.class);
    view7f09051c = view;
    // The listener captures target, so this view keeps the fragment reachable until unbind sets
    // its listener to null. The debouncing base drops repeat clicks that arrive before the main
    // thread re-enables clicking.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener in this constructor calls the same onViewClicked with the clicked view,
        // so the fragment must tell the sixteen sources apart itself.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jishi, "field 'rlJishi' and method 'onViewClicked'");
    target.rlJishi = Utils.castView(view, R.id.rl_jishi, "field 'rlJishi'", RelativeLayout.class);
    view7f0907a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_judouzhibo, "field 'rlJudouzhibo' and method 'onViewClicked'");
    target.rlJudouzhibo = Utils.castView(view, R.id.rl_judouzhibo, "field 'rlJudouzhibo'", RelativeLayout.class);
    view7f0907a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name and the looked-up id differ here; the id is what must exist in the layout.
    target.centeryemian = Utils.findRequiredViewAsType(source, R.id.centersfsz, "field 'centeryemian'", RelativeLayout.class);
    target.tvJishiName = Utils.findRequiredViewAsType(source, R.id.tv_jishi_name, "field 'tvJishiName'", TextView.class);
    target.youZhiXuanPin = Utils.findRequiredViewAsType(source, R.id.youzhiyouxuanyoupin, "field 'youZhiXuanPin'", TextView.class);
    target.tv_live_name = Utils.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tv_live_name'", TextView.class);
    target.tv_live_name1 = Utils.findRequiredViewAsType(source, R.id.tv_live_name1, "field 'tv_live_name1'", TextView.class);
    // From here on, views are found only for their click handler. The description names just the
    // method, and no fragment field receives the view.
    view = Utils.findRequiredView(source, R.id.relative_search, "method 'onViewClicked'");
    view7f090789 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_contact, "method 'onViewClicked'");
    view7f090504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onViewClicked'");
    view7f09053f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay, "method 'onViewClicked'");
    view7f090535 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_charge, "method 'onViewClicked'");
    view7f0904f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_zhuanzhang, "method 'onViewClicked'");
    view7f09055e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_saoyisao, "method 'onViewClicked'");
    view7f090621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fukuan, "method 'onViewClicked'");
    view7f0905eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shoukuan, "method 'onViewClicked'");
    view7f09062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhuanzhang, "method 'onViewClicked'");
    view7f090645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_more_shops, "method 'onViewClicked'");
    view7f090a20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_more_goods, "method 'onViewClicked'");
    view7f090a1e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id differs from tv_see_more_shops above by one letter, so it is a separate lookup with
    // its own listener and its own binding field.
    view = Utils.findRequiredView(source, R.id.tv_see_more_shop, "method 'onViewClicked'");
    view7f090a1f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragmentV4 target = this.target;
    // Taking target into a local and nulling the field before any other step makes a second call
    // fail here, rather than touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the fragment's references to its views. The thirteen click-only
    // views were never fragment fields, so they do not appear in this list.
    target.bgToolbarContent = null;
    target.bgToolbarNormal = null;
    target.layoutToolbarNormal = null;
    target.bgToolbarCollapse = null;
    target.layoutToolbarCollapse = null;
    target.appBar = null;
    target.rvYoupin = null;
    target.srfHome = null;
    target.banner = null;
    target.vf = null;
    target.rvNearbyShops = null;
    target.iv_jishi = null;
    target.rlJishi = null;
    target.rlJudouzhibo = null;
    target.centeryemian = null;
    target.tvJishiName = null;
    target.youZhiXuanPin=null;
    target.tv_live_name=null;
    target.tv_live_name1=null;

    // Detaching each listener removes the view's captured reference to the fragment, and the
    // binding's own field is then cleared as well.
    view7f09051c.setOnClickListener(null);
    view7f09051c = null;
    view7f0907a6.setOnClickListener(null);
    view7f0907a6 = null;
    view7f0907a8.setOnClickListener(null);
    view7f0907a8 = null;
    view7f090789.setOnClickListener(null);
    view7f090789 = null;
    view7f090504.setOnClickListener(null);
    view7f090504 = null;
    view7f09053f.setOnClickListener(null);
    view7f09053f = null;
    view7f090535.setOnClickListener(null);
    view7f090535 = null;
    view7f0904f1.setOnClickListener(null);
    view7f0904f1 = null;
    view7f09055e.setOnClickListener(null);
    view7f09055e = null;
    view7f090621.setOnClickListener(null);
    view7f090621 = null;
    view7f0905eb.setOnClickListener(null);
    view7f0905eb = null;
    view7f09062a.setOnClickListener(null);
    view7f09062a = null;
    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f090a20.setOnClickListener(null);
    view7f090a20 = null;
    view7f090a1e.setOnClickListener(null);
    view7f090a1e = null;
    view7f090a1f.setOnClickListener(null);
    view7f090a1f = null;
  }
}
