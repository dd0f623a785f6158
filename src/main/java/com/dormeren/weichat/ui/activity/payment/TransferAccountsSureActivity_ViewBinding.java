/*
 * Connects the activity's annotated fields to views found under a root view and routes the
 * transfer button's clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the activity window's decor view as that root. Binding throws if a required
 * view is missing or of the wrong type, and unbind later nulls each field and detaches the click
 * listener.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class TransferAccountsSureActivity_ViewBinding implements Unbinder {
    private TransferAccountsSureActivity target;

    /**
     * Kept so unbind can remove the click listener from the button after the activity's field is
     * cleared.
     */
    private View view7f090114;

    public TransferAccountsSureActivity_ViewBinding(TransferAccountsSureActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransferAccountsSureActivity_ViewBinding(final TransferAccountsSureActivity target, View source) {
        this.target = target;

        View view;
        target.tbTitlebar = Utils.findRequiredViewAsType(source, R.id.tb_titlebar, "field 'tbTitlebar'", TitleBar.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        // The button is looked up once and reused both for the field cast and for attaching the
        // listener.
        view = Utils.findRequiredView(source, R.id.bt_transfer_accounts, "field 'btTransferAccounts' and method 'onViewClicked'");
        target.btTransferAccounts = Utils.castView(view, R.id.bt_transfer_accounts, "field 'btTransferAccounts'", Button.class);
        view7f090114 = view;
        // DebouncingOnClickListener passes clicks on to doClick but drops those that arrive in
        // quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.editbeizhu = Utils.findRequiredViewAsType(source, R.id.editbeizhu, "field 'editbeizhu'", EditText.class);
        target.ivUserTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang, "field 'ivUserTouxiang'", ImageView.class);
        target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TransferAccountsSureActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tbTitlebar = null;
        target.tvUserName = null;
        target.btTransferAccounts = null;
        target.etNumber = null;
        target.editbeizhu = null;
        target.ivUserTouxiang = null;
        target.tvUserMobile = null;
        target.llPay = null;

        view7f090114.setOnClickListener(null);
        view7f090114 = null;
    }
}
