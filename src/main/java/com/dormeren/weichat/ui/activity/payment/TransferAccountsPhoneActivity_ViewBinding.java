/*
 * Connects TransferAccountsPhoneActivity's annotated fields to views in its layout, routes
 * Next-button clicks to onViewClicked, and undoes both in unbind. The one-argument constructor
 * searches the window's decor view, and the two-argument one does the lookups. Each lookup throws
 * when the id is absent or the view has a different type.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class TransferAccountsPhoneActivity_ViewBinding implements Unbinder {
    private TransferAccountsPhoneActivity target;
    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View viewBtNext;

    public TransferAccountsPhoneActivity_ViewBinding(TransferAccountsPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransferAccountsPhoneActivity_ViewBinding(TransferAccountsPhoneActivity transferAccountsPhoneActivity, View view) {
        this.target = transferAccountsPhoneActivity;
        transferAccountsPhoneActivity.tbTitlebar = Utils.findRequiredViewAsType(view, R.id.tb_titlebar, "field 'tbTitlebar'", TitleBar.class);
        transferAccountsPhoneActivity.editPhoneNumber = Utils.findRequiredViewAsType(view, R.id.edit_phone_number, "field 'editPhoneNumber'", EditText.class);
        View findRequiredView = Utils.findRequiredView(view, R.id.bt_next, "field 'btNext' and method 'onViewClicked'");
        transferAccountsPhoneActivity.btNext = Utils.castView(findRequiredView, R.id.bt_next, "field 'btNext'", Button.class);
        this.viewBtNext = findRequiredView;
        // The debouncing listener filters rapid repeat taps, so one tap leads to a single
        // onViewClicked and a single lookup request.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                transferAccountsPhoneActivity.onViewClicked();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TransferAccountsPhoneActivity transferAccountsPhoneActivity = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (transferAccountsPhoneActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        transferAccountsPhoneActivity.tbTitlebar = null;
        transferAccountsPhoneActivity.editPhoneNumber = null;
        transferAccountsPhoneActivity.btNext = null;
        // Removing the listener drops the anonymous class's reference to the activity.
        this.viewBtNext.setOnClickListener(null);
        this.viewBtNext = null;
    }
}
