/*
 * Looks up each view that TransferAccountsSuccessActivity declares, by id within the given root,
 * and assigns it to the matching field. It also routes bottom-button clicks to onViewClicked, and
 * unbind reverses all of it. Each lookup throws when the id is missing or the view's type differs,
 * so a layout without any one of these ids fails at bind time rather than on first use.
 */
package com.dormeren.weichat.ui.activity.payment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.dormeren.weichat.R;

public class TransferAccountsSuccessActivity_ViewBinding implements Unbinder {
    private TransferAccountsSuccessActivity target;
    /**
     * Kept so unbind can remove the click listener it attached.
     */
    private View viewBtTransferAccounts;

    public TransferAccountsSuccessActivity_ViewBinding(TransferAccountsSuccessActivity target) {
        // The whole window's decor view is the search root, so ids are resolved across the
        // activity's full content.
        this(target, target.getWindow().getDecorView());
    }

    public TransferAccountsSuccessActivity_ViewBinding(TransferAccountsSuccessActivity transferAccountsSuccessActivity, View view) {
        this.target = transferAccountsSuccessActivity;
        transferAccountsSuccessActivity.tbTitlebar = Utils.findRequiredViewAsType(view, R.id.tb_titlebar, "field 'tbTitlebar'", TitleBar.class);
        transferAccountsSuccessActivity.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        transferAccountsSuccessActivity.tvPaymentType = Utils.findRequiredViewAsType(view, R.id.tv_payment_type, "field 'tvPaymentType'", TextView.class);
        // The button is found once as a plain View so it can carry the listener, then cast
        // separately for the Button field.
        View findRequiredView = Utils.findRequiredView(view, R.id.bt_transfer_accounts, "field 'btTransferAccounts' and method 'onViewClicked'");
        transferAccountsSuccessActivity.btTransferAccounts = Utils.castView(findRequiredView, R.id.bt_transfer_accounts, "field 'btTransferAccounts'", Button.class);
        this.viewBtTransferAccounts = findRequiredView;
        // The debouncing listener filters rapid repeat taps, so one tap does not run
        // finishActivityList or the retry navigation twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                transferAccountsSuccessActivity.onViewClicked();
            }
        });
        // These lookups follow the listener setup. That order is harmless, because the listener
        // only fires on a later user tap, after the constructor has returned.
        transferAccountsSuccessActivity.tvNumber = Utils.findRequiredViewAsType(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
        transferAccountsSuccessActivity.tvPaymentUser = Utils.findRequiredViewAsType(view, R.id.tv_payment_user, "field 'tvPaymentUser'", TextView.class);
        transferAccountsSuccessActivity.llSuccess = Utils.findRequiredViewAsType(view, R.id.ll_success, "field 'llSuccess'", LinearLayout.class);
        transferAccountsSuccessActivity.llLose = Utils.findRequiredViewAsType(view, R.id.ll_lose, "field 'llLose'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        TransferAccountsSuccessActivity transferAccountsSuccessActivity = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (transferAccountsSuccessActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        transferAccountsSuccessActivity.tbTitlebar = null;
        transferAccountsSuccessActivity.tvUserName = null;
        transferAccountsSuccessActivity.tvPaymentType = null;
        transferAccountsSuccessActivity.btTransferAccounts = null;
        transferAccountsSuccessActivity.tvNumber = null;
        transferAccountsSuccessActivity.tvPaymentUser = null;
        transferAccountsSuccessActivity.llSuccess = null;
        transferAccountsSuccessActivity.llLose = null;
        // Removing the listener drops the anonymous class's captured reference to the activity
        // before the stored view is cleared.
        this.viewBtTransferAccounts.setOnClickListener(null);
        this.viewBtTransferAccounts = null;
    }
}
