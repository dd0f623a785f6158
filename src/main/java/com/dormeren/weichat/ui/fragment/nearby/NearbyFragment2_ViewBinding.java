/*
 * Links NearbyFragment2's view fields to the inflated layout and sends clicks on the city label to
 * onViewClicked, then undoes both in unbind. Each lookup is required, so a missing id or a view of
 * the wrong type throws while the fragment's view is being created. unbind nulls every field and
 * the stored click view, and a second call throws.
 */
package com.dormeren.weichat.ui.fragment.nearby;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.weichat.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NearbyFragment2_ViewBinding implements Unbinder {
    private NearbyFragment2 target;

    /**
     * Kept only so unbind can remove the click listener it attached.
     */
    private View tvCityClickView;

    public NearbyFragment2_ViewBinding(final NearbyFragment2 target, View source) {
        this.target = target;

        target.tvHomeText = Utils.findRequiredViewAsType(source, R.id.tv_homeText, "field 'tvHomeText'", TextView.class);
        target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        target.relativeSearch = Utils.findRequiredViewAsType(source, R.id.relative_search, "field 'relativeSearch'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        tvCityClickView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap opens the picker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
        target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    }

    @Override
    public void unbind() {
        NearbyFragment2 target = this.target;
        // A null target means unbind has already run, so calling it twice fails instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHomeText = null;
        target.ivSearch = null;
        target.relativeSearch = null;
        target.tvCity = null;
        target.magicIndicator = null;
        target.vpOrder = null;
        target.editSearch = null;

        // Removing the listener stops a later tap from calling onViewClicked on a fragment whose
        // view fields are now null.
        tvCityClickView.setOnClickListener(null);
        tvCityClickView = null;
    }
}
