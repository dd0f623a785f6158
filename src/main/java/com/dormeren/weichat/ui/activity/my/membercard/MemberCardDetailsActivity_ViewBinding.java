/*
 * Connects MemberCardDetailsActivity's title bar, code image and code text fields to views found
 * by id. The one-argument constructor searches the activity's window decor view. Each lookup is
 * required, so a missing id or a mismatched view type fails at bind time with a message naming the
 * field. unbind nulls the three fields.
 */
package com.dormeren.weichat.ui.activity.my.membercard;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class MemberCardDetailsActivity_ViewBinding implements Unbinder {
  private MemberCardDetailsActivity target;

  public MemberCardDetailsActivity_ViewBinding(MemberCardDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCardDetailsActivity_ViewBinding(MemberCardDetailsActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.ivMemberCardCode = Utils.findRequiredViewAsType(source, R.id.iv_member_card_code, "field 'ivMemberCardCode'", ImageView.class);
    target.tvMemberCardCode = Utils.findRequiredViewAsType(source, R.id.tv_member_card_code, "field 'tvMemberCardCode'", TextView.class);
  }

  @Override
  public void unbind() {
    MemberCardDetailsActivity target = this.target;
    // Guards against double unbinding: once target is cleared, any further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.ivMemberCardCode = null;
    target.tvMemberCardCode = null;
  }
}
