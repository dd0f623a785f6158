/*
 * Binds MpListActivity's back button, RecyclerView and refresh layout from a root view, or from
 * the window's decor view in the one-argument constructor. The back button gets a debounced click
 * listener that calls onViewClicked. unbind nulls the three fields and detaches that listener, and
 * a second call throws.
 */
package com.dormeren.weichat.ui.activity.my;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;

public class MpListActivity_ViewBinding implements Unbinder {
    private MpListActivity target;

    /**
     * Keeps the back-button view so unbind can remove its click listener after the activity's
     * field has been nulled.
     */
    private View view2131297516;

    public MpListActivity_ViewBinding(MpListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MpListActivity_ViewBinding(final MpListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // A single lookup serves both the field and the click binding, and the cast checks that
        // the view is an ImageView.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        view2131297516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.rvMp = Utils.findRequiredViewAsType(source, R.id.rv_mp, "field 'rvMp'", RecyclerView.class);
        target.srlMpList = Utils.findRequiredViewAsType(source, R.id.srl_mp_list, "field 'srlMpList'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MpListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.rvMp = null;
        target.srlMpList = null;

        // Removing the listener drops the anonymous listener's reference to the target activity.
        view2131297516.setOnClickListener(null);
        view2131297516 = null;
    }
}
