/*
 * Shows a bottom sheet with two refund choices: refund only, or refund with return of goods. The
 * opening arguments can pre-check either box. Tapping a row first reports the choice through the
 * callback registered with setPopDismissCancelCallback, then checks that row's box, unchecks the
 * other and dismisses. The callback has to be registered before a row can be tapped, because both
 * row handlers call it with no null check. Layout, style, cancelability and window size come from
 * the overridden AbsDialogFragment methods.
 */
package com.pelbelia.mall.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.utils.ScreenDimenUtil;
import com.pelbelia.mall.R;

/**
 * 选择退款方式dialog
 */
public class ChooseServiceDialogFragment extends AbsDialogFragment {

    CheckBox chkRuturnMoneyOnly;
    RelativeLayout rlRuturnMoneyOnly;

    CheckBox chkRuturnMoneyAndGoods;
    RelativeLayout rlRuturnMoneyAndGoods;

    ImageView ivCloseDialog;

    /**
     * These flags are copied from the arguments and read only while the dialog is being created.
     */
    boolean isCheckMoneyAndGoods;
    boolean isCheckMoney;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        chkRuturnMoneyOnly = (CheckBox) findViewById(R.id.chk_ruturn_money_only);
        rlRuturnMoneyOnly = (RelativeLayout) findViewById(R.id.rl_ruturn_money_only);


        chkRuturnMoneyAndGoods = (CheckBox) findViewById(R.id.chk_ruturn_money_and_goods);
        rlRuturnMoneyAndGoods = (RelativeLayout) findViewById(R.id.rl_ruturn_money_and_goods);


        ivCloseDialog = (ImageView) findViewById(R.id.iv_close_dialog);

        // Without arguments the method returns before any click listener is attached, so neither
        // row nor the close icon responds.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        isCheckMoney = bundle.getBoolean("isCheckMoney");
        isCheckMoneyAndGoods = bundle.getBoolean("isCheckMoneyAndGoods");
        if (isCheckMoney) {
            chkRuturnMoneyOnly.setChecked(true);
        }
        if (isCheckMoneyAndGoods) {
            chkRuturnMoneyAndGoods.setChecked(true);
        }

        //初始化不能选中
        chkRuturnMoneyOnly.setClickable(false);
        chkRuturnMoneyAndGoods.setClickable(false);

        // Clicks are taken on the whole row rather than on the check box, which was made
        // unclickable above. The box therefore only shows the state set in these handlers.
        rlRuturnMoneyOnly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //仅退款
                mCancelPrivacyCallback.onMoney();
                // The callback runs before the boxes change and before the dialog closes. Nothing
                // is written back to the arguments, so the next opening shows whatever flags the
                // caller passes in.
                chkRuturnMoneyOnly.setChecked(true);
                chkRuturnMoneyAndGoods.setChecked(false);
                dismiss();
            }
        });

        rlRuturnMoneyAndGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退款退货
                mCancelPrivacyCallback.onMoneyAndGoods();
                chkRuturnMoneyOnly.setChecked(false);
                chkRuturnMoneyAndGoods.setChecked(true);
                dismiss();
            }
        });

        ivCloseDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    protected boolean canCancel() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_choose_service;
    }

    @Override
    protected int getDialogStyle() {
        return R.style.dialog;
    }

    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.bottomToTopAnim);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is half the screen height, truncated to int; for example, a 1920 px screen
        // gives 960.
        params.height = (int) (ScreenDimenUtil.getInstance().getScreenHeight() * 0.5);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Set by setPopDismissCancelCallback; both row click handlers call it directly.
     */
    private CancelPrivacyCallback mCancelPrivacyCallback;

    public void setPopDismissCancelCallback(CancelPrivacyCallback cancelPrivacyCallback) {
        this.mCancelPrivacyCallback = cancelPrivacyCallback;
    }

    public interface CancelPrivacyCallback {
        void onMoney();

        void onMoneyAndGoods();
    }
}
