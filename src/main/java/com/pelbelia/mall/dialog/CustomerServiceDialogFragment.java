/*
 * Shows a bottom sheet listing customer service contacts, passed in the arguments as a serialized
 * list. onActivityCreated reads that list and an id string, builds the RecyclerView adapter in
 * initAdapter, then hands the list to it. A tap on a row's message view or phone view passes that
 * entry's account to the callback registered through setPopDismissCancelCallback. The callback has
 * to be registered before such a tap.
 */
package com.pelbelia.mall.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelbelia.common.dialog.AbsDialogFragment;
import com.pelbelia.common.utils.ScreenDimenUtil;
import com.pelbelia.mall.R;
import com.pelbelia.mall.adapter.CustomerServiceAdapter;
import com.pelbelia.mall.bean.CustomerServiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 客服弹窗dialog
 */
public class CustomerServiceDialogFragment extends AbsDialogFragment {

    private RecyclerView rvReturnReason;
    private ImageView ivCloseDialog;
    /**
     * Starts empty and is replaced by the list from the arguments. The click handlers index it by
     * adapter position, so it must stay the same list the adapter shows.
     */
    private List<CustomerServiceBean.DataBean> mList = new ArrayList<>();

    private String reasonsId = "";
    private String reasonsContent;
    private CustomerServiceAdapter customerServiceAdapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ivCloseDialog = (ImageView) findViewById(R.id.iv_close_dialog);
        rvReturnReason = (RecyclerView) findViewById(R.id.rv_return_reason);

        // Without arguments the method returns before the adapter and the close listener are set
        // up, leaving the list unbound and the close icon inert.
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        reasonsId = bundle.getString("reasonsId");
        // The dataBeanList key must hold a serialized List of DataBean. The cast is unchecked, so
        // a list with other element types only fails when an element is read.
        mList = (List<CustomerServiceBean.DataBean>) bundle.getSerializable("dataBeanList");
        initAdapter();
        if (customerServiceAdapter != null) {
            customerServiceAdapter.setNewData(mList);
        }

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
        return R.layout.dialog_customer_service;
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
        // The height is 40 percent of the screen height, truncated; for example, a 2000 px screen
        // gives 800.
        params.height = (int) (ScreenDimenUtil.getInstance().getScreenHeight() * 0.4);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Must run after rvReturnReason has been looked up. It sets up a vertical list and a child
     * click listener that dispatches on the clicked view's id.
     */
    public void initAdapter() {
        rvReturnReason.setLayoutManager(new LinearLayoutManager(getContext()));
        customerServiceAdapter = new CustomerServiceAdapter(mList);
        rvReturnReason.setAdapter(customerServiceAdapter);
        customerServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                if (id == R.id.tv_customer_xinxi) {
                    // Both branches pass the entry's account. For the message view it lands in the
                    // parameter named mobile, and for the phone view in the one named content.
                    mCancelPrivacyCallback.onXinxiClick(mList.get(position).getAccount());
                } else if (id == R.id.tv_customer_phone) {
                    mCancelPrivacyCallback.onPhoneClick(mList.get(position).getAccount());
                }
            }
        });
    }


    private CancelPrivacyCallback mCancelPrivacyCallback;

    public void setPopDismissCancelCallback(CancelPrivacyCallback cancelPrivacyCallback) {
        this.mCancelPrivacyCallback = cancelPrivacyCallback;
    }

    public interface CancelPrivacyCallback {
        void onXinxiClick(String mobile);

        void onPhoneClick(String content);
    }
}
