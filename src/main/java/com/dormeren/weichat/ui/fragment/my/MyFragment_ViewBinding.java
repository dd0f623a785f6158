/*
 * Binds views from a fragment layout to fields of MyFragment and sends their clicks to its single
 * onViewClicked handler. The constructor searches the root view passed as source for each id. It
 * casts each match to the field's declared type and assigns it into the fragment. Every view that
 * gets a click listener is also kept in a private field of this object. unbind then undoes all of
 * it: it nulls the fragment fields, detaches every listener and drops the kept views. Construct
 * once and call unbind at most once, because a second call throws.
 */
package com.dormeren.weichat.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.weichat.R;
import com.dormeren.weichat.widget.SettingMiddleBarItem;
import com.dormeren.weichat.widget.pulllayout.MoreHeadLayout;

/**
 * Implements ButterKnife's Unbinder, so holding this object is what lets the fragment's view
 * bindings and listeners be released later through unbind.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it as its "already cleared" flag, so
   * this is the only state that tells a first unbind from a repeated one.
   */
  private MyFragment target;

  /**
   * Each viewNNN field holds one view that received a click listener, in the order the constructor
   * attaches them. Several of these views have no field in MyFragment, for example
   * rl_user_information further down. For those, this field is the only reference through which
   * unbind can remove the listener.
   */
  private View view2131231516;

  private View view2131231810;

  private View view2131231811;

  private View view2131231808;

  private View view2131231806;

  private View view2131231809;

  private View view2131231807;

  private View view2131231234;

  private View view2131231780;

  private View view2131232329;

  private View view2131232337;

  private View view2131232325;

  private View view2131232344;

  private View view2131232341;

  private View view2131232790;

  private View view2131232328;

  private View view2131232336;

  private View view2131232324;

  private View view2131232342;

  private View view2131232330;

  private View view2131231694;

  private View view2131232339;

  /**
   * source must contain every id looked up here. The quoted strings only name the field or method
   * in the error that ButterKnife's Utils lookups raise when an id is missing or the view has an
   * unexpected type. A layout lacking any one of these ids therefore fails during construction.
   */
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for every clickable view, so it always holds the view most recently found when its
    // listener is attached and it is copied into a field.
    View view;
    target.tvHomeText = Utils.findRequiredViewAsType(source, R.id.tv_homeText, "field 'tvHomeText'", TextView.class);
    target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
    // Clickable views with a fragment field follow one pattern: find the view untyped, cast it
    // into the field, keep the same instance in a private field, then attach the listener. All
    // three steps must use the same found view, or unbind would detach a listener from the wrong
    // view.
    view = Utils.findRequiredView(source, R.id.iv_contact, "field 'ivContact' and method 'onViewClicked'");
    target.ivContact = Utils.castView(view, R.id.iv_contact, "field 'ivContact'", ImageView.class);
    view2131231516 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before it re-enables
    // itself on the main thread. A quick double tap on the same control therefore reaches the
    // fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class forwards to this same method and passes the view that was
        // clicked. The fragment can only tell the controls apart through v, so a new control with
        // a different action needs its own case there.
        target.onViewClicked(v);
      }
    });
    // These three fields receive views only, with no listener. The user-info views are filled in
    // by the fragment, not clicked through here.
    target.ivUserTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang, "field 'ivUserTouxiang'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.barItem_shangjiafuwu, "field 'barItemShangjiafuwu' and method 'onViewClicked'");
    target.barItemShangjiafuwu = Utils.castView(view, R.id.barItem_shangjiafuwu, "field 'barItemShangjiafuwu'", SettingMiddleBarItem.class);
    view2131231810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_zhangdanjilu, "field 'barItemZhangdanjilu' and method 'onViewClicked'");
    target.barItemZhangdanjilu = Utils.castView(view, R.id.barItem_zhangdanjilu, "field 'barItemZhangdanjilu'", SettingMiddleBarItem.class);
    view2131231811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_wodeshoucang, "field 'barItemWodeshoucang' and method 'onViewClicked'");
    target.barItemWodeshoucang = Utils.castView(view, R.id.barItem_wodeshoucang, "field 'barItemWodeshoucang'", SettingMiddleBarItem.class);
    view2131231808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_huiyuanka, "field 'barItemHuiyuanka' and method 'onViewClicked'");
    target.barItemHuiyuanka = Utils.castView(view, R.id.barItem_huiyuanka, "field 'barItemHuiyuanka'", SettingMiddleBarItem.class);
    view2131231806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.barItem_youhuiquan, "field 'barItemYouhuiquan' and method 'onViewClicked'");
    target.barItemYouhuiquan = Utils.castView(view, R.id.barItem_youhuiquan, "field 'barItemYouhuiquan'", SettingMiddleBarItem.class);
    view2131231809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvJudouNumber is display-only. Clicks in that area are taken by rlJudouzichan, bound just
    // after it.
    target.tvJudouNumber = Utils.findRequiredViewAsType(source, R.id.tv_judou_number, "field 'tvJudouNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_judouzichan, "field 'rlJudouzichan' and method 'onViewClicked'");
    target.rlJudouzichan = Utils.castView(view, R.id.rl_judouzichan, "field 'rlJudouzichan'", RelativeLayout.class);
    view2131231807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // layoutMyNologin is both referenced by the fragment and clickable, so it takes the same find,
    // cast, keep and listen sequence as the bar items above.
    view = Utils.findRequiredView(source, R.id.layout_my_nologin, "field 'layoutMyNologin' and method 'onViewClicked'");
    target.layoutMyNologin = Utils.castView(view, R.id.layout_my_nologin, "field 'layoutMyNologin'", LinearLayout.class);
    view2131231234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llUserIonf = Utils.findRequiredViewAsType(source, R.id.ll_user_ionf, "field 'llUserIonf'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.barItem_mp, "field 'barItemMp' and method 'onViewClicked'");
    target.barItemMp = Utils.castView(view, R.id.barItem_mp, "field 'barItemMp'", SettingMiddleBarItem.class);
    view2131231780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, header and pull layout are bound without listeners. Any interaction with them is
    // set up by the fragment itself, not here.
    target.rvMpList = Utils.findRequiredViewAsType(source, R.id.rv_mp_list, "field 'rvMpList'", RecyclerView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", LinearLayout.class);
    target.pullMoreLayout = Utils.findRequiredViewAsType(source, R.id.pull_more_layout, "field 'pullMoreLayout'", MoreHeadLayout.class);
    // From here on each lookup names only the method, not a field. The fragment never sees these
    // views, and the private field assigned next is their single reference for unbind.
    view = Utils.findRequiredView(source, R.id.rl_user_information, "method 'onViewClicked'");
    view2131232329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shangjia, "method 'onViewClicked'");
    view2131232337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhangdan, "method 'onViewClicked'");
    view2131232325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huiyuanka, "method 'onViewClicked'");
    view2131232344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "method 'onViewClicked'");
    view2131232341 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xiaochengxu, "method 'onViewClicked'");
    view2131232790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shangjia, "method 'onViewClicked'");
    view2131232328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fujindianpu, "method 'onViewClicked'");
    view2131232336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_qiandao is the only view in this tail section looked up as a TextView id. It is still
    // bound untyped, like the layouts around it, because only its click matters.
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "method 'onViewClicked'");
    view2131232324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lingquan, "method 'onViewClicked'");
    view2131232342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_consumer_services, "method 'onViewClicked'");
    view2131232330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rule_center, "method 'onViewClicked'");
    view2131231694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_judou_news, "method 'onViewClicked'");
    view2131232339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up. It nulls the fragment's view fields first, then
   * detaches each listener and forgets each kept view.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind finds target already null and throws instead of failing partway with a
    // NullPointerException on the view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the flag is set even though the steps below still use the
    // local copy of target.
    this.target = null;

    // Nulling these stops the fragment from holding the old view hierarchy. Any code in MyFragment
    // that reads these fields after unbind will see null.
    target.tvHomeText = null;
    target.relativeSearch = null;
    target.ivContact = null;
    target.ivUserTouxiang = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.barItemShangjiafuwu = null;
    target.barItemZhangdanjilu = null;
    target.barItemWodeshoucang = null;
    target.barItemHuiyuanka = null;
    target.barItemYouhuiquan = null;
    target.tvJudouNumber = null;
    target.rlJudouzichan = null;
    target.layoutMyNologin = null;
    target.llUserIonf = null;
    target.barItemMp = null;
    target.rvMpList = null;
    target.headLayout = null;
    target.pullMoreLayout = null;

    // Every anonymous listener captures target from the constructor. Detaching it stops each view
    // from keeping the fragment reachable. Nulling the field then stops this object from keeping
    // the view reachable.
    view2131231516.setOnClickListener(null);
    view2131231516 = null;
    view2131231810.setOnClickListener(null);
    view2131231810 = null;
    view2131231811.setOnClickListener(null);
    view2131231811 = null;
    view2131231808.setOnClickListener(null);
    view2131231808 = null;
    view2131231806.setOnClickListener(null);
    view2131231806 = null;
    view2131231809.setOnClickListener(null);
    view2131231809 = null;
    view2131231807.setOnClickListener(null);
    view2131231807 = null;
    view2131231234.setOnClickListener(null);
    view2131231234 = null;
    view2131231780.setOnClickListener(null);
    view2131231780 = null;
    view2131232329.setOnClickListener(null);
    view2131232329 = null;
    view2131232337.setOnClickListener(null);
    view2131232337 = null;
    view2131232325.setOnClickListener(null);
    view2131232325 = null;
    view2131232344.setOnClickListener(null);
    view2131232344 = null;
    view2131232341.setOnClickListener(null);
    view2131232341 = null;
    view2131232790.setOnClickListener(null);
    view2131232790 = null;
    view2131232328.setOnClickListener(null);
    view2131232328 = null;
    view2131232336.setOnClickListener(null);
    view2131232336 = null;
    view2131232324.setOnClickListener(null);
    view2131232324 = null;
    view2131232342.setOnClickListener(null);
    view2131232342 = null;
    view2131232330.setOnClickListener(null);
    view2131232330 = null;
    view2131231694.setOnClickListener(null);
    view2131231694 = null;
    // This last pair mirrors the last listener attached in the constructor. A view given a
    // listener there needs a matching pair here.
    view2131232339.setOnClickListener(null);
    view2131232339 = null;
  }
}
