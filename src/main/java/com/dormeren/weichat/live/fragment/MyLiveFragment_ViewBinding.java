/*
 * Connects MyLiveFragment's annotated fields to the views inside an inflated layout, and hooks
 * btn_complete up to onViewClicked. The constructor runs from ButterKnife.bind in onCreateView;
 * each required lookup fails with the quoted field name if the id is missing or has the wrong
 * type. unbind reverses everything exactly once.
 */
package com.dormeren.weichat.live.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liys.view.LineBottomProView;
import com.dormeren.weichat.R;

public class MyLiveFragment_ViewBinding implements Unbinder {
  /**
   * target stays set until unbind; setting it to null marks the bindings as cleared.
   */
  private MyLiveFragment target;

  /**
   * The button is kept here so that unbind can detach its click listener after the fragment fields
   * are cleared.
   */
  private View btnCompleteView;

  public MyLiveFragment_ViewBinding(final MyLiveFragment target, View source) {
    this.target = target;

    View view;
    target.tvHomeText = Utils.findRequiredViewAsType(source, R.id.tv_homeText, "field 'tvHomeText'", TextView.class);
    target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titleBar, "field 'layoutTitleBar'", LinearLayout.class);
    target.ivUserTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang, "field 'ivUserTouxiang'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvGuanzhongjingyan = Utils.findRequiredViewAsType(source, R.id.tv_guanzhongjingyan, "field 'tvGuanzhongjingyan'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tv_fansi_text = Utils.findRequiredViewAsType(source, R.id.tv_fansi_text, "field 'tv_fansi_text'", TextView.class);
    target.rlUserInformation = Utils.findRequiredViewAsType(source, R.id.rl_user_information, "field 'rlUserInformation'", RelativeLayout.class);
    target.tvZhubodengji = Utils.findRequiredViewAsType(source, R.id.tv_zhubodengji, "field 'tvZhubodengji'", TextView.class);
    target.tvDengjiacha = Utils.findRequiredViewAsType(source, R.id.tv_dengjiacha, "field 'tvDengjiacha'", TextView.class);
    target.tv_caifu = Utils.findRequiredViewAsType(source, R.id.tv_caifu, "field 'tv_caifu'", TextView.class);
    target.tvXianzaidengji = Utils.findRequiredViewAsType(source, R.id.tv_xianzaidengji, "field 'tvXianzaidengji'", ImageView.class);
    target.tvXiayiji = Utils.findRequiredViewAsType(source, R.id.tv_xiayiji, "field 'tvXiayiji'", ImageView.class);
    target.iv_live_level = Utils.findRequiredViewAsType(source, R.id.iv_live_level, "field 'iv_live_level'", ImageView.class);
    target.full = Utils.findRequiredViewAsType(source, R.id.full, "field 'full'", LinearLayout.class);
    target.linearLiveLevel = Utils.findRequiredViewAsType(source, R.id.linear_live_level, "field 'linearLiveLevel'", LinearLayout.class);
    target.llShangjia = Utils.findRequiredViewAsType(source, R.id.ll_shangjia, "field 'llShangjia'", LinearLayout.class);
    target.tvXianjindou = Utils.findRequiredViewAsType(source, R.id.tv_xianjindou, "field 'tvXianjindou'", TextView.class);
    target.llLingquan = Utils.findRequiredViewAsType(source, R.id.ll_lingquan, "field 'llLingquan'", LinearLayout.class);
    target.tvJudouShouyi = Utils.findRequiredViewAsType(source, R.id.tv_judou_shouyi, "field 'tvJudouShouyi'", TextView.class);
    target.tv_dangqianjudou = Utils.findRequiredViewAsType(source, R.id.tv_dangqianjudou, "field 'tv_dangqianjudou'", TextView.class);
    // The button is found and cast in two steps because the same view also gets a listener; the
    // description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.btn_complete, "field 'btn_complete' and method 'onViewClicked'");
    target.btn_complete = Utils.castView(view, R.id.btn_complete, "field 'btn_complete'", Button.class);
    btnCompleteView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap starts only
    // one getAnchor request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.llZhangdan = Utils.findRequiredViewAsType(source, R.id.ll_zhangdan, "field 'llZhangdan'", LinearLayout.class);
    target.llHuiyuanka = Utils.findRequiredViewAsType(source, R.id.ll_huiyuanka, "field 'llHuiyuanka'", LinearLayout.class);
    target.re_lijikaibo = Utils.findRequiredViewAsType(source, R.id.re_lijikaibo, "field 're_lijikaibo'", RelativeLayout.class);
    target.bottom_view = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottom_view'", LineBottomProView.class);
    target.layout_caifu = Utils.findRequiredViewAsType(source, R.id.layout_caifu, "field 'layout_caifu'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and then clearing the field makes a second unbind throw instead of
    // running again.
    MyLiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every @BindView field is set to null; tvXiayijiNeed and unbinder are not touched because
    // this class never set them.
    target.tvHomeText = null;
    target.layoutTitleBar = null;
    target.ivUserTouxiang = null;
    target.tvUserName = null;
    target.tvGuanzhongjingyan = null;
    target.tvFollow = null;
    target.tvFans = null;
    target.tv_fansi_text = null;
    target.rlUserInformation = null;
    target.tvZhubodengji = null;
    target.tvDengjiacha = null;
    target.tv_caifu = null;
    target.tvXianzaidengji = null;
    target.tvXiayiji = null;
    target.iv_live_level = null;
    target.full = null;
    target.linearLiveLevel = null;
    target.llShangjia = null;
    target.tvXianjindou = null;
    target.llLingquan = null;
    target.tvJudouShouyi = null;
    target.tv_dangqianjudou = null;
    target.btn_complete = null;
    target.llZhangdan = null;
    target.llHuiyuanka = null;
    target.re_lijikaibo = null;
    target.bottom_view = null;
    target.layout_caifu = null;

    // Removing the listener stops the button's listener from keeping a reference to the fragment
    // once unbind has run.
    btnCompleteView.setOnClickListener(null);
    btnCompleteView = null;
  }
}
