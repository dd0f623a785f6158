/*
 * Links NearbyFragment's view fields to its layout in the same way: the header views, the category
 * indicator, a RecyclerView list inside a SmartRefreshLayout, and the search box. A click on the
 * city label is routed to onViewClicked. Every lookup is required, so a layout without one of
 * these ids, or with a view of another type, throws at bind time. unbind reverses all of it and
 * throws if it is called again.
 */
package com.dormeren.weichat.ui.fragment.nearby;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NearbyFragment_ViewBinding implements Unbinder {
    private NearbyFragment target;

    /**
     * Kept only so unbind can remove the click listener set below.
     */
    private View tvCityClickView;

    public NearbyFragment_ViewBinding(final NearbyFragment target, View source) {
        this.target = target;
        target.tvHomeText = Utils.findRequiredViewAsType(source, R.id.tv_homeText, "field 'tvHomeText'", TextView.class);
        target.ivSearch = (ImageView) Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.relativeSearch = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = (TextView) Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        this.tvCityClickView = view;
        // DebouncingOnClickListener ignores a repeated click that arrives before the first is
        // handled, so onViewClicked runs once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.magicIndicator = (MagicIndicator) Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        // The list and its refresh wrapper are bound here; they have no click handlers, so unbind
        // only has to null them.
        target.rvNearby = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.rv_nearby, "field 'rvNearby'", RecyclerView.class);
        target.srlNearby = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.srl_nearby, "field 'srlNearby'", SmartRefreshLayout.class);
        target.editSearch = (EditText) Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        NearbyFragment target = this.target;
        // target is set to null below, so a second unbind ends here with an exception.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvHomeText = null;
        target.ivSearch = null;
        target.relativeSearch = null;
        target.tvCity = null;
        target.magicIndicator = null;
        target.rvNearby = null;
        target.srlNearby = null;
        target.editSearch = null;
        // Removing the listener stops the label from calling onViewClicked after its fields have
        // been cleared.
        this.tvCityClickView.setOnClickListener(null);
        this.tvCityClickView = null;
    }
}
