/*
 * Attaches the views of a MyMallFragment's layout to that fragment's fields and sends clicks on
 * fourteen of those views to its single onViewClicked method. The constructor does all lookups and
 * listener wiring in one pass over the source view. unbind later undoes this: it clears the
 * fragment's view fields, detaches every listener it set and drops the fragment reference. Each
 * binding object serves one fragment view: construct it after the layout exists, call unbind once,
 * and a second unbind throws.
 */
package com.dormeren.mall.ui.fragment.my;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dormeren.mall.R;
import com.pelbelia.common.custom.RatioRoundImageView;

public class MyMallFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
     * already run.
     */
    private MyMallFragment target;

    /**
     * Each of these fourteen fields keeps a raw reference to a view that got a click listener, so
     * unbind can remove the listener after the fragment's typed fields have been cleared.
     */
    private View viewTvMyTologin;
    private View viewBtnMyOrder;
    private View viewBtnPay;
    private View viewBtnSend;
    private View viewBtnReceive;
    private View viewBtnComment;
    private View viewBtnRefund;
    private View viewBtnCollectionGoods;
    private View viewBtnCollectionStore;
    private View viewBtnZuji;
    private View viewBtnAddress;
    private View viewBtnExtension;
    private View viewBtnQiye;
    private View viewBtnComplaint;

    /**
     * source must be the root of the fragment's inflated layout. Every lookup is required and
     * throws if the id is missing or the view has the wrong class, so the layout ids and the
     * fragment's field types must change together. The quoted field and method names appear only
     * in that error message.
     */
    public MyMallFragment_ViewBinding(final MyMallFragment target, View source) {
        this.target = target;

        // Reused scratch variable that holds each clickable view between its lookup, its cast and
        // its listener registration.
        View view;
        target.tvHomeText = Utils.findRequiredViewAsType(source, R.id.tv_homeText, "field 'tvHomeText'", TextView.class);
        target.layoutTitleBar = Utils.findRequiredViewAsType(source, R.id.layout_titleBar, "field 'layoutTitleBar'", LinearLayout.class);
        target.ivUserTouxiang = Utils.findRequiredViewAsType(source, R.id.iv_user_touxiang, "field 'ivUserTouxiang'", RatioRoundImageView.class);
        // The lookup and cast are split for clickable views so the untyped view can be kept in
        // viewTvMyTologin and given a listener, unlike the plain findRequiredViewAsType calls for
        // views that are not clicked.
        view = Utils.findRequiredView(source, R.id.tv_my_tologin, "field 'tvMyTologin' and method 'onViewClicked'");
        target.tvMyTologin = Utils.castView(view, R.id.tv_my_tologin, "field 'tvMyTologin'", TextView.class);
        viewTvMyTologin = view;
        // ButterKnife's debouncing listener calls doClick instead of onClick and drops a second
        // click that arrives before the first has been handled. The anonymous class captures the
        // final target parameter, so the fragment stays reachable from the view until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every clickable view in this class forwards to the same onViewClicked, so the
                // fragment must tell the source apart by the clicked view, for example by its id.
                target.onViewClicked(clickedView);
            }
        });
        // The no-login layout and the user-info views below are only looked up and get no listener
        // here; the fragment sets their contents and visibility itself.
        target.layoutMyNologin = Utils.findRequiredViewAsType(source, R.id.layout_my_nologin, "field 'layoutMyNologin'", LinearLayout.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.llUserIonf = Utils.findRequiredViewAsType(source, R.id.ll_user_ionf, "field 'llUserIonf'", LinearLayout.class);
        target.rlUserInformation = Utils.findRequiredViewAsType(source, R.id.rl_user_information, "field 'rlUserInformation'", RelativeLayout.class);
        // The order button follows the same pattern as the login text: it keeps the raw view,
        // assigns the cast field, then registers the shared click handler.
        view = Utils.findRequiredView(source, R.id.btn_my_order, "field 'btnMyOrder' and method 'onViewClicked'");
        target.btnMyOrder = Utils.castView(view, R.id.btn_my_order, "field 'btnMyOrder'", FrameLayout.class);
        viewBtnMyOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The count text views are bound without listeners, each just before its related
        // order-status button, so a click on a count view does nothing from this class.
        target.countPay = Utils.findRequiredViewAsType(source, R.id.count_pay, "field 'countPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", FrameLayout.class);
        viewBtnPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.countSend = Utils.findRequiredViewAsType(source, R.id.count_send, "field 'countSend'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onViewClicked'");
        target.btnSend = Utils.castView(view, R.id.btn_send, "field 'btnSend'", FrameLayout.class);
        viewBtnSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.countReceive = Utils.findRequiredViewAsType(source, R.id.count_receive, "field 'countReceive'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_receive, "field 'btnReceive' and method 'onViewClicked'");
        target.btnReceive = Utils.castView(view, R.id.btn_receive, "field 'btnReceive'", FrameLayout.class);
        viewBtnReceive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.countComment = Utils.findRequiredViewAsType(source, R.id.count_comment, "field 'countComment'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_comment, "field 'btnComment' and method 'onViewClicked'");
        target.btnComment = Utils.castView(view, R.id.btn_comment, "field 'btnComment'", FrameLayout.class);
        viewBtnComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.countRefund = Utils.findRequiredViewAsType(source, R.id.count_refund, "field 'countRefund'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_refund, "field 'btnRefund' and method 'onViewClicked'");
        target.btnRefund = Utils.castView(view, R.id.btn_refund, "field 'btnRefund'", FrameLayout.class);
        viewBtnRefund = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // From here the collection, history, address, extension, enterprise and complaint buttons
        // bind in pairs of field and listener, with no count views between them.
        view = Utils.findRequiredView(source, R.id.btn_collection_goods, "field 'btnCollectionGoods' and method 'onViewClicked'");
        target.btnCollectionGoods = Utils.castView(view, R.id.btn_collection_goods, "field 'btnCollectionGoods'", FrameLayout.class);
        viewBtnCollectionGoods = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collection_store, "field 'btnCollectionStore' and method 'onViewClicked'");
        target.btnCollectionStore = Utils.castView(view, R.id.btn_collection_store, "field 'btnCollectionStore'", FrameLayout.class);
        viewBtnCollectionStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_zuji, "field 'btnZuji' and method 'onViewClicked'");
        target.btnZuji = Utils.castView(view, R.id.btn_zuji, "field 'btnZuji'", FrameLayout.class);
        viewBtnZuji = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_address, "field 'btnAddress' and method 'onViewClicked'");
        target.btnAddress = Utils.castView(view, R.id.btn_address, "field 'btnAddress'", FrameLayout.class);
        viewBtnAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_extension, "field 'btnExtension' and method 'onViewClicked'");
        target.btnExtension = Utils.castView(view, R.id.btn_extension, "field 'btnExtension'", FrameLayout.class);
        viewBtnExtension = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_qiye, "field 'btnQiye' and method 'onViewClicked'");
        target.btnQiye = Utils.castView(view, R.id.btn_qiye, "field 'btnQiye'", FrameLayout.class);
        viewBtnQiye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_complaint, "field 'btnComplaint' and method 'onViewClicked'");
        target.btnComplaint = Utils.castView(view, R.id.btn_complaint, "field 'btnComplaint'", FrameLayout.class);
        viewBtnComplaint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // frameZhanwei is the final plain lookup; it has no listener, so unbind only nulls its
        // field.
        target.frameZhanwei = Utils.findRequiredViewAsType(source, R.id.frame_zhanwei, "field 'frameZhanwei'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        // The reference is copied into a local first so the fragment's fields can still be cleared
        // after this.target is set to null.
        MyMallFragment target = this.target;
        // A second unbind, or an unbind on an already cleared binding, fails here before anything
        // else is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the field work means a failure later in this method still
        // leaves the binding marked as cleared.
        this.target = null;

        // All twenty-eight view fields set by the constructor are nulled, so the fragment no
        // longer holds its views once they are destroyed.
        target.tvHomeText = null;
        target.layoutTitleBar = null;
        target.ivUserTouxiang = null;
        target.tvMyTologin = null;
        target.layoutMyNologin = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.llUserIonf = null;
        target.rlUserInformation = null;
        target.btnMyOrder = null;
        target.countPay = null;
        target.btnPay = null;
        target.countSend = null;
        target.btnSend = null;
        target.countReceive = null;
        target.btnReceive = null;
        target.countComment = null;
        target.btnComment = null;
        target.countRefund = null;
        target.btnRefund = null;
        target.btnCollectionGoods = null;
        target.btnCollectionStore = null;
        target.btnZuji = null;
        target.btnAddress = null;
        target.btnExtension = null;
        target.btnQiye = null;
        target.btnComplaint = null;
        target.frameZhanwei = null;

        // Removing each listener drops the reference that the listener's captured target gives the
        // view back to the fragment; the saved raw views are used because the typed fields were
        // just nulled.
        viewTvMyTologin.setOnClickListener(null);
        viewTvMyTologin = null;
        viewBtnMyOrder.setOnClickListener(null);
        viewBtnMyOrder = null;
        viewBtnPay.setOnClickListener(null);
        viewBtnPay = null;
        viewBtnSend.setOnClickListener(null);
        viewBtnSend = null;
        viewBtnReceive.setOnClickListener(null);
        viewBtnReceive = null;
        viewBtnComment.setOnClickListener(null);
        viewBtnComment = null;
        viewBtnRefund.setOnClickListener(null);
        viewBtnRefund = null;
        viewBtnCollectionGoods.setOnClickListener(null);
        viewBtnCollectionGoods = null;
        viewBtnCollectionStore.setOnClickListener(null);
        viewBtnCollectionStore = null;
        viewBtnZuji.setOnClickListener(null);
        viewBtnZuji = null;
        viewBtnAddress.setOnClickListener(null);
        viewBtnAddress = null;
        viewBtnExtension.setOnClickListener(null);
        viewBtnExtension = null;
        viewBtnQiye.setOnClickListener(null);
        viewBtnQiye = null;
        viewBtnComplaint.setOnClickListener(null);
        viewBtnComplaint = null;
    }
}
