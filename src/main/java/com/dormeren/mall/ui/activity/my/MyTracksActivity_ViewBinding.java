/*
 * Wires MyTracksActivity to its layout. The two-argument constructor finds each required view in
 * source, stores it in the activity's field, and for the six clickable ids attaches a debouncing
 * listener that forwards to onViewClicked. It also keeps the clicked views so that unbind can
 * clear the activity's fields and detach every listener.
 */
package com.dormeren.mall.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.mall.R;

public class MyTracksActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; it is set to null by unbind, which is how a second unbind
     * is detected.
     */
    private MyTracksActivity target;

    /**
     * Held only so unbind can remove the listeners, including the one on ll_all_selection, which
     * has no activity field.
     */
    private View viewIvBack;
    private View viewTvCollectionMange;
    private View viewIvAllElection;
    private View viewTvAllElection;
    private View viewTvDelete;
    private View viewLlAllSelection;

    public MyTracksActivity_ViewBinding(MyTracksActivity target) {
        // Binds against the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public MyTracksActivity_ViewBinding(final MyTracksActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before forwarding the view
        // to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_collection_mange, "field 'tvCollectionMange' and method 'onViewClicked'");
        target.tvCollectionMange = Utils.castView(view, R.id.tv_collection_mange, "field 'tvCollectionMange'", TextView.class);
        viewTvCollectionMange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCollectionGoodsTotal = Utils.findRequiredViewAsType(source, R.id.tv_collection_goods_total, "field 'tvCollectionGoodsTotal'", TextView.class);
        target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
        target.layoutMyCollection = Utils.findRequiredViewAsType(source, R.id.layout_my_collection, "field 'layoutMyCollection'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_all_election, "field 'ivAllElection' and method 'onViewClicked'");
        target.ivAllElection = Utils.castView(view, R.id.iv_all_election, "field 'ivAllElection'", ImageView.class);
        viewIvAllElection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all_election, "field 'tvAllElection' and method 'onViewClicked'");
        target.tvAllElection = Utils.castView(view, R.id.tv_all_election, "field 'tvAllElection'", TextView.class);
        viewTvAllElection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        viewTvDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutDetele = Utils.findRequiredViewAsType(source, R.id.layout_detele, "field 'layoutDetele'", LinearLayout.class);
        // ll_all_selection gets only a click handler and no activity field.
        view = Utils.findRequiredView(source, R.id.ll_all_selection, "method 'onViewClicked'");
        viewLlAllSelection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyTracksActivity target = this.target;
        // A second call fails fast instead of dereferencing listeners that were already removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer references its views.
        target.ivBack = null;
        target.title = null;
        target.tvCollectionMange = null;
        target.tvCollectionGoodsTotal = null;
        target.rvMyCollection = null;
        target.layoutMyCollection = null;
        target.ivAllElection = null;
        target.tvAllElection = null;
        target.tvDelete = null;
        target.layoutDetele = null;

        // Detaches each forwarding listener so the views stop calling back into the activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvCollectionMange.setOnClickListener(null);
        viewTvCollectionMange = null;
        viewIvAllElection.setOnClickListener(null);
        viewIvAllElection = null;
        viewTvAllElection.setOnClickListener(null);
        viewTvAllElection = null;
        viewTvDelete.setOnClickListener(null);
        viewTvDelete = null;
        viewLlAllSelection.setOnClickListener(null);
        viewLlAllSelection = null;
    }
}
