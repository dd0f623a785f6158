/*
 * Binds the shop-detail screen's views into the activity's fields and routes taps on eight of them
 * to a single onViewClicked handler. The constructor finds each view by id in the given root and
 * fails if any is missing. Views that carry a listener are also kept in this object's own fields.
 * unbind nulls the activity fields first, then removes each listener through those kept
 * references, and it may run only once.
 */
package com.dormeren.weichat.ui.activity.nearby;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.weichat.R;
import com.dormeren.weichat.util.FrescoImageView;
import com.dormeren.weichat.widget.ObservableScrollView;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null here means the bindings are already gone.
   */
  private ShopDetailsActivity target;

  /**
   * The eight *ClickView fields mirror the clickable views so unbind can remove listeners after
   * the matching target fields are nulled. Each is written once, in the constructor.
   */
  private View ivShopChatClickView;

  private View ivDaohangClickView;

  private View ivTelephoneClickView;

  private View ivCollectClickView;

  private View llBackClickView;

  private View ivZhankaiClickView;

  private View ivShouqiClickView;

  private View ivBack2ClickView;

  /**
   * Uses the window's decor view as the search root. Call it only after setContentView; otherwise
   * every required lookup fails.
   */
  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and throw at the first absent id or wrong type. Fields set before a
   * failure stay set, but no listener after that point is attached.
   */
  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view. Its value is copied into the matching
    // *ClickView field before the next reassignment.
    View view;
    // Both shop images must be FrescoImageView instances; another type under these ids fails the
    // cast.
    target.ivShopImage = Utils.findRequiredViewAsType(source, R.id.iv_shop_image, "field 'ivShopImage'", FrescoImageView.class);
    target.ivShopTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_shop_touxiang, "field 'ivShopTouxiang'", FrescoImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shop_chat, "field 'ivShopChat' and method 'onViewClicked'");
    target.ivShopChat = Utils.castView(view, R.id.iv_shop_chat, "field 'ivShopChat'", ImageView.class);
    ivShopChatClickView = view;
    // The debouncing listener lets one click through, then blocks clicks until a posted re-enable
    // runs. Two taps within one main-thread cycle yield one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view on this screen calls the same onViewClicked(v). The handler must
        // branch on v's id to decide what each tap does.
        target.onViewClicked(v);
      }
    });
    target.tvDizhi = Utils.findRequiredViewAsType(source, R.id.tv_dizhi, "field 'tvDizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_daohang, "field 'ivDaohang' and method 'onViewClicked'");
    target.ivDaohang = Utils.castView(view, R.id.iv_daohang, "field 'ivDaohang'", ImageView.class);
    ivDaohangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_telephone, "field 'ivTelephone' and method 'onViewClicked'");
    target.ivTelephone = Utils.castView(view, R.id.iv_telephone, "field 'ivTelephone'", ImageView.class);
    ivTelephoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutImgList = Utils.findRequiredViewAsType(source, R.id.layout_imgList, "field 'layoutImgList'", FrameLayout.class);
    target.rvCoupon = Utils.findRequiredViewAsType(source, R.id.rv_coupon, "field 'rvCoupon'", RecyclerView.class);
    target.scrollViewLayout = Utils.findRequiredViewAsType(source, R.id.scrollViewLayout, "field 'scrollViewLayout'", ObservableScrollView.class);
    // Kept as a bare View with no type check.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    // Here ivBack is bound without a click listener, while the llBack layout below gets one.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'ivCollect' and method 'onViewClicked'");
    target.ivCollect = Utils.castView(view, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    ivCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationBar, "field 'navigationBar'", RelativeLayout.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    // Binds the ids tv and ll to fields of the same names. Renaming either id breaks this lookup.
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", RelativeLayout.class);
    llBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGonggaoLine1 = Utils.findRequiredViewAsType(source, R.id.tv_gonggao_line1, "field 'tvGonggaoLine1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_zhankai, "field 'ivZhankai' and method 'onViewClicked'");
    target.ivZhankai = Utils.castView(view, R.id.iv_zhankai, "field 'ivZhankai'", ImageView.class);
    ivZhankaiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGonggao = Utils.findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_shouqi, "field 'ivShouqi' and method 'onViewClicked'");
    target.ivShouqi = Utils.castView(view, R.id.iv_shouqi, "field 'ivShouqi'", ImageView.class);
    ivShouqiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llZhankai = Utils.findRequiredViewAsType(source, R.id.ll_zhankai, "field 'llZhankai'", LinearLayout.class);
    target.llGonggao = Utils.findRequiredViewAsType(source, R.id.ll_gonggao, "field 'llGonggao'", LinearLayout.class);
    target.tvGonggaoText = Utils.findRequiredViewAsType(source, R.id.tv_gonggao_text, "field 'tvGonggaoText'", TextView.class);
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.ivGonggaoText = Utils.findRequiredViewAsType(source, R.id.iv_gonggao_text, "field 'ivGonggaoText'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(view, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    ivBack2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears this.target before nulling the fields, so a repeated unbind throws at once and
    // touches nothing.
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, including those that also have a listener. Their
    // views stay reachable only through the *ClickView fields below.
    target.ivShopImage = null;
    target.ivShopTouxiang = null;
    target.tvShopName = null;
    target.ivShopChat = null;
    target.tvDizhi = null;
    target.ivDaohang = null;
    target.ivTelephone = null;
    target.layoutImgList = null;
    target.rvCoupon = null;
    target.scrollViewLayout = null;
    target.fakeStatusBar = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.navigationBar = null;
    target.tvDistance = null;
    target.tv = null;
    target.llBack = null;
    target.tvGonggaoLine1 = null;
    target.ivZhankai = null;
    target.tvGonggao = null;
    target.ivShouqi = null;
    target.llZhankai = null;
    target.llGonggao = null;
    target.tvGonggaoText = null;
    target.ll = null;
    target.ivGonggaoText = null;
    target.ivBack2 = null;

    // Each listener is detached before its reference is dropped. Setting a null listener on a View
    // removes the reference to the anonymous listener and, through it, to the activity.
    ivShopChatClickView.setOnClickListener(null);
    ivShopChatClickView = null;
    ivDaohangClickView.setOnClickListener(null);
    ivDaohangClickView = null;
    ivTelephoneClickView.setOnClickListener(null);
    ivTelephoneClickView = null;
    ivCollectClickView.setOnClickListener(null);
    ivCollectClickView = null;
    llBackClickView.setOnClickListener(null);
    llBackClickView = null;
    ivZhankaiClickView.setOnClickListener(null);
    ivZhankaiClickView = null;
    ivShouqiClickView.setOnClickListener(null);
    ivShouqiClickView = null;
    ivBack2ClickView.setOnClickListener(null);
    ivBack2ClickView = null;
  }
}
