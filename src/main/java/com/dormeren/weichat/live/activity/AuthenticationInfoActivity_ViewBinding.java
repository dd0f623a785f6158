/*
 * Connects AuthenticationInfoActivity's annotated fields to views under a root view and routes the
 * button's clicks to onViewClicked. Each lookup fails at once if the id is missing or has the
 * wrong type; unbind clears everything and may run only once.
 */
package com.dormeren.weichat.live.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class AuthenticationInfoActivity_ViewBinding implements Unbinder {
  private AuthenticationInfoActivity target;

  private View btnKaitongView;

  public AuthenticationInfoActivity_ViewBinding(AuthenticationInfoActivity target) {
    // With no root given, the window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationInfoActivity_ViewBinding(final AuthenticationInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.tbTitle = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tbTitle'", TitleBar.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
    // The button view is kept in btnKaitongView so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.btn_kaitong, "field 'btnKaitong' and method 'onViewClicked'");
    target.btnKaitong = Utils.castView(view, R.id.btn_kaitong, "field 'btnKaitong'", Button.class);
    btnKaitongView = view;
    // The debouncing listener drops rapid repeat clicks, which limits duplicate submissions from
    // one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationInfoActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tbTitle = null;
    target.editName = null;
    target.edtCardNumber = null;
    target.btnKaitong = null;

    btnKaitongView.setOnClickListener(null);
    btnKaitongView = null;
  }
}
