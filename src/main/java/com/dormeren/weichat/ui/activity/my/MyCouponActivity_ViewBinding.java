/*
 * Connects MyCouponActivity's four view fields to the views with matching ids, found in the
 * activity's window or in a given root view, and clears them again on unbind. Each lookup is
 * required, so a layout missing one of these ids fails at bind time instead of leaving a null
 * field.
 */
package com.dormeren.weichat.ui.activity.my;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyCouponActivity_ViewBinding implements Unbinder {
    private MyCouponActivity target;

    public MyCouponActivity_ViewBinding(MyCouponActivity target) {
        // With no explicit root, the lookups search the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
        this.target = target;

        target.tbCurrencySetTitle = Utils.findRequiredViewAsType(source, R.id.tb_currency_set_title, "field 'tbCurrencySetTitle'", TitleBar.class);
        target.magicCoupon = Utils.findRequiredViewAsType(source, R.id.magic_coupon, "field 'magicCoupon'", MagicIndicator.class);
        target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
        target.srlMyCollection = Utils.findRequiredViewAsType(source, R.id.srl_my_collection, "field 'srlMyCollection'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyCouponActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbCurrencySetTitle = null;
        target.magicCoupon = null;
        target.rvMyCollection = null;
        target.srlMyCollection = null;
    }
}
