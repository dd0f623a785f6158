/*
 * Binds the views of the goods details layout into fields of GoodsDetailsMallActivity and routes
 * thirteen clickable views to its single onViewClicked handler, using the Butter Knife runtime
 * helpers. Each lookup is required, so a missing id or a view of the wrong type makes construction
 * throw. This means binding must happen only after the layout is in place. The clickable views are
 * also kept in private fields, so that unbind can detach their listeners after the activity's own
 * fields are cleared. The binding is single-use: unbind clears the target, and a second call
 * throws.
 */
package com.dormeren.mall.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dormeren.mall.R;
import com.pelbelia.mall.views.ObservableScrollView;

/**
 * Holds one activity's bindings from construction until unbind; it acts as the Unbinder returned
 * for that activity.
 */
public class GoodsDetailsMallActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is the only guard against clearing the bindings twice.
   */
  private GoodsDetailsMallActivity target;

  /**
   * Each of these thirteen view references exists only so unbind can remove the click listener set
   * on that view. Three of them (comment more, shop, kefu) have no matching activity field at all.
   */
  private View viewCanshu;

  private View viewGuige;

  private View viewBack;

  private View viewBack2;

  private View viewLable;

  private View viewEnterStore;

  private View viewCollect;

  private View viewAdd;

  private View viewBuyNow;

  private View viewShare;

  private View viewCommentMore;

  private View viewShop;

  private View viewKefu;

  /**
   * Uses the window's decor view as the search root, so the whole window is searched. It must run
   * after the activity has set its content view, or the first required lookup throws.
   */
  public GoodsDetailsMallActivity_ViewBinding(GoodsDetailsMallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every view under source in a fixed order and assigns it to the matching activity
   * field. It then attaches a debouncing click listener to each clickable one. The description
   * strings only feed the exception message when a lookup or cast fails.
   */
  public GoodsDetailsMallActivity_ViewBinding(final GoodsDetailsMallActivity target, View source) {
    this.target = target;

    // Reused as scratch for every view that needs both a field and a listener, so each clickable
    // block must read it before the next lookup overwrites it.
    View view;
    // Finds the view by id and casts it in one step; a null result or wrong class throws instead
    // of leaving the field null.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", LinearLayout.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvCurrencySign = Utils.findRequiredViewAsType(source, R.id.tv_currency_sign, "field 'tvCurrencySign'", TextView.class);
    target.tvFavorablePrice = Utils.findRequiredViewAsType(source, R.id.tv_favorable_price, "field 'tvFavorablePrice'", TextView.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tv_cost_price, "field 'tvCostPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
    target.tvCanshu = Utils.findRequiredViewAsType(source, R.id.tv_canshu, "field 'tvCanshu'", TextView.class);
    // For clickable views, the find and the cast are split because the same uncast view is needed
    // afterwards for the listener and the private reference.
    view = Utils.findRequiredView(source, R.id.ll_canshu, "field 'llCanshu' and method 'onViewClicked'");
    target.llCanshu = Utils.castView(view, R.id.ll_canshu, "field 'llCanshu'", LinearLayout.class);
    // Kept here as well as in target.llCanshu, because unbind nulls the target field before it
    // removes the listener.
    viewCanshu = view;
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler with itself as v, so the activity must tell
        // the cases apart by v's id.
        target.onViewClicked(v);
      }
    });
    target.tvGuige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tvGuige'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guige, "field 'llGuige' and method 'onViewClicked'");
    target.llGuige = Utils.castView(view, R.id.ll_guige, "field 'llGuige'", LinearLayout.class);
    viewGuige = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCanshuguige = Utils.findRequiredViewAsType(source, R.id.ll_canshuguige, "field 'llCanshuguige'", LinearLayout.class);
    target.llGoodsCanshuName = Utils.findRequiredViewAsType(source, R.id.ll_goods_canshu_name, "field 'llGoodsCanshuName'", LinearLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ScrollViewLayout = Utils.findRequiredViewAsType(source, R.id.ScrollViewLayout, "field 'ScrollViewLayout'", ObservableScrollView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    viewBack2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_lable, "field 'llLable' and method 'onViewClicked'");
    target.llLable = Utils.castView(view, R.id.ll_lable, "field 'llLable'", LinearLayout.class);
    viewLable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivCollect and imgCollect are bound from two different ids; neither gets a listener here,
    // since clicks go through btnCollect.
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.rvBiaoqian = Utils.findRequiredViewAsType(source, R.id.rv_biaoqian, "field 'rvBiaoqian'", RecyclerView.class);
    target.rvProductComment = Utils.findRequiredViewAsType(source, R.id.rv_product_comment, "field 'rvProductComment'", RecyclerView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", RelativeLayout.class);
    target.roundedimageStore = Utils.findRequiredViewAsType(source, R.id.roundedimage_store, "field 'roundedimageStore'", RoundedImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvZiying = Utils.findRequiredViewAsType(source, R.id.tv_ziying, "field 'tvZiying'", TextView.class);
    target.tvGoodsMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_goods_miaoshu, "field 'tvGoodsMiaoshu'", TextView.class);
    target.tvGoodsGao = Utils.findRequiredViewAsType(source, R.id.tv_goods_gao, "field 'tvGoodsGao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_enter_store, "field 'llEnterStore' and method 'onViewClicked'");
    target.llEnterStore = Utils.castView(view, R.id.ll_enter_store, "field 'llEnterStore'", LinearLayout.class);
    viewEnterStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFuwuFen = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_fen, "field 'tvFuwuFen'", TextView.class);
    target.tvFuwuGao = Utils.findRequiredViewAsType(source, R.id.tv_fuwu_gao, "field 'tvFuwuGao'", TextView.class);
    target.tvWuliuFen = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_fen, "field 'tvWuliuFen'", TextView.class);
    target.tvWuliuGao = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_gao, "field 'tvWuliuGao'", TextView.class);
    target.vf = Utils.findRequiredViewAsType(source, R.id.vf, "field 'vf'", ViewFlipper.class);
    target.llStoreNotice = Utils.findRequiredViewAsType(source, R.id.ll_store_notice, "field 'llStoreNotice'", LinearLayout.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.llNoDeduction = Utils.findRequiredViewAsType(source, R.id.ll_no_deduction, "field 'llNoDeduction'", LinearLayout.class);
    target.tvFavorablePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_favorable_price2, "field 'tvFavorablePrice2'", TextView.class);
    target.tvDouQuantity = Utils.findRequiredViewAsType(source, R.id.tv_dou_quantity, "field 'tvDouQuantity'", TextView.class);
    target.tvBuyQuantity2 = Utils.findRequiredViewAsType(source, R.id.tv_buy_quantity2, "field 'tvBuyQuantity2'", TextView.class);
    target.tvCostPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_cost_price2, "field 'tvCostPrice2'", TextView.class);
    target.tvDouMoney = Utils.findRequiredViewAsType(source, R.id.tv_dou_money, "field 'tvDouMoney'", TextView.class);
    target.llDeduction = Utils.findRequiredViewAsType(source, R.id.ll_deduction, "field 'llDeduction'", LinearLayout.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.tvInvaild = Utils.findRequiredViewAsType(source, R.id.tv_invaild, "field 'tvInvaild'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onViewClicked'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", FrameLayout.class);
    viewCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", TextView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_now, "field 'btnBuyNow' and method 'onViewClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btn_buy_now, "field 'btnBuyNow'", TextView.class);
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_qidingliang is the only field bound in snake case; the name must match the activity field
    // exactly.
    target.tv_qidingliang = Utils.findRequiredViewAsType(source, R.id.tv_qidingliang, "field 'tv_qidingliang'", TextView.class);
    // This lookup and the next two set no activity field, only the private reference and the
    // listener. The description therefore names only the method.
    view = Utils.findRequiredView(source, R.id.ll_comment_more, "method 'onViewClicked'");
    viewCommentMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shop, "method 'onViewClicked'");
    viewShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "method 'onViewClicked'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reverses the constructor: it nulls every activity field, then removes each listener and drops
   * its view reference.
   */
  @Override
  public void unbind() {
    GoodsDetailsMallActivity target = this.target;
    // A second unbind, or one after a failed clear, fails loudly here rather than acting on a null
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees null even if an exception occurs while the fields
    // below are being nulled.
    this.target = null;

    // Dropping these references lets the views be collected with the layout even if the activity
    // object itself stays reachable.
    target.viewPager = null;
    target.del = null;
    target.frameAd = null;
    target.tvGoodsName = null;
    target.tvCurrencySign = null;
    target.tvFavorablePrice = null;
    target.tvCostPrice = null;
    target.tvSales = null;
    target.tvCanshu = null;
    target.llCanshu = null;
    target.tvGuige = null;
    target.llGuige = null;
    target.llCanshuguige = null;
    target.llGoodsCanshuName = null;
    target.webView = null;
    target.ScrollViewLayout = null;
    target.fakeStatusBar = null;
    target.ivBack = null;
    target.ivBack2 = null;
    target.tvTitle = null;
    target.llLable = null;
    target.ivCollect = null;
    target.rvBiaoqian = null;
    target.rvProductComment = null;
    target.navigationBar = null;
    target.roundedimageStore = null;
    target.tvStoreName = null;
    target.tvZiying = null;
    target.tvGoodsMiaoshu = null;
    target.tvGoodsGao = null;
    target.llEnterStore = null;
    target.tvFuwuFen = null;
    target.tvFuwuGao = null;
    target.tvWuliuFen = null;
    target.tvWuliuGao = null;
    target.vf = null;
    target.llStoreNotice = null;
    target.llComment = null;
    target.llNoDeduction = null;
    target.tvFavorablePrice2 = null;
    target.tvDouQuantity = null;
    target.tvBuyQuantity2 = null;
    target.tvCostPrice2 = null;
    target.tvDouMoney = null;
    target.llDeduction = null;
    target.imgCollect = null;
    target.tvInvaild = null;
    target.btnCollect = null;
    target.btnAdd = null;
    target.btnBuyNow = null;
    target.tvShare = null;
    target.tv_qidingliang = null;

    // The anonymous listeners capture target, so each view would keep the activity reachable until
    // its listener is removed.
    viewCanshu.setOnClickListener(null);
    viewCanshu = null;
    viewGuige.setOnClickListener(null);
    viewGuige = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewBack2.setOnClickListener(null);
    viewBack2 = null;
    viewLable.setOnClickListener(null);
    viewLable = null;
    viewEnterStore.setOnClickListener(null);
    viewEnterStore = null;
    viewCollect.setOnClickListener(null);
    viewCollect = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewCommentMore.setOnClickListener(null);
    viewCommentMore = null;
    viewShop.setOnClickListener(null);
    viewShop = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
  }
}
