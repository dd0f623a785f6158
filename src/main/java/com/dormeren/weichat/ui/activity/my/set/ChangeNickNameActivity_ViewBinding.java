/*
 * Wires ChangeNickNameActivity's views: the constructor looks up the title bar, the nick name
 * field and the clear icon in a source view and stores them in the activity's fields. It also
 * routes clicks on the clear icon to onViewClicked. unbind undoes this once, clearing the fields
 * and the click listener.
 */
package com.dormeren.weichat.ui.activity.my.set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class ChangeNickNameActivity_ViewBinding implements Unbinder {
  private ChangeNickNameActivity target;

  private View view7f0904fa;

  public ChangeNickNameActivity_ViewBinding(ChangeNickNameActivity target) {
    // With only an activity given, the window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeNickNameActivity_ViewBinding(final ChangeNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.editNickName = Utils.findRequiredViewAsType(source, R.id.edit_nick_name, "field 'editNickName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_up, "field 'ivClearUp' and method 'onViewClicked'");
    target.ivClearUp = Utils.castView(view, R.id.iv_clear_up, "field 'ivClearUp'", ImageView.class);
    view7f0904fa = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, so onViewClicked runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeNickNameActivity target = this.target;
    // A null target marks bindings that were already released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.editNickName = null;
    target.ivClearUp = null;

    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
  }
}
