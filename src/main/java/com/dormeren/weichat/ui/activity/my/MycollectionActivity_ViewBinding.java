/*
 * Attaches MycollectionActivity's eight view fields by id and wires both the select-all row and
 * the delete text to the activity's onViewClicked. The two clickable views are also kept in fields
 * of this class, so unbind can detach their listeners after clearing the activity's references.
 * Every lookup is required, so a missing id fails at bind time. unbind may run only once.
 */
package com.dormeren.weichat.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dormeren.weichat.R;

public class MycollectionActivity_ViewBinding implements Unbinder {
    private MycollectionActivity target;

    /**
     * Kept so that unbind can remove the select-all row's click listener.
     */
    private View view7f090589;
    /**
     * Kept so that unbind can remove the delete text's click listener.
     */
    private View view7f09096a;

    public MycollectionActivity_ViewBinding(MycollectionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MycollectionActivity_ViewBinding(final MycollectionActivity target, View source) {
        this.target = target;

        View view;
        target.tbCurrencySetTitle = Utils.findRequiredViewAsType(source, R.id.tb_currency_set_title, "field 'tbCurrencySetTitle'", TitleBar.class);
        target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
        target.srlMyCollection = Utils.findRequiredViewAsType(source, R.id.srl_my_collection, "field 'srlMyCollection'", SmartRefreshLayout.class);
        // The view is fetched once, cast into the activity field, stored here and given a
        // listener; a single lookup serves all three uses.
        view = Utils.findRequiredView(source, R.id.layout_quanxuan, "field 'layoutQuanxuan' and method 'onViewClicked'");
        target.layoutQuanxuan = Utils.castView(view, R.id.layout_quanxuan, "field 'layoutQuanxuan'", LinearLayout.class);
        view7f090589 = view;
        // DebouncingOnClickListener ignores further taps until its posted re-enable runs, so a
        // quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        view7f09096a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.layoutDetele = Utils.findRequiredViewAsType(source, R.id.layout_detele, "field 'layoutDetele'", RelativeLayout.class);
        target.ivAllElection = Utils.findRequiredViewAsType(source, R.id.iv_all_election, "field 'ivAllElection'", ImageView.class);
        target.tvAllElection = Utils.findRequiredViewAsType(source, R.id.tv_all_election, "field 'tvAllElection'", TextView.class);
    }

    @Override
    public void unbind() {
        MycollectionActivity target = this.target;
        // Calling unbind again throws, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbCurrencySetTitle = null;
        target.rvMyCollection = null;
        target.srlMyCollection = null;
        target.layoutQuanxuan = null;
        target.tvDelete = null;
        target.layoutDetele = null;
        target.ivAllElection = null;
        target.tvAllElection = null;

        // Removing the listeners means the views no longer hold handlers that reference the
        // activity.
        view7f090589.setOnClickListener(null);
        view7f090589 = null;
        view7f09096a.setOnClickListener(null);
        view7f09096a = null;
    }
}
