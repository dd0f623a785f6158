/*
 * Connects MemberRecordActivity's title bar, list, and refresh layout fields to views found by id
 * in the activity's window decor view or a given root. Each lookup is required, so a missing id or
 * a wrong type fails at bind time with a message naming the field. unbind nulls the fields, and it
 * cannot be repeated.
 */
package com.dormeren.weichat.ui.activity.my.membercard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;

public class MemberRecordActivity_ViewBinding implements Unbinder {
  private MemberRecordActivity target;

  public MemberRecordActivity_ViewBinding(MemberRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberRecordActivity_ViewBinding(MemberRecordActivity target, View source) {
    this.target = target;

    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.rvMemberCard = Utils.findRequiredViewAsType(source, R.id.rv_member_card, "field 'rvMemberCard'", RecyclerView.class);
    target.srlMemberCard = Utils.findRequiredViewAsType(source, R.id.srl_member_card, "field 'srlMemberCard'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MemberRecordActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.rvMemberCard = null;
    target.srlMemberCard = null;
  }
}
